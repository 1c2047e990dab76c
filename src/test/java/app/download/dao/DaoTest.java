/*
 * Exercises several Room DAOs of YogaDatabase against an in-memory database built before each test
 * and closed after it, so no rows carry from one test to the next. Main-thread queries are allowed
 * so every DAO call can run directly on the test thread. Each test inserts beans, reads them back
 * through the DAO queries, then deletes them, asserting returned counts and nulls.
 */
package app.download.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.model.FeatureCourseDetailBean;
import com.rendalor.h2.model.UnifyUploadBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The DAO rules the jobs rest on, on an in-memory database (Yoga is not in the build yet). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoTest {
    /**
     * Assigned anew by open before each test and released by close afterwards; it is usable only
     * between the two.
     */
    YogaDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), YogaDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void userIsSavedLoadedAndCleared() {
        User user = new User();
        user.uid = "7";
        user.sid = "s1";
        db.getUserDao().insert(user);
        user.sid = "s2";
        // Inserting the same uid again with sid "s2" leaves one row holding the later sid, so this
        // insert replaces a row with the same key.
        db.getUserDao().insert(user);
        assertEquals("s2", db.getUserDao().getFirst().sid);
        // deleteAll returns the number of removed rows, here 1, and getFirst on the emptied table
        // gives null.
        assertEquals(1, db.getUserDao().deleteAll());
        assertNull(db.getUserDao().getFirst());
    }

    @Test
    public void uploadQueueKeepsRowsUntilDeleted() {
        UnifyUploadBean bean = new UnifyUploadBean();
        bean.play_time = 30;
        db.getDownloadDao().insert(bean);
        // queryAll and getAll both read the upload rows; once getFirst's row is deleted, the list
        // is empty.
        assertEquals(30, db.getDownloadDao().queryAll().get(0).play_time);
        db.getDownloadDao().delete(db.getDownloadDao().getFirst());
        assertEquals(0, db.getDownloadDao().getAll().size());
    }

    @Test
    public void downloadWrapperStateIsUpdated() {
        DownloadWrapper wrapper = new DownloadWrapper();
        wrapper.pkg = "p";
        DownloadWrapperDao dao = db.getDownloadWrapperDao();
        dao.insert(wrapper);
        wrapper.state = 2;
        wrapper.progress = 40;
        // saveWrapper writes the changed state and progress of the row with pkg "p", and
        // getStateProgress then reads progress 40 back.
        dao.saveWrapper(wrapper);
        assertEquals(40, dao.getStateProgress("p").progress);
        // updateStateByPkgs returns how many rows changed: the single row with pkg "p" moves to
        // state 5, which findByState(5) then finds.
        assertEquals(1, dao.updateStateByPkgs(5, "p"));
        assertEquals(1, dao.findByState(5).size());
        dao.deleteByPkg("p");
        assertNull(dao.findByPkg("p"));
    }

    @Test
    public void featureCourseCacheIsPerContainer() {
        FeatureCourseDetailBean bean = new FeatureCourseDetailBean();
        bean.containerType = "16";
        bean.containerId = "3";
        bean.title = "t";
        db.getFeatureCourseDetailDao().insert(bean);
        // Rows are matched on containerType and containerId together: ("16","3") finds the bean,
        // while ("16","4") gives null.
        assertEquals("t", db.getFeatureCourseDetailDao().findByContainer("16", "3").title);
        assertNull(db.getFeatureCourseDetailDao().findByContainer("16", "4"));
        db.getFeatureCourseDetailDao().deleteByContainer("16", "3");
        assertNull(db.getFeatureCourseDetailDao().findByContainer("16", "3"));
    }
}
