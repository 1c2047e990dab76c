/*
 * Checks the strip under the home feed, which shows either a stage offer or a member reminder, on
 * a signed-in user whose stores HomeBase has cleared. The launcher fetches each test runs before
 * open() decide which strip shows: with the popup rules fetched, the stage offer shows; with only
 * the cert switch and bottom tip, the reminder shows. A closed strip is checked with a second
 * open(), which must not show it, so the dismissal must outlive the activity. The member case pays
 * for an order through the stub backend first, so the same fetches leave no offer and no popup.
 */
package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.IndexPageProTips;
import com.rendalor.h2.ui.course.session.SessionDetailActivity;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;
import com.rendalor.h2.ui.teaching.holder.ContainerSessionVerHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.StubBackend;
import com.evvavo.http.YogaHttp;

/** J23: the home bottom strip. */
public class HomeBottomTest extends HomeBase {

    /** After the start-up popup, the strip offers its stage with a countdown; closed, it stays away. */
    @Test
    public void stageOffer() throws InterruptedException {
        launcherFetches();
        open();
        // The start-up popup is started over the main screen first; taking it off the queue here
        // lets the later getNextStartedActivity return the payment screen the strip opens.
        shadowOf(main).getNextStartedActivity();
        View stage = main.findViewById(R.id.srv);
        assertEquals(View.VISIBLE, stage.getVisibility());
        // Advances the clock until one shown text under the countdown reads 29, which proves the
        // countdown is ticking.
        settle("countdown", () -> texts(stage.findViewById(R.id.cdv)).contains("29"));
        // Off the window for longer than its last second, the countdown comes back ended.
        View countdown = stage.findViewById(R.id.cdv);
        // After a 29-minute jump, steps 100 ms at a time until the third shown text reads "00",
        // bringing the countdown close to its end.
        ShadowLooper.idleMainLooper(29, TimeUnit.MINUTES);
        while (!texts(countdown).get(2).equals("00")) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewGroup strip = (ViewGroup) countdown.getParent();
        int at = strip.indexOfChild(countdown);
        strip.removeView(countdown);
        // Thread.sleep spends real time, not looper time, so the countdown is off the window for
        // 1.5 s of wall clock, longer than its last second; re-adding it at its old index makes it
        // lay out again and find itself ended.
        Thread.sleep(1500);
        strip.addView(countdown, at);
        assertEquals(View.GONE, countdown.getVisibility());
        tap(stage);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), pay.getComponent().getClassName());
        seen(stage.findViewById(R.id.iv_close));
        tap(stage.findViewById(R.id.iv_close));
        assertEquals(View.GONE, stage.getVisibility());
        // A second open() builds a new activity; the strip must not be visible there (GONE or
        // INVISIBLE both pass).
        open();
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.srv).getVisibility());
    }

    /** A finger taps the middle of the view, on whatever lies there on the screen. */
    static void touch(View v) {
        // The events go to the root view at the view's centre in window coordinates, so whichever
        // view lies on top at that point gets them. Example: a view at (0, 1000) sized 200×100 is
        // touched at (100, 1050). The one-second idle first lets layout settle so the location is
        // current, and the final idle runs what the click posts.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Without a stage offer the member reminder shows; closed, it stays away. */
    @Test
    public void memberReminder() {
        // Only the cert switch and the bottom tip are fetched, with no popup rules, so there is no
        // stage offer and the reminder takes the strip.
        certFetched();
        YogaHttpCommonRequest.fetchBottomTips();
        waitFor("tip", () -> IndexPageProTips.getDefault() != null);
        open();
        View remind = main.findViewById(R.id.vrv_stage);
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.srv).getVisibility());
        // The tip leaves the feed above it its taps: a course row's cover opens the session.
        RecyclerView feed = home.binding.recyclerView;
        View row = null;
        // Walks the laid-out children in order and keeps the first whose holder is a vertical
        // session row.
        for (int i = 0; row == null; i++) if (feed.getChildViewHolder(feed.getChildAt(i)) instanceof ContainerSessionVerHolder) row = feed.getChildAt(i);
        // touch() goes through the root view, so the session opens only if the reminder strip lets
        // the tap reach the cover.
        touch(row.findViewById(R.id.sdv_cover));
        assertEquals(SessionDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(remind);
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        seen(remind.findViewById(R.id.iv_close));
        tap(remind.findViewById(R.id.iv_close));
        assertEquals(View.GONE, remind.getVisibility());
        open();
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.vrv_stage).getVisibility());
    }

    /** A member is offered nothing: no start-up popup and no strip. */
    @Test
    public void memberSeesNoOffer() {
        // Creates an order through the HTTP client and has the stub backend mark the last order
        // paid, making the user a member before the launcher fetches run.
        YogaHttp.post("pay/createprepayment").params("product_id", "1001").params("partner", 12).generateObservable(String.class).blockingFirst();
        StubBackend.payOrder(StubBackend.lastOrder());
        launcherFetches();
        open();
        // No started activity means the start-up popup did not open.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.srv).getVisibility());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.vrv_stage).getVisibility());
    }
}
