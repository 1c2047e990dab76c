/*
 * Exercises the app's players with media that lasts 90 s: streamed and downloaded sessions,
 * meditation and live replay. Screens are opened from the session detail page through PlayerBase,
 * or from a plain host through AppNavigator, and played by idling the main looper or by
 * DownloadedPlayerTest.play. Results are read from the activity's result code, the next started
 * screen, the local download records emptying and the backend's practice data. Leaving goes
 * through back and a button of the keep-or-end dialog, and playback errors come from a deleted
 * package file or an exception registered with ShadowMediaPlayer.
 */
package players;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.course.play.LiveReplayActivity;
import com.rendalor.cn.module.course.play.session.VolumeFragment;
import com.rendalor.cn.module.course.session.SessionCompletedActivity;
import com.rendalor.h2.ui.course.play.MeditationSessionPlayActivity;
import com.rendalor.h2.ui.course.play.MeditationSessionPlayFragment;
import com.rendalor.h2.ui.course.play.SessionPlayActivity;
import com.rendalor.h2.ui.course.play.SessionPlayFragment;
import com.rendalor.h2.ui.course.play.widget.ExoPlayerView;
import com.rendalor.h2.model.CoursePlay;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.ui.course.session.SessionDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.navigation.AppNavigator;
import download.DownloadManager;
import manager.AppManager;
import playback.SessionMediaSource;

public class PlayerTest extends PlayerBase {

    static Fragment shown(FragmentActivity a) {
        // The fragment in fragment_container, or null when none is attached.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Back, then the keep-or-end dialog's button. */
    static void leave(FragmentActivity a, int button) {
        // Back shows the keep-or-end dialog with its two-button row visible; after the given
        // button is tapped, 300 ms of idling lets the dismissal and any finishing run.
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(View.VISIBLE, d.findViewById(R.id.cl_double_btn).getVisibility());
        tap(d.findViewById(button));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void streamedSessionAsksKeepOrEndAndUploadsTheRecord() {
        // Counted first so the end can check that destroying the screen takes its media source out
        // of the download manager's listeners.
        long listening = sessionsListening();
        ActivityController<SessionPlayActivity> c = Robolectric.buildActivity(SessionPlayActivity.class, playIntent("101")).setup();
        SessionPlayActivity p = c.get();
        assertTrue(shown(p) instanceof SessionPlayFragment);
        // Submit keeps the session playing; cancel then ends it with result -1.
        leave(p, R.id.tv_double_submit);
        assertFalse(p.isFinishing());
        leave(p, R.id.tv_double_cancel);
        assertTrue(p.isFinishing());
        assertEquals(-1, shadowOf(p).getResultCode());
        // Driving the lifecycle to destroy is what the listener count check below depends on.
        c.pause().stop().destroy();
        assertEquals(listening, sessionsListening());
        // The test waits for the local records to empty; the backend then lists the session as
        // recent with 0 calories today, since it was left early.
        waitFor("upload", () -> records().getAll().isEmpty());
        assertTrue(recent().contains("晨起唤醒"));
        assertTrue(today().contains("\"day_play_calorie\":0"));
    }

    /** The streamed sessions the download manager reports to. */
    static long sessionsListening() {
        // Counts only the listeners that are SessionMediaSource instances.
        return DownloadManager.getInstance().listeners.stream().filter(l -> l instanceof SessionMediaSource).count();
    }

    @Test
    public void streamedSessionGuideVolumeFollowsTheSlider() {
        SessionPlayFragment f = (SessionPlayFragment) shown(startFromDetail("101"));
        tap(f.requireView().findViewById(R.id.iv_play_music));
        VolumeFragment v = (VolumeFragment) f.getChildFragmentManager().findFragmentByTag(VolumeFragment.class.getName());
        SeekBar guide = v.requireView().findViewById(R.id.sb_voice_guide);
        // The listener is called as a user drag (fromUser true) to 45, which the check below
        // expects as a guide volume of 0.45.
        shadowOf(guide).getOnSeekBarChangeListener().onProgressChanged(guide, 45, true);
        ShadowLooper.idleMainLooper();
        assertEquals(0.45f, AppManager.getInstance().getVoiceGuide(), 0.001f);
    }

    /** The package arrives during the intro, so every action plays from it, audio cue included. */
    @Test
    public void streamedSessionPlaysEachActionAndOpensTheFinishedScreen() throws Exception {
        SessionPlayActivity p = startFromDetail("101");
        // Steps the clock in 100 ms rounds, up to about 400 s, until the screen finishes.
        DownloadedPlayerTest.play("session ends", p::isFinishing);
        assertEquals(-101, shadowOf(p).getResultCode());
        SessionCompletedActivity done = next(p);
        assertEquals("晨起唤醒", done.binding.practiceDescText.getText().toString());
        waitFor("upload", () -> records().getAll().isEmpty());
        // The full session gives 45 calories today, against 0 when it is left early.
        assertTrue(today().contains("\"day_play_calorie\":45"));
    }

    @Test
    public void playbackErrorShowsItsMessage() throws Exception {
        SessionPlayActivity p = startFromDetail("101");
        // The play intent carries the CoursePlay serialized under its class name, and its
        // DownloadWrapper knows the package directory.
        DownloadWrapper w = ((CoursePlay) p.getIntent().getSerializableExtra(CoursePlay.class.getName())).getDownloadWrapper();
        waitFor("package", w::completed);
        // Deleting one action's video after the package completes makes that action's playback
        // fail; assertTrue confirms the file existed.
        assertTrue(new File(w.getSessionAssetsDir(), "video/a1.mp4").delete());
        View error = ((ExoPlayerView) shown(p).requireView().findViewById(R.id.player_view)).errorView;
        DownloadedPlayerTest.play("error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Playback failed", text(error, R.id.tv_retry));
    }

    @Test
    public void meditationPlaysToTheEnd() {
        MeditationSessionPlayActivity m = startFromDetail("104");
        assertTrue(shown(m) instanceof MeditationSessionPlayFragment);
        // 91 s passes the 90 s media length set in PlayerBase, so the meditation ends on its own.
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS);
        assertTrue(m.isFinishing());
        assertEquals(-101, shadowOf(m).getResultCode());
        SessionCompletedActivity done = next(m);
        // The completed screen shows a time of 1 and 0 calories for the meditation.
        assertEquals("1", text(done.binding.viewPager, R.id.tv_time));
        assertEquals("0", text(done.binding.viewPager, R.id.tv_kcal));
        waitFor("upload", () -> records().getAll().isEmpty());
        assertTrue(recent().contains("睡前冥想"));
    }

    @Test
    public void downloadedMeditationPlaysItsPackagedTrack() {
        Activity host = host();
        AppNavigator.openSessionDetail(host, "104", 0);
        SessionDetailActivity first = next(host);
        waitFor("session", () -> first.getCurrentSession() != null);
        DownloadWrapper w = first.getCurrentSession().getDownloadWrapper();
        // The package is downloaded through the manager, and the detail page is then opened again
        // so the new page sees it completed before tv_session1 is tapped.
        DownloadManager.getInstance().resumeDownload(w);
        waitFor("package", w::completed);
        AppNavigator.openSessionDetail(host, "104", 0);
        SessionDetailActivity d = next(host);
        waitFor("session", () -> d.getCurrentSession() != null);
        tap(d.findViewById(R.id.tv_session1));
        MeditationSessionPlayActivity m = next(d);
        assertTrue(shown(m) instanceof MeditationSessionPlayFragment);
        assertEquals("睡前冥想", text(shown(m).requireView(), R.id.tv_meditation_name));
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS);
        assertEquals(-101, shadowOf(m).getResultCode());
    }

