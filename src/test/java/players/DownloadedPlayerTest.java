/*
 * Fetches session 105 from the backend and opens SessionPlayActivity from a plain host with an
 * intent built by the screen's own factory, using the first intensity's duration. The screen
 * downloads its package first: once the intro view has a file URI, both texture views are given a
 * surface, and the clock is stepped until the intro hides and the activity finishes. Checks then
 * cover the end video, result code -101 and the completed screen's title and time.
 */
package players;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.View;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.request.GetRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.course.play.SessionPlayActivity;
import com.rendalor.cn.module.course.session.SessionCompletedActivity;
import com.rendalor.h2.model.CoursePlayLevel;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.player.PLVideoTextureView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A download-only course opened through the play screen's own intent factory: downloaded, then played from its files. */
public class DownloadedPlayerTest extends PlayerBase {

    /** Runs the clock in the player's 100 ms ticks until done, or fails after 400 s. */
    static void play(String what, BooleanSupplier done) throws InterruptedException {
        // Each round idles 100 ms of looper time and sleeps 3 ms of real time so background
        // threads can progress; the round after i reaches 4000 throws, after 4001 idles, about 400
        // s.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i > 4000) throw new AssertionError("never " + what);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(3);
        }
    }

    @Test
    public void downloadedCoursePlaysIntroActionsAndFinishes() throws Exception {
        Session s = ((GetRequest) YogaHttp.get("course/session/detail").params("session_id", "105")).generateObservable(Session.class).blockingFirst();
        Activity host = host();
        host.startActivity(SessionPlayActivity.createIntent(host, CoursePlayLevel.sessionToCoursePlay(true, 1, s.getIntensity().get(0).durationXml(), s)));
        SessionPlayActivity p = next(host);
        PLVideoTextureView intro = p.findViewById(R.id.plv_start_or_end_texture_view);
        // videoUri stays null until the intro file from the downloaded package is set.
        waitFor("download", () -> intro.videoUri != null);
        assertTrue(intro.videoUri.getPath().endsWith("/video/videoBeginNormal_8.mp4"));
        for (int id : new int[]{R.id.plv_start_or_end_texture_view, R.id.plv_texture_view})   // the system hands the drawn views their surfaces
            ((PLVideoTextureView) p.findViewById(id)).getTextureView().getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 176);
        play("intro passes", () -> intro.getVisibility() == View.GONE);
        play("session ends", p::isFinishing);
        // After the session the same intro view holds the end video.
        assertTrue(intro.videoUri.getPath().endsWith("/video/videoEnd_9.mp4"));
        // -101 is the result code the finished sessions give across these player tests.
        assertEquals(-101, shadowOf(p).getResultCode());
        SessionCompletedActivity done = next(p);
        assertEquals("下载练习", done.binding.practiceDescText.getText().toString());
        // The completed screen's pager shows a time of 3 for this session.
        assertEquals("3", text(done.binding.viewPager, R.id.tv_time));
    }
}
