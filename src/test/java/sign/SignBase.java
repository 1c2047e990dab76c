package sign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.model.bean.User;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AppInitializer;
import app.util.UserManager;
import app.util3.ActivityStack;
import backend.StubBackend;
import cn.sharesdk.framework.PlatformDb;
import testing.AppTest;

/**
 * The app as a user who has consented and has WeChat, QQ and Weibo installed, signed out, with no
 * screen open (the app's statics outlive a test).
 */
public abstract class SignBase extends AppTest {

    @Before
    public void signedOut() {
        if (!AppInitializer.initialized) AppInitializer.initSdks();
        if (UserManager.isLoggedIn()) UserManager.logout(4);
        for (Activity a; (a = ActivityStack.getTopActivity()) != null; ) ActivityStack.finish(a.getClass().getName());
        for (String p : new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = p;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }


    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Sends a code for the scene and returns it, as the SMS would. */
    static String code(String phone, int scene) {
        YogaHttp.post("user/getVerCode").params("username", phone).params("scene_type", "" + scene).generateObservable(String.class).blockingFirst();
        return StubBackend.lastCode(phone);
    }

    /** Registers (or signs in) a phone account over the API, optionally with a password, and makes it current. */
    static User signIn(String phone, String password) {
        User u = YogaHttp.post("user/login").params("username", phone).params("accountType", "7")
                .params("mobile_vercode", code(phone, 5)).generateObservable(User.class).blockingFirst();
        UserManager.getInstance().setUser(u);
        if (password != null) YogaHttp.post("user/resetPassword").params("username", phone).params("password", password)
                .params("mobile_vercode", code(phone, 2)).generateObservable(String.class).blockingFirst();
        return u;
    }

    /** What an authorised ShareSDK platform holds for the account id. */
    static PlatformDb authorised(String id) {
        return new PlatformDb() {
            @Override public String getToken() { return "t" + id; }
            @Override public String getUserId() { return id; }
            @Override public String getUnionId() { return "u" + id; }
            @Override public String getUserName() { return "N" + id; }
        };
    }
}
