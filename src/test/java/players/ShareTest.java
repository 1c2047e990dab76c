/*
 * Drives the two share screens a user can reach. The first is the finished screen that a completed
 * practice of session 101 opens; the second is the practice-data share screen that a web page
 * opens through the JavaScript bridge. finished fetches the session detail, fills an upload bean
 * with it and the play time, and starts the screen from the intent the bean builds. shareData
 * sends a JSON message through the bridge on a host page and returns the screen that page then
 * starts. The tests check the shown texts, taps on icons, the storage-permission flow and paging
 * between periods.
 */
package players;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.WebViewJavascriptBridge;
import com.rendalor.cn.module.course.session.SessionCompletedActivity;
import com.rendalor.cn.module.practice.PracticeCourseShareActivity;
import com.rendalor.h2.basic.ViewPagerAdapter;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.model.UnifyUploadBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import permission.PermissionChecker;

public class ShareTest extends PlayerBase {

    /** The finished screen as a completed session opens it. */
    static SessionCompletedActivity finished(long playMs) {
        UnifyUploadBean bean = new UnifyUploadBean();
        bean.session_type = 1;
        // blockingFirst waits for the session detail, so the bean holds it before the intent is
        // built from the bean.
        bean.session = YogaHttp.get("course/session/detail").params("session_id", "101").generateObservable(Session.class).blockingFirst();
        bean.setPlayInfo(playMs, 3, false);
        return start(bean.createIntent(app(), "cover"));
    }

    @Test
    public void finishedScreenShowsTheRecordSavesAndShares() {
        SessionCompletedActivity c = finished(150_000);
        // 150_000 ms is 2.5 minutes, shown rounded down as 2.
        assertEquals("2", text(c.binding.viewPager, R.id.tv_time));
        assertEquals("11", text(c.binding.viewPager, R.id.tv_kcal));
        // Granting both storage permissions first lets the save run at once; the next test leaves
        // them ungranted to take the other path.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(c.binding.downloadIcon);
        assertEquals("保存成功", toast());
        tap(c.binding.wechatShareIcon);
        assertEquals(c.getString(R.string.share_faild), toast());
    }

    @Test
    public void finishedScreenWithStorageDeniedExplainsAndSavesNothing() {
        SessionCompletedActivity c = finished(150_000);
        // Without the grants, tapping save first shows an explanation dialog, and its positive
        // button goes on to the permission request.
        tap(c.binding.downloadIcon);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The denial is fed straight to the PermissionChecker fragment, found by its tag, as if
        // both permissions had been refused in the system dialog.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ((Fragment) c.getSupportFragmentManager().findFragmentByTag(PermissionChecker.TAG))
                .onRequestPermissionsResult(42, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling lets the denial's follow-up run before the tips dialog is looked up.
        ShadowLooper.idleMainLooper();
        assertNotNull(c.getSupportFragmentManager().findFragmentByTag("PermissionTipsDialog"));
        // Comparing against the success text shows that nothing was saved.
        assertNotEquals("保存成功", toast());
    }

    @Test
    public void finishedScreenRoundsDownAndNeverShowsLess() {
        // 59_999 ms is just under one minute, so the minutes round down to 0; a play time of minus
        // one minute still gives 0 kcal rather than a negative count.
        assertEquals("0", text(finished(59_999).binding.viewPager, R.id.tv_time));
        assertEquals("0", text(finished(-60_000).binding.viewPager, R.id.tv_kcal));
    }

    /**
     * Five periods in pager order, indexes 0 to 4. Only the week entry is flagged isTrueSelect, so
     * the screen opens on page 1, and each entry's data_type_des becomes its button label.
     */
    static final String PERIODS = "[{\"data_type\":\"day\",\"data_type_des\":\"今日\",\"practice_time\":20},"
            + "{\"data_type\":\"week\",\"data_type_des\":\"本周\",\"isTrueSelect\":1,\"practice_time\":60},"
            + "{\"data_type\":\"month\",\"data_type_des\":\"本月\"},{\"data_type\":\"year\",\"data_type_des\":\"今年\"},"
            + "{\"data_type\":\"sum\",\"data_type_des\":\"累计\"}]";

    static PracticeCourseShareActivity shareData(String data) {
        Activity page = host();
        // The bridge message is an object with a type and a data array; practice_data is the type
        // that leads the host page to start the practice share screen.
        new WebViewJavascriptBridge(page).share_content("{\"type\":\"practice_data\",\"data\":" + data + "}");
        return next(page);
    }

    @Test
    public void shareDataBuildsTheImageOfThePeriodShown() {
        PracticeCourseShareActivity a = shareData(PERIODS);
        assertEquals("本周", a.weekButton.getText().toString());
        assertEquals("累计", a.allButton.getText().toString());
        assertEquals(1, a.viewPager.getCurrentItem());
        View week = ((ViewPagerAdapter) a.viewPager.getAdapter()).getItem(1).requireView();
        seen(week.findViewById(R.id.tv_practice_days_unit));
        assertEquals(a.getString(R.string.days), text(week, R.id.tv_practice_days_unit));
        // Checking the year radio button moves the pager to page 3, the year entry; the sum entry
        // sits on page 4.
        a.radioGroup.check(R.id.rb_year);
        assertEquals(3, a.viewPager.getCurrentItem());
        View sum = ((ViewPagerAdapter) a.viewPager.getAdapter()).getItem(4).requireView();
        assertEquals(a.getString(R.string.share_joined), text(sum, R.id.tv_add));
        assertEquals(a.getString(R.string.app_name), text(sum, R.id.tv_rendalor));
        // Moving away first shows that tapping the year button, not the earlier radio check, sets
        // both the page and selectedCourse.
        a.viewPager.setCurrentItem(0);
        tap(a.yearButton);
        assertEquals(3, a.viewPager.getCurrentItem());
        assertEquals("year", a.selectedCourse.data_type);
        tap(a.wechatIcon);
        // After the share tap the builder can render the image, and a non-empty result shows one
        // was produced.
        assertTrue(a.shareImageBuilder.saveShareImage().length() > 0);
    }

    @Test
    public void shareDataNeedsFourPeriods() {
        // With only three periods the screen sets no adapter, so it needs at least four entries.
        assertNull(shareData("[{\"data_type\":\"day\"},{\"data_type\":\"week\"},{\"data_type\":\"month\"}]").viewPager.getAdapter());
    }
}
