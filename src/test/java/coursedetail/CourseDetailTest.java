/*
 * End-to-end screen tests under Robolectric. Each test signs in again, opens a session or plan
 * screen through AppNavigator from a bare host activity and waits for its data. It then taps views
 * and checks texts, started activities and what the backend now stores. signIn clears any earlier
 * login and the activity stack, signs in by code, turns Wi-Fi on and fakes a running app task.
 * Helpers read toasts, view texts and the next started activity, query the backend directly and
 * open the player's download wait page. The download tests also check the download row in
 * YogaDatabase and the unpacked files.
 */
package coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.utils.HttpUtil;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.module.course.play.PlayerFullScreenActivity;
import com.rendalor.cn.module.course.practice.PreDownloadFragment;
import com.rendalor.cn.module.course.session.fragment.SessionContainerFragment;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.ui.course.play.SessionPlayActivity;
import com.rendalor.h2.ui.course.plan.YogaPlanActivity;
import com.rendalor.h2.ui.course.session.SessionDetailActivity;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.navigation.AppNavigator;
import app.util.AppInitializer;
import app.util.UserManager;
import app.util3.ActivityStack;
import backend.StubBackend;
import com.sun.net.httpserver.HttpServer;
import testing.AppTest;

/** A signed-in non-member on Wi-Fi opens course rows from a screen (AppNavigator, as the rows do). */
public class CourseDetailTest extends AppTest {
    /**
     * Phone number used for every sign-in by code in this class.
     */
    static final String PHONE = "13800000024";
    /**
     * A bare activity that every screen is opened from, created again before each test.
     */
    Activity host;

