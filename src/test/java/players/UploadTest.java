/*
 * Covers practice records that could not be uploaded. keptRecord turns the server off, hands a
 * finished session to the upload manager and waits until the record sits in the local database.
 * The tests then open the main screen's practice tab. They check that the record leaves the
 * database once the server is back, either through the sync link on the tab's strip or on the next
 * start of the screen.
 */
package players;

import static org.junit.Assert.*;

import android.view.View;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.model.UnifyUploadBean;
import com.rendalor.h2.ui.FrameworkActivity;

import org.junit.Test;

import app.util.UnifyUploadManager;

public class UploadTest extends PlayerBase {

    /** A finished practice of session 101 that could not reach the server: kept in the database. */
    static UnifyUploadBean keptRecord() {
        UnifyUploadBean bean = new UnifyUploadBean();
        bean.session_type = 1;
        bean.session = YogaHttp.get("course/session/detail").params("session_id", "101").generateObservable(Session.class).blockingFirst();
        bean.setPlayInfo(120_000, 3, false);
        // With the server off the upload fails and the manager keeps the record as one database
        // row.
        server(false);
        UnifyUploadManager.getInstance().upload(bean);
        waitFor("kept", () -> records().getAll().size() == 1);
        return bean;
    }

    static View practiceTab() {
        FrameworkActivity a = start(FrameworkActivity.createIntent(app()));
        a.findViewById(R.id.menu_practice).performClick();
        // Page 1 of the pager is the practice tab, and its root view is what the tests search.
        return a.pagerAdapter.getItem(1).getView();
    }

    @Test
    public void recordKeptWhileServerDownIsSyncedFromTheStrip() {
        keptRecord();
        View tab = practiceTab();
        waitFor("strip", () -> tab.findViewById(R.id.ll_practice_record).getVisibility() == View.VISIBLE);
        assertEquals(tab.getContext().getString(R.string.cn_sync_project_cache_text, 1), text(tab, R.id.tv_practice_record_text));
        tap(tab.findViewById(R.id.tv_practice_record_sync));
        // A sync while the server is still down ends in the failure toast and keeps the row.
        waitFor("failed", () -> tab.getContext().getString(R.string.start_sync_project_cache_failed_text).equals(toast()));
        assertEquals(1, records().getAll().size());
        server(true);
        tap(tab.findViewById(R.id.tv_practice_record_sync));
        waitFor("synced", () -> tab.findViewById(R.id.ll_practice_record).getVisibility() == View.GONE);
        assertTrue(records().getAll().isEmpty());
        assertTrue(recent().contains("晨起唤醒"));
    }

    @Test
    public void keptRecordGoesWithTheNextStart() {
        keptRecord();
        server(true);
        practiceTab();
        waitFor("uploaded", () -> records().getAll().isEmpty());
        assertTrue(recent().contains("晨起唤醒"));
    }
}
