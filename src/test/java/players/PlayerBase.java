/*
 * Shared base for the player tests. Before each test it logs out any user, empties the activity
 * stack, clears cached database, upload and toast state, reports a connected Wi-Fi network, sets
 * the privacy agreement flag and one running task, makes every media source last 90 s and signs in
 * by SMS code. Static helpers open screens from a plain host activity, read practice data from the
 * backend through the app's HTTP client and repoint that client's base URL. The @After hook puts
 * the base URL back after every test.
 */
package players;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.ui.course.session.SessionDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.download.dao.UnifyUploadDao;
import app.navigation.AppNavigator;
import app.util.AppInitializer;
import app.util.PrefsStore;
import app.util.UploadManager;
import app.util.UserManager;
import app.util3.ActivityStack;
import backend.StubBackend;
import config.ApiConfig;
import testing.AppTest;
import ui.toast.ToastUtils;

/**
 * A signed-in user on Wi-Fi with no screen open and no practice record waiting; every media file
 * plays for 90 s.
 */
public abstract class PlayerBase extends AppTest {

    @Before
    public void signedIn() {
        if (!AppInitializer.initialized) AppInitializer.initSdks();
        if (UserManager.isLoggedIn()) UserManager.logout(4);
        for (Activity a; (a = ActivityStack.getTopActivity()) != null; ) ActivityStack.finish(a.getClass().getName());
        // Static state that would carry over between tests in one process: the database instance,
        // queued uploads and the current toast.
        YogaDatabase.instance = null;
        UploadManager.pendingUploads.clear();
        ToastUtils.currentToast = null;
        // A connected, available TYPE_WIFI network is reported, so screens that check the
        // connection see Wi-Fi.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PrefsStore.putBoolean("two_launch_privacy_policy_agree", true);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = new ComponentName(app(), "app");
        // One running task whose top and base activity are the same component of this package is
        // what task lookups will see.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Each data source reports a 90 000 ms duration, which is why the meditation tests idle 91
        // s to reach the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90_000, 0));
        signInByCode("13800000051");
    }

    @After
    public void serverUp() {
        // The base URL lives on the shared client, so it is restored even when a test left the app
        // pointed at the dead port.
        server(true);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Points the app at the stub backend, or at a port where nothing answers. */
    static void server(boolean up) {
        YogaHttp.getInstance().setBaseUrl(up ? ApiConfig.getBaseUrl() : "http://127.0.0.1:9/");
    }

    static UnifyUploadDao records() {
        return YogaDatabase.getInstance().getDownloadDao();
    }

    /** What the backend lists as the user's recent practice. */
    static String recent() {
        return YogaHttp.post("user/recently/practice").generateObservable(String.class).blockingFirst();
    }

    /** A screen of the app that openers are called from. */
    static Activity host() {
        // setup() moves the plain activity through create, start and resume so it can start other
        // screens, which next(host) then reads.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Today's practice as the backend counts it. */
    static String today() {
        return YogaHttp.post("user/practice/getUserPracticeDataNew").generateObservable(String.class).blockingFirst();
    }

    /** The screen that the session page's start button opens, started. */
    static <T extends Activity> T startFromDetail(String sessionId) {
        return start(playIntent(sessionId));
    }

    /** Opens the session's detail page and taps its start button; returns what that starts. */
    static Intent playIntent(String sessionId) {
        Activity host = host();
        AppNavigator.openSessionDetail(host, sessionId, 0);
        SessionDetailActivity d = next(host);
        // The detail page loads its session asynchronously; tapping before it is set would start
        // nothing.
        waitFor("session", () -> d.getCurrentSession() != null);
        tap(d.findViewById(R.id.tv_basic));
        // The intent is only read from the detail page's shadow, not started, and is null if the
        // tap started nothing; startFromDetail starts it.
        return shadowOf(d).getNextStartedActivity();
    }


    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Reads the toast_title view of the latest toast, and gives "" when no toast was shown so
        // checks need no null test.
        return ShadowToast.getLatestToast() == null ? "" : text(ShadowToast.getLatestToast().getView(), R.id.toast_title);
    }
}