    @Before
    public void signIn() {
        // SDK setup runs once, and the flag stays set for the later tests in the same run.
        if (!AppInitializer.initialized) AppInitializer.initSdks();
        // Ends any login left by an earlier test so the sign-in below starts signed out.
        if (UserManager.isLoggedIn()) UserManager.logout(4);
        // Finishes the top activity until the stack is empty, so screens from earlier tests are
        // gone; each finish must remove the top entry or this loop never ends.
        for (Activity a; (a = ActivityStack.getTopActivity()) != null; ) ActivityStack.finish(a.getClass().getName());
        signInByCode(PHONE);
        network(true);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();   // toasts show only while the app runs
        // One task whose top and base activity both belong to the app's package makes
        // ActivityManager report the app as running.
        task.topActivity = task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "app");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The host is created only after sign-in and the network setup, so screens opened from it
        // see that state.
        host = Robolectric.setupActivity(Activity.class);
    }

    /** Wi-Fi on, or no network at all. */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing first drops the shadow's default networks, so only the state set next is
        // reported.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static String toast() {
        // Reads the title of the custom toast layout, or an empty string when no toast has been
        // shown, so a comparison gives false instead of failing on null.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_title)).getText().toString();
    }

    /** The screen the opener starts from the host screen. */
    <T extends Activity> T open(Consumer<Activity> opener) {
        opener.accept(host);
        return next(host);
    }

    SessionDetailActivity session(String id) {
        SessionDetailActivity a = open(h -> AppNavigator.openSessionDetail(h, id, 0));
        // The session arrives after the screen starts, so callers get the screen only once
        // getCurrentSession is set.
        waitFor("session " + id, () -> a.getCurrentSession() != null);
        return a;
    }


    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String started(Activity a) {
        // peek leaves the intent queued, so a later getNextStartedActivity still sees it; the
        // result is null when nothing was started.
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The session as the backend now answers it for this user. */
    static Session stored(String id) {
        // This asks the backend directly rather than reading the screen, so assertions see what
        // the server stored for this user.
        return YogaHttp.get("course/session/detail").params("session_id", id).generateObservable(Session.class).blockingFirst();
    }

    /** Taps start on the session page and returns the player's download wait page. */
    static PreDownloadFragment waitPage(SessionDetailActivity a) {
        // The tap only records the player intent, since Robolectric does not launch started
        // activities itself, so SessionPlayActivity is built from that intent here.
        tap(a.findViewById(R.id.tv_basic));
        ActivityController<SessionPlayActivity> c = Robolectric.buildActivity(SessionPlayActivity.class, shadowOf(a).getNextStartedActivity());
        PreDownloadFragment[] page = {null};
        // The callback is registered before setup so the wait fragment's first resume is caught;
        // false limits it to fragments of this manager, not nested ones.
        c.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f instanceof PreDownloadFragment) page[0] = (PreDownloadFragment) f;
            }
        }, false);
        c.setup();
        // A null here means no PreDownloadFragment resumed during setup, i.e. the player did not
        // show the download wait page.
        assertNotNull(page[0]);
        return page[0];
    }

    /** The practice advice card of the page's intro row, which a user sees. */
    static String advice(RecyclerView rows) {
        // The first row holds a nested list, and the first item of that list carries the advice
        // text.
        TextView card = ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_content);
        seen(card);
        return card.getText().toString();
    }

    @Test
    public void sessionDetailShowsIntroActionsCollectsAndStarts() {
        SessionDetailActivity a = session("101");
        // The title and advice texts are the backend's data for session 101.
        assertEquals("晨起唤醒", text(a, R.id.tv_title));
        RecyclerView rows = a.findViewById(R.id.rv_polymerize);
        assertEquals("饭后一小时再练习", advice(rows));
        // Session 101 gives exactly two rows: the intro row, and the action row used below.
        assertEquals(2, rows.getAdapter().getItemCount());
        seen(a.findViewById(R.id.view_join));
        seen(a.findViewById(R.id.tv_basic));

        tap(a.findViewById(R.id.view_join));
        // The label changes only after the server answers, so it is waited for before the backend
        // is asked whether the session is collected.
        waitFor("collected", () -> text(a, R.id.tv_join).equals(a.getString(R.string.collected)));
        assertTrue(stored("101").isJoin());
        tap(a.findViewById(R.id.view_join));
        // A second tap undoes the collect, and the backend's isJoin flips back.
        waitFor("uncollected", () -> text(a, R.id.tv_join).equals(a.getString(R.string.collect)));
        assertFalse(stored("101").isJoin());

        // The action row: its first action opens the detail sheet with the coach video.
        rows.scrollToPosition(1);
        // After scrolling, the main looper must run once before the holder at position 1 is laid
        // out.
        ShadowLooper.idleMainLooper();
        View actionRow = rows.findViewHolderForAdapterPosition(1).itemView;
        // Tapping the first action opens the container sheet with show type 1 and a details
        // fragment inside it.
        tap(((RecyclerView) actionRow.findViewById(R.id.recycler_view)).getChildAt(0));
        SessionContainerFragment sheet = (SessionContainerFragment) a.getSupportFragmentManager().findFragmentByTag("session_container");
        assertEquals(1, sheet.getShowType());
        Fragment details = sheet.getChildFragmentManager().findFragmentByTag("SessionFloatingDetailsFragment");
        // Runs the main-looper tasks due within one second so the details fragment's view is ready
        // to use.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        seen(details.getView().findViewById(R.id.iv_zoom));
        tap(details.getView().findViewById(R.id.iv_zoom));
        Intent toFull = shadowOf(a).getNextStartedActivity();
        // The full-screen intent carries the coach video path, which ends in file/media/c1.mp4.
        assertTrue(toFull.getStringExtra("video_path").endsWith("file/media/c1.mp4"));
        PlayerFullScreenActivity full = Robolectric.buildActivity(PlayerFullScreenActivity.class, toFull).setup().get();
        full.onBackPressed();
        // Back from full screen sets result code 100, with current_progress equal to the progress
        // the player was opened with.
        assertEquals(100, shadowOf(full).getResultCode());
        Intent back = shadowOf(full).getResultIntent();
        assertEquals(toFull.getLongExtra("progress", -1), back.getLongExtra("current_progress", -2));
        // The result is handed back to the session screen as the system would after the player
        // closes.
        shadowOf(a).receiveResult(toFull, 100, back);

        // The count opens the whole action list in the sheet.
        sheet.dismissAllowingStateLoss();
        // The old sheet was dismissed first, so this tap on the count text opens a new sheet under
        // the same tag with show type 0.
        tap(actionRow.findViewById(R.id.tv_desc));
        SessionContainerFragment list = (SessionContainerFragment) a.getSupportFragmentManager().findFragmentByTag("session_container");
        assertEquals(0, list.getShowType());

        // Start streams the session: the player opens at once.
        tap(a.findViewById(R.id.tv_basic));
        assertEquals(SessionPlayActivity.class.getName(), started(a));
    }

    @Test
    public void memberOnlySessionOffersMembership() {
        SessionDetailActivity a = session("103");
        // Session 103 is member-only for this user: the VIP block replaces the routine block.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_vip).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cl_routine).getVisibility());
        seen(a.findViewById(R.id.cbv_vip));
        tap(a.findViewById(R.id.cbv_vip));
        // The VIP button opens the pay screen.
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), started(a));
    }

    @Test
    public void unknownSessionOrPlanAndCollectWithoutNetworkAreRefused() {
        SessionDetailActivity gone = open(h -> AppNavigator.openSessionDetail(h, "999", 0));
        // Id 999 is unknown to the backend, so the session screen shows the server's error as a
        // toast and holds no session.
        waitFor("error toast", () -> toast().equals("课程不存在"));
        assertNull(gone.getCurrentSession());
        YogaPlanActivity noPlan = open(h -> AppNavigator.openYogaPlan(h, "999", 0, 0));
        // For an unknown plan the server's error text appears in the empty-state view instead of a
        // toast.
        waitFor("error page", () -> noPlan.findViewById(R.id.tv_empty_network) != null && noPlan.findViewById(R.id.tv_empty_network).isShown());
        assertEquals("计划不存在", text(noPlan, R.id.tv_empty_network));
        seen(noPlan.findViewById(R.id.tv_empty_network));

        SessionDetailActivity a = session("101");
        network(false);
        tap(a.findViewById(R.id.view_join));
        // With no network, collect is refused on the device with the network toast, and the label
        // stays on collect.
        assertEquals(a.getString(R.string.err_net_toast), toast());
        assertEquals(a.getString(R.string.collect), text(a, R.id.tv_join));
        network(true);
        // The network is restored first so the backend can be queried; it still shows the session
        // as not collected.
        assertFalse(stored("101").isJoin());
    }

    @Test
    public void planDetailShowsSessionsProgressCollectsAndStartsTheDay() {
        // Reports session 101 of plan 201 as complete before the plan opens, so the plan shows one
        // of its two sessions done.
        YogaHttp.post("user/useractionlog").params("type", "40").params("objId", "201").params("session_id", "101")
                .params("is_complete", "1").params("play_time", "600").generateObservable(String.class).blockingFirst();
        YogaPlanActivity p = open(h -> AppNavigator.openYogaPlan(h, "201", 0, 0));
        waitFor("plan", () -> p.sessionsAdapter.getItemCount() > 0);
        assertEquals(2, p.sessionsAdapter.getItemCount());
        RecyclerView rows = p.findViewById(R.id.recycler_view);
        TextView progress = null;
        // The progress view sits in one of the visible rows; rows are searched in order until one
        // holds it.
        for (int i = 0; progress == null; i++) progress = rows.getChildAt(i).findViewById(R.id.tv_progress);
        assertEquals("当前进度 1/2", progress.getText().toString());
        assertEquals("每天同一时间练习", advice(rows));
        seen(p.findViewById(R.id.view_join));
        seen(p.findViewById(R.id.tv_basic));
        // The start label points at the second session, since the first is already complete.
        assertEquals("开始第2节训练", text(p, R.id.tv_basic));

        tap(p.findViewById(R.id.view_join));
        waitFor("collected", () -> text(p, R.id.tv_join).equals(p.getString(R.string.collected)));
        assertTrue(YogaHttp.get("course/program/detail").params("program_id", "201").generateObservable(com.rendalor.h2.model.Plan.class).blockingFirst().isJoin());

        tap(p.findViewById(R.id.tv_basic));
        Intent play = shadowOf(p).getNextStartedActivity();
        assertEquals(SessionPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player intent carries a CoursePlay for session 102, the plan session after the
        // completed one.
        assertEquals(102, ((com.rendalor.h2.model.CoursePlay) play.getSerializableExtra(com.rendalor.h2.model.CoursePlay.class.getName())).getSessionId());

        // A session row opens its detail as part of the plan: no collect there.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        ShadowLooper.idleMainLooper();
        // The last row is one of the plan's sessions; opening it passes program id 201 along with
        // the session.
        tap(rows.findViewHolderForAdapterPosition(last).itemView);
        SessionDetailActivity s = next(p);
        assertEquals("肩颈放松", text(s, R.id.tv_title));
        assertEquals(201, s.getPlanSessionPair().getFirst().getProgramId());
        // Opened from a plan, the session screen hides its collect control.
        assertEquals(View.GONE, s.findViewById(R.id.view_join).getVisibility());
    }

    @Test
    public void lockedPlanOffersMembership() {
        YogaPlanActivity p = open(h -> AppNavigator.openYogaPlan(h, "202", 0, 0));
        waitFor("plan", () -> p.sessionsAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, p.findViewById(R.id.cl_vip).getVisibility());
        seen(p.findViewById(R.id.cbv_vip));
        // Plan 202 is locked for this user, so the VIP block shows and its button opens the pay
        // screen.
        tap(p.findViewById(R.id.cbv_vip));
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), started(p));
    }

    /** The session's package as the server sends it. */
    static byte[] packageOf(DownloadWrapper w) throws IOException {
        // Reads the whole package from the wrapper's download URL, so the test knows its length
        // and can seed a cut copy.
        try (InputStream in = new URL(w.getDownloadUrl()).openStream()) { return in.readAllBytes(); }
    }

    /** Starting a download-only session: the player's wait page downloads and unpacks it, resuming a cut file. */
    @Test
    public void startDownloadsThePackageResumingACutFile() throws Exception {
        SessionDetailActivity a = session("105");
        DownloadWrapper w = a.getCurrentSession().getDownloadWrapper();
        byte[] zip = packageOf(w);
        File dir = w.getSessionDir();
        dir.mkdirs();
        // Half the package is placed in the session folder under the md5 of the file name, so the
        // wait page must resume from that offset rather than start over.
        Files.write(new File(dir, HttpUtil.md5(w.getFileName())).toPath(), Arrays.copyOf(zip, zip.length / 2));

        PreDownloadFragment wait = waitPage(a);
        waitFor("download", () -> wait.finished);
        assertEquals("100%", wait.currentText.getText().toString());
        // totalSize is the whole package length, not just the remaining half.
        assertEquals(zip.length, wait.downloadWrapper.totalSize);
        // The download row is keyed by pkg "session_105", and its stored state is read back from
        // YogaDatabase.
        assertEquals(6, YogaDatabase.getInstance().getDownloadWrapperDao().findByPkg("session_105").state);
        // The unpacked assets must include session_10.xml.
        assertTrue(new File(w.getSessionAssetsDir(), "session_10.xml").exists());
        assertTrue(w.completed());
    }

    /** Back on the wait page while the package arrives: the app goes on, and staying resumes the download from its cut. */
    @Test
    public void leavingTheWaitPageMidDownloadKeepsTheAppAndResumes() throws Exception {
        SessionDetailActivity a = session("105");
        DownloadWrapper w = a.getCurrentSession().getDownloadWrapper();
        byte[] zip = packageOf(w);
        // sent opens once the first answer has written its bytes; cut holds every handler open
        // until the test releases it, so the first answer stalls halfway.
        CountDownLatch sent = new CountDownLatch(1), cut = new CountDownLatch(1);
        List<Integer> asked = new CopyOnWriteArrayList<>();
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", x -> {   // the first answer stops halfway until the client hangs up
            // The start offset comes from the Range header: 0 on the first request, which gets
            // 200, and the cut point on a resume, which gets 206.
            int from = Integer.parseInt(x.getRequestHeaders().getFirst("Range").replaceAll("\\D", ""));
            asked.add(from);
            x.sendResponseHeaders(from > 0 ? 206 : 200, zip.length - from);
            try (OutputStream o = x.getResponseBody()) {
                // While sent is still closed, only half the package is written; later answers send
                // everything from the asked offset, so a 1000-byte package gives 500 bytes and
                // then a resume from 500.
                o.write(zip, from, sent.getCount() > 0 ? zip.length / 2 : zip.length - from);
                o.flush();
                sent.countDown();
                // The handler then waits up to 10 s on cut before closing the response.
                cut.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        slow.start();
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        // Captures any uncaught exception from background threads, so a crash after leaving the
        // page fails the test; the earlier handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // Points this wrapper's download at the slow server instead of the backend.
            w.downloadingUrl = "http://127.0.0.1:" + slow.getAddress().getPort() + "/105.zip";
            PreDownloadFragment wait = waitPage(a);
            assertTrue(sent.await(10, TimeUnit.SECONDS));
            // Gives the download time to take in the first half before back is pressed.
            Thread.sleep(300);
            wait.requireActivity().onBackPressed();
            Thread.sleep(500);
            // Releasing cut ends the stalled first response after the page was left.
            cut.countDown();
            ShadowLooper.idleMainLooper();
            assertNull(crash[0]);
            // After leaving, the download row is stored with state 5.
            assertEquals(5, YogaDatabase.getInstance().getDownloadWrapperDao().findByPkg("session_105").state);
            // The latest dialog's right button keeps the wait page, and the download starts again.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
            waitFor("download", () -> wait.finished);
            assertTrue(new File(w.getSessionAssetsDir(), "session_10.xml").exists());
            // Exactly two requests were made, from 0 and then from the half the first answer
            // delivered, so the resume used the cut file.
            assertEquals(Arrays.asList(0, zip.length / 2), asked);
            assertNull(crash[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
            // cut is released again here so handler threads are not left waiting when the server
            // stops after a failed assertion.
            cut.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void fullDiskGivesTheNoSpaceMessage() {
        // Registers 100 blocks with 1 free and 1 available on external storage, so the download
        // has too little space.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 1, 1);
        SessionDetailActivity a = session("105");
        PreDownloadFragment wait = waitPage(a);
        waitFor("error", () -> wait.reloadText.getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's message puts "0" between the no-space header and footer texts.
        assertEquals(a.getString(R.string.cn_device_no_space_header_text) + "0" + a.getString(R.string.cn_device_no_space_footer_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The download row is stored with state 4 after the no-space error.
        assertEquals(4, YogaDatabase.getInstance().getDownloadWrapperDao().findByPkg("session_105").state);
    }
}
