package share;

import android.text.TextUtils;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.SharePlatform;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import ui.toast.ToastUtils;

/**
 * Shares through ShareSDK and reports how it went as a SharePlatform: action 1 done, 2 cancelled,
 * 0 failed.
 */
public class ShareSdkHelper {

    /**
     * Shares the image at imagePath when there is one, else the text with its links; the outcome
     * goes to results.
     */
    public static void share(Platform platform, String url, String title, String titleUrl, String text,
                             String imagePath, PublishSubject<SharePlatform> results) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(text);
        params.setUrl(url);
        params.setImagePath(imagePath);
        params.setShareType(TextUtils.isEmpty(imagePath) ? Platform.SHARE_WEBPAGE : Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                results.onNext(new SharePlatform(p.getName(), 1));
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                results.onNext(new SharePlatform(p.getName(), 0));
            }

            @Override
            public void onCancel(Platform p, int action) {
                results.onNext(new SharePlatform(p.getName(), 2));
            }
        });
        platform.share(params);
    }

    /** Announces a share's outcome to the user. */
    public static Consumer<SharePlatform> publisher() {
        return platform -> ToastUtils.showToastRes(platform.action == 1 ? R.string.share_suc
                : platform.action == 2 ? R.string.share_cancel : R.string.share_faild);
    }
}
