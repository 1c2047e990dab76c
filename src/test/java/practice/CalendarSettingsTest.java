/*
 * Exercises calendar settings through the UI and reads the resulting server state back with get.
 * Each test signs in with its own phone number. The first two create a smart schedule, open
 * settings from the tab's gear and confirm dialogs with answer. Results are checked both in the
 * closing toast and in the user/calendar/date reply. The last test shows that a refusal from the
 * server leaves the settings screen open.
 */
package practice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.practice.calendar.leave.UserCalendarLeaveDayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Calendar settings opened from the tab: leave, cancel leave, schedule feedback, leaving the schedule. */
public class CalendarSettingsTest extends PracticeBase {

    @Test
    public void leaveAndCancel() {
        signInByCode("13800000003");
        schedule();
        Activity s = settings();
        seen(s.findViewById(R.id.cl_leave));
        tap(s.findViewById(R.id.cl_leave));
        UserCalendarLeaveDayFragment f = (UserCalendarLeaveDayFragment) ((FragmentActivity) s).getSupportFragmentManager()
                .findFragmentByTag(UserCalendarLeaveDayFragment.class.getName());
        // Confirming with the picker untouched records a one-day leave whose start and end are
        // both today, as the next check reads back.
        tap(f.confirmView);
        done(s, R.string.user_calendar_leave_success);
        assertTrue(get("user/calendar/date"), get("user/calendar/date").contains("\"leave_info\":{\"start_date\":\"" + day(0) + "\",\"end_date\":\"" + day(0) + "\""));
        main.pause().resume();                   // back on the tab, which reloads
        see(tab, s.getString(R.string.leave_today));

        // settings reopens the tab, so the tab checked next is a fresh one that must still show
        // the leave.
        s = settings();
        assertTrue(texts(tab).contains(s.getString(R.string.leave_today)));
        seen(s.findViewById(R.id.cl_cancel_leave));
        tap(s.findViewById(R.id.cl_cancel_leave));
        answer(null);
        done(s, R.string.user_calendar_cancel_leave_success);
        // Cancelling today's leave moves its end back to yesterday, day(-1).
        assertTrue(get("user/calendar/date").contains("\"end_date\":\"" + day(-1) + "\""));
    }

    @Test
    public void feedbackAndExit() {
        signInByCode("13800000004");
        schedule();
        Activity s = settings();
        seen(s.findViewById(R.id.cl_intelligence_feedback));
        tap(s.findViewById(R.id.cl_intelligence_feedback));
        answer("课程太难");
        waitFor("screen closed", s::isFinishing);
        // Feedback keeps the schedule, so its id is still not 0.
        assertFalse(get("user/calendar/date").contains("\"current_intelligence_id\":0"));

        s = settings();
        seen(s.findViewById(R.id.tv_exit_intelligence));
        tap(s.findViewById(R.id.tv_exit_intelligence));
        // Leaving takes two dialogs: a confirmation, then, a second later, one asking for a
        // reason.
        answer(null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        answer("没有时间");
        waitFor("screen closed", s::isFinishing);
        assertTrue(get("user/calendar/date"), get("user/calendar/date").contains("\"current_intelligence_id\":0"));
        // Three more seconds let the thanks dialog appear before the latest dialog is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TextView thanks = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals(s.getString(R.string.thanks_your_feedback), thanks.getText().toString());
    }

    @Test
    public void refusalIsShownAndTheScreenStays() {
        signInByCode("13800000010");
        // A two-day leave set straight on the server makes settings open with the cancel option.
        post("user/calendar/leave", "leave_days", "2");
        Activity s = settings();
        post("user/calendar/leave/cancel");   // cancelled meanwhile on another device
        tap(s.findViewById(R.id.cl_cancel_leave));
        answer(null);
        // The server's refusal comes back as a toast, and the screen does not close.
        waitFor("refusal", () -> toast().equals("当前没有请假"));
        assertFalse(s.isFinishing());
    }
}
