/*
 * Walks the smart schedule screens from the practice tab as a user would. The first test opens the
 * schedule list twice, plays a day's session from its card and restarts the schedule, which leads
 * to goal setup. The second quits a schedule after one practice and starts another. It then
 * follows the previous stage's report to the weight ruler and the feedback questions. Each screen
 * is taken with next from the screen that started it, and saved state is read back from the server
 * with get.
 */
package practice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.course.play.SessionPlayActivity;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The smart schedule opened from the tab, its stage report, weight and feedback. */
public class ScheduleTest extends PracticeBase {

    @Test
    public void dayCardsPlayAndRestart() {
        signInByCode("13800000006");
        schedule();
        // One 600 s practice of session 101 marks day 1 as done.
        practise("101", 600, 0);
        openTab();
        waitFor("calendar", () -> shown(R.id.cl_intelligence_see_more));
        tap(tab.findViewById(R.id.cl_intelligence_see_more));
        Activity first = next(home);
        waitFor("day cards", () -> texts(first.findViewById(R.id.recycler_view)).contains("晨起唤醒"));
        // Finishing the first opening lets the second one show what the first stored.
        first.finish();
        tap(tab.findViewById(R.id.cl_intelligence_see_more));
        Activity d = next(home);                 // opened again: the stored schedule shows first
        waitFor("day cards", () -> texts(d.findViewById(R.id.recycler_view)).contains("晨起唤醒"));
        String cards = texts(d.findViewById(R.id.recycler_view));
        assertTrue(cards, cards.contains("肩颈放松") && cards.contains("适应期") && cards.contains("14%"));   // day 1 of stage 1's 7 done
        // tapText taps the card's clickable parent, which starts playback.
        assertTrue(tapText(d.findViewById(R.id.recycler_view), "晨起唤醒"));
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) answer(null);   // on mobile data it asks first
        // getNextStartedActivity consumes the recorded start, so each intent is checked once.
        Intent play = shadowOf(d).getNextStartedActivity();
        assertEquals(SessionPlayActivity.class.getName(), play.getComponent().getClassName());

        tap(d.findViewById(R.id.ll_restart_intelligence));
        // Confirming the restart dialog starts goal setup and closes the schedule screen.
        answer(null);
        assertEquals(PerfectTargetActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());
    }

    @Test
    public void reportWeightAndFeedback() {
        signInByCode("13800000007");
        schedule();
        practise("101", 600, 0);
        // Quitting and starting a new schedule leaves a finished stage whose report the tab then
        // offers.
        post("session/IntelligenceSchedule/quit");
        schedule();
        openTab();
        waitFor("report note", () -> shown(R.id.tv_view_now_last));
        ((AppBarLayout) tab.findViewById(R.id.appBarLayout)).setExpanded(false, false);   // the user drags the list up
        seen(tab.findViewById(R.id.tv_view_now_last));
        tap(tab.findViewById(R.id.tv_view_now_last));
        Activity r = next(home);
        // Waiting for the report text lets the screen load before its lines are read.
        see(r.getWindow().getDecorView(), "已完成");
        // Spaces are removed so that numbers and words match whatever spacing the layout adds.
        String shown = texts(r.getWindow().getDecorView()).replace(" ", "");
        assertTrue(shown, shown.contains("已完成1节课程") && shown.contains("累计练习10分钟"));
        assertEquals("0%", ((TextView) r.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("Try to practise more often.", ((TextView) r.findViewById(R.id.tv_target_desc)).getText().toString());
        seen(r.findViewById(R.id.tv_update_current_weight));

        tap(r.findViewById(R.id.tv_update_current_weight));
        Activity w = next(r);
        View ruler = w.findViewById(R.id.weight_ruler);
        // A 50 px move to the left scrolls the ruler away from the 60 kg the schedule was created
        // with, so a different weight shows.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 0, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 5000, MotionEvent.ACTION_MOVE, 450, 0, 0));
        String kg = ((TextView) w.findViewById(R.id.tv_weight)).getText().toString();
        assertNotEquals("60.0", kg);
        tap(w.findViewById(R.id.tv_submit));
        waitFor("weight saved", w::isFinishing);
        // The saved weight must appear in user/info exactly as the ruler displayed it.
        assertTrue(kg + get("user/info"), get("user/info").contains("\"current_weight\":" + kg));

        tap(r.findViewById(R.id.tv_next));
        Activity q = next(r);
        see(q.getWindow().getDecorView(), "刚刚好");
        seen(q.findViewById(R.id.tv_next));
        assertEquals(q.getString(R.string.next_step), ((TextView) q.findViewById(R.id.tv_next)).getText().toString());
        // While no answer is picked, next starts nothing.
        tap(q.findViewById(R.id.tv_next));
        assertNull(shadowOf(q).getNextStartedActivity());
        assertTrue(tapText(q.getWindow().getDecorView(), "刚刚好"));
        // The options live in a list nested inside the first row of the outer list.
        RecyclerView options = ((ViewGroup) q.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.recycler_view);
        int picked = 0;
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.tv_question);
            if (!option.getText().toString().equals("刚刚好")) continue;
            picked++;   // the picked row's text stays readable on its fill
            assertNotEquals(((GradientDrawable) options.getChildAt(i).findViewById(R.id.rl_item).getBackground()).getColor().getDefaultColor(), option.getCurrentTextColor());
        }
        // Exactly one option carries the picked text.
        assertEquals(1, picked);
        tap(q.findViewById(R.id.tv_next));
        // Finishing the questions closes both the report and the questions and leads on to goal
        // setup.
        assertTrue(r.isFinishing() && q.isFinishing());
        assertEquals(PerfectTargetActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
    }
}
