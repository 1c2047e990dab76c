/*
 * Checks the practice tab against the server as each signed-in user sees it. Data is seeded
 * through post and practise before openTab, and waitFor then polls the tab until it shows the
 * expected values. The tab reloads each time it is shown again. Another test saves a pending
 * upload locally and pulls to refresh, and the last taps through days of the calendar strip.
 */
package practice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.UnifyUploadBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import app.util.UploadManager;

/** The practice tab: today against the goal, the rows, pull to refresh and the calendar strip. */
public class PracticeTabTest extends PracticeBase {

    @Test
    public void practiceTabShowsTodayAndRows() {
        signInByCode("13800000001");
        practise("101", 600, 0);
        post("session/setSessionSchedule", "session_id", "102", "status", "1");
        openTab();
        // 600 s of practice today shows as 10 minutes.
        waitFor("today's data", () -> text(R.id.tv_yoga_duration).equals("10"));
        assertEquals("/30分钟", text(R.id.tv_yoga_duration_unit));
        assertEquals("45", text(R.id.tv_yoga_expend));
        practise("101", 600, 0);
        tap(home.findViewById(R.id.menu_home));
        tap(home.findViewById(R.id.menu_practice));   // shown again, the tab reloads
        // A second 600 s practice brings today to 20 minutes.
        waitFor("reloaded", () -> text(R.id.tv_yoga_duration).equals("20"));
        waitFor("rows", () -> texts(tab).contains("七日入门计划"));
        assertTrue(texts(tab), texts(tab).contains("晨起唤醒"));
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Scrolling to the last row makes the list bind it, so its text reaches texts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        String shown = texts(tab);
        assertTrue(shown, shown.contains("肩颈放松"));
    }

    @Test
    public void pullToRefreshUploadsPendingPractice() {
        signInByCode("13800000008");
        openTab();
        waitFor("today's data", () -> text(R.id.tv_yoga_duration).equals("0"));
        UnifyUploadBean b = new UnifyUploadBean();
        b.session_type = 1;
        b.type = 2;
        b.objId = 102;
        b.play_time = 900_000;
        b.is_exit = false;
        // The bean is saved locally first, as a practice not yet uploaded.
        UploadManager.saveBeanAndNotify(b, null);
        waitFor("saved", () -> YogaDatabase.getInstance().getDownloadDao().getAll().size() == 1);
        // A 600 px downward drag on the refresh layout starts a refresh, which uploads the saved
        // practice.
        drag(tab.findViewById(R.id.smartRefreshLayout), 600);
        waitFor("uploaded", () -> get("user/recently/practice").contains("肩颈放松"));
        // After the upload succeeds, the local row is deleted.
        waitFor("local copy removed", () -> YogaDatabase.getInstance().getDownloadDao().getAll().isEmpty());
    }

    @Test
    public void calendarStripMovesBetweenDays() {
        signInByCode("13800000002");
        schedule();
        openTab();
        waitFor("day card", () -> shown(R.id.ll_user_calendar_root));   // the recommended row shows the session too
        see(tab.findViewById(R.id.ll_user_calendar_root), "晨起唤醒");
        // Yesterday has no schedule session, so its card shows the no-practice text.
        tapDay(day(-1));
        waitFor("yesterday", () -> texts(tab).contains(home.getString(R.string.no_practice_on_the_day)));
        assertFalse(texts(tab.findViewById(R.id.ll_user_calendar_root)).contains("晨起唤醒"));
        tapDay(day(1));
        waitFor("tomorrow's card", () -> texts(tab).contains("肩颈放松"));
        practise("101", 600, 0);
        tapDay(day(6));                          // day 7 has today's session again, not yet practised
        waitFor("day 7's card", () -> texts(tab).contains("晨起唤醒"));
        ImageView status = tab.findViewById(R.id.rv_intelligence_session).findViewById(R.id.iv_practice_status);
        // The status icon still uses the unselected drawable, so today's practice does not mark
        // the day-7 card as done.
        assertEquals(R.drawable.img_base_normal_unselected, shadowOf(status.getDrawable()).getCreatedFromResId());
    }
}
