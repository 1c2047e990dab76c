// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (MobTech): no sign-in service here, so an authorization ends in onError and nothing is shared.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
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

    /** Authorizes and fetches the user; with no service the listener hears an error, later, on the main thread. */
    public void showUser(String account) {
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, 8, new Throwable(getName() + " sign-in is not available")));
    }

    public void initDevInfo(DevInfo info) {
    }

    public int getVersion() {
        return 0;
    }

    public void doShare(ShareParams params) {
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
    }
}