    @Test
    public void meditationLeftEarlyIsAnExit() {
        MeditationSessionPlayActivity m = startFromDetail("104");
        // Ten seconds in, leaving with cancel gives result -1 and starts no finished screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        leave(m, R.id.tv_double_submit);
        assertFalse(m.isFinishing());
        leave(m, R.id.tv_double_cancel);
        assertEquals(-1, shadowOf(m).getResultCode());
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void liveReplayPlaysAndClosesAtTheEnd() {
        Activity host = host();
        AppNavigator.openLiveReplay(host, "http://127.0.0.1/replay.mp4", true, "回放", 0);
        LiveReplayActivity a = next(host);
        assertEquals("回放", text(a.getWindow().getDecorView(), R.id.tv_session_title));
        // At 60 s the 90 s replay is still playing; 31 s more passes its end and the screen
        // closes.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());

        AppNavigator.openLiveReplay(host, "http://127.0.0.1/replay.mp4", true, "回放", 0);
        LiveReplayActivity b = next(host);
        tap(b.findViewById(R.id.iv_close));
        assertTrue(b.isFinishing());
    }

    @Test
    public void liveReplayThatCannotPlayShowsTheNetworkErrorCover() throws Exception {
        // Preparing this URL throws IOException, which makes the replay screen show its network
        // error cover.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1/gone.mp4"), new IOException("no such replay"));
        Activity host = host();
        AppNavigator.openLiveReplay(host, "http://127.0.0.1/gone.mp4", true, "回放", 0);
        LiveReplayActivity a = next(host);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_cover_net_error).getVisibility());
        tap(a.findViewById(R.id.iv_net_error_back));
        assertTrue(a.isFinishing());
    }
}
