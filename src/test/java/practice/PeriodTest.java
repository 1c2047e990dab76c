/*
 * Checks period tracking end to end. The first test switches tracking on in calendar settings and
 * picks a cycle and a duration on the bottom wheel. It verifies both in the server's setting
 * history, records a period from the calendar and reads the day marks from the calendar's
 * PeriodViewModel. The second test seeds a 28-day cycle of 5 days on the server and answers the
 * tab's early start and early end prompts. It checks the period history and the period card in
 * between.
 */
package practice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.practice.calendar.period.BottomSelectorFragment;
import com.rendalor.h2.ui.practice.calendar.period.PeriodSettingActivity;
import com.rendalor.h2.ui.practice.calendar.period.PeriodViewModel;

import org.junit.Test;

import app.util3.CommonUtil;

/** Period tracking: its settings, the period calendar and the tab's early start and end prompts. */
public class PeriodTest extends PracticeBase {

    @Test
    public void periodSettingAndCalendar() {
        signInByCode("13800000005");
        Activity s = settings();
        seen(s.findViewById(R.id.iv_period_switch));
        tap(s.findViewById(R.id.iv_period_switch));
        seen(s.findViewById(R.id.cl_period_setting));
        tap(s.findViewById(R.id.cl_period_setting));
        FragmentActivity p = next(s);
        assertTrue(p instanceof PeriodSettingActivity);
        seen(p.findViewById(R.id.cl_cycle));
        seen(p.findViewById(R.id.cl_duration));
        seen(p.findViewById(R.id.tv_record));
        tap(p.findViewById(R.id.cl_cycle));
        BottomSelectorFragment f = (BottomSelectorFragment) p.getSupportFragmentManager().findFragmentByTag(BottomSelectorFragment.class.getName());
        // Dragging the wheel by 5000 px and confirming is expected to save a 15-day cycle, the
        // value the next wait reads; the same drag on the duration wheel gives 2 days.
        drag(f.wheelView, 5000);
        tap(f.confirmView);
        waitFor("cycle saved", () -> ((TextView) p.findViewById(R.id.tv_cycle)).getText().toString().equals("15 days"));
        tap(p.findViewById(R.id.cl_duration));
        f = (BottomSelectorFragment) p.getSupportFragmentManager().findFragmentByTag(BottomSelectorFragment.class.getName());
        drag(f.wheelView, 5000);
        tap(f.confirmView);
        waitFor("duration saved", () -> ((TextView) p.findViewById(R.id.tv_duration)).getText().toString().equals("2 days"));
        String set = get("period/schedule/settingDayHistory");
        assertTrue(set, set.contains("\"cycle_period\":15") && set.contains("\"keep_day\":2"));

        tap(p.findViewById(R.id.tv_record));
        FragmentActivity c = next(p);
        TextView sw = c.findViewById(R.id.tv_switch);
        waitFor("calendar", () -> sw.getText().toString().equals(c.getString(R.string.period_come)));
        seen(c.findViewById(R.id.iv_switch));
        tap(c.findViewById(R.id.iv_switch));
        // With a 2-day duration, a period started today is recorded as today and tomorrow.
        waitFor("period recorded", () -> get("period/schedule/history").contains("\"start_date\":\"" + day(0) + "\",\"end_date\":\"" + day(1) + "\""));
        // A provider on the same activity returns the PeriodViewModel instance the calendar uses,
        // so its state can be read directly.
        PeriodViewModel m = new ViewModelProvider(c).get(PeriodViewModel.class);
        // Calendar beans are keyed by the start of each day in ms, so keys are today plus whole
        // days of 86_400_000 ms.
        long today = CommonUtil.truncateToDay(System.currentTimeMillis());
        waitFor("marked", () -> m.isInPeriod(today + 86400_000L) && c.findViewById(R.id.iv_switch).isSelected());
        // Day 2 is outside a 2-day period, while day 15 starts the next period predicted from the
        // 15-day cycle.
        assertFalse(m.isInPeriod(today + 2 * 86400_000L));
        assertTrue(m.getCalendarBeans().get(today).isPeriod() && m.getCalendarBeans().get(today + 15 * 86400_000L).isFuturePeriod());
    }

    @Test
    public void periodStartedOrEndedEarly() {
        signInByCode("13800000009");
        post("period/schedule/settingDay", "cycle_period", "28", "keep_days", "5");
        // The last period started 27 days ago and lasted 5 days, so with a 28-day cycle the next
        // is due tomorrow and starting today counts as early.
        post("period/schedule/setting", "start_date", day(-27), "end_date", day(-23), "status", "1");
        openTab();
        confirmPeriod(R.id.ll_period_advance_start);
        // An early start records a full 5-day period, today to day(4).
        waitFor("started early", () -> get("period/schedule/history").contains("\"start_date\":\"" + day(0) + "\",\"end_date\":\"" + day(4) + "\""));
        openTab();
        // The card shows day 1 of the current period.
        see(tab, String.format(home.getString(R.string.current_period_process), 1));
        View sessions = tab.findViewById(R.id.rv_intelligence_session);
        // The card's session list first offers one session, and the change link swaps it for
        // another.
        see(sessions, "睡前冥想");
        tap(tab.findViewById(R.id.cl_period_change_one_change));   // try another
        see(sessions, "肩颈放松");
        confirmPeriod(R.id.ll_period_advance_end);
        // Ending early on the first day cuts the period to today alone.
        waitFor("ended early", () -> get("period/schedule/history").contains("\"start_date\":\"" + day(0) + "\",\"end_date\":\"" + day(0) + "\""));
    }
}
