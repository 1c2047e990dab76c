// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (MobTech): no service here, so an authorization gives the platform's one local account and nothing is shared.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disable) {
    }

    /** Authorizes the platform's local account into the db and fetches it; the listener hears, later, on the main thread. */
    public void showUser(String account) {
        db.token = "token-" + getName();
        db.userId = getName() + "-openid";
        db.unionId = getName() + "-unionid";
        db.userName = getName() + "用户";
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, 8, new HashMap<>()));
    }

    public void initDevInfo(DevInfo info) {
    }

    public int getVersion() {
        return 0;
    }

    public void doShare(ShareParams params) {
    }

    /** Shares; with no service the listener hears an error, later, on the main thread. */
    public void share(ShareParams params) {
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, 9, new Throwable(getName() + " sharing is not available")));
    }

    public void userInfo(String token) {
    }

    public void follow(String user) {
    }

    public void followFriend(String user) {
    }

    public void getFriendList(int count, int page, String account) {
    }

    public static class ShareParams {
        public String title, titleUrl, text, url, imagePath;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
