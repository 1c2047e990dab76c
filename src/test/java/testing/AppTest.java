package testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.model.bean.User;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.UserManager;

import backend.StubBackend;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's tests: the real Application from the manifest, and one stub backend for the
 * whole run, on a free loopback port that the app's one host setting (config.ApiConfig) points at.
 * Each test starts with the backend's seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static HttpServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = StubBackend.start(0);
            System.setProperty("yoga.api.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        StubBackend.reset();
    }

    /**
     * Lets replies still on their way land in the test that asked for them, not in the next one,
     * and stops the timers and polls a test left running.
     */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** Signs a phone account in over the API, with the SMS code the stub recorded, and makes it current. */
    protected static User signInByCode(String phone) {
        YogaHttp.post("user/getVerCode").params("username", phone).params("scene_type", "5").generateObservable(String.class).blockingFirst();
        User u = YogaHttp.post("user/login").params("username", phone).params("accountType", "7")
                .params("mobile_vercode", StubBackend.lastCode(phone)).generateObservable(User.class).blockingFirst();
        UserManager.getInstance().setUser(u);
        return u;
    }

    /** A user taps the view (after the 1 s that throttled clicks need). */
    protected static void tap(View v) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Fails unless a user can see and tap the view: shown, with a size, and on the screen (a scrolling parent may bring it there). */
    protected static void seen(View v) {
        ShadowLooper.idleMainLooper();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError(name + " unseen: " + v.getWidth() + "x" + v.getHeight());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        if (!v.getGlobalVisibleRect(new Rect())) throw new AssertionError(name + " lies off the screen");
    }

    /** Starts the activity the intent names, the way the system does, and shows it. */
    protected static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity that the given one started, started in turn. */
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        return start(intent);
    }

    /** Runs the main looper (and lets requests on background threads answer) until done, or fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        ShadowLooper.idleMainLooper();
    }
}
