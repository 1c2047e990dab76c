/*
 * Stores and reads UnifyUploadBean rows in a Room database through three statement helpers that
 * the constructor builds once and that live as long as the object. Insert and delete each run
 * their adapter inside their own transaction, and deleteAll runs a pooled shared statement the
 * same way. getAll and getFirst run plain selects and copy every column back into new beans by
 * column name. Writes and reads map the same sixteen columns, with the boolean is_exit stored as
 * an integer. Every method first asserts it is not inside a suspending transaction, and each one
 * closes or releases what it acquired in a finally block.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rendalor.h2.model.UnifyUploadBean;

import java.util.ArrayList;
import java.util.List;

public final class UnifyUploadDaoImpl implements UnifyUploadDao {
  public final RoomDatabase __db;

  /**
   * Writes a full bean as one row, replacing any row it conflicts with.
   */
  public final EntityInsertionAdapter<UnifyUploadBean> __insertionAdapterOfUnifyUploadBean;

  /**
   * Deletes a bean's row by its primary_key_time alone; no other field of the bean is read.
   */
  public final EntityDeletionOrUpdateAdapter<UnifyUploadBean> __deletionAdapterOfUnifyUploadBean;

  /**
   * Reusable statement that empties the table; it is acquired and released around each deleteAll
   * call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnifyUploadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in the SQL below fixes the bind indexes: bind must fill positions 1 to
    // 16 in the same column order, or values land in the wrong columns.
    this.__insertionAdapterOfUnifyUploadBean = new EntityInsertionAdapter<UnifyUploadBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a bean that conflicts with an existing row overwrite that row instead
        // of failing, so insert also serves as an update.
        return "INSERT OR REPLACE INTO `UnifyUploadBean` (`primary_key_time`,`session_type`,`is_exit`,`action`,`action_id`,`program_id`,`play_time`,`objId`,`type`,`session_id`,`session_index`,`practice_current_time`,`practice_date`,`at_that_time`,`action_count`,`period_practice_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnifyUploadBean value) {
        stmt.bindLong(1, value.primary_key_time);
        stmt.bindLong(2, value.session_type);
        // SQLite has no boolean type, so is_exit is stored as 1 for true and 0 for false; getAll
        // and getFirst turn it back with a nonzero test.
        final int _tmp;
        _tmp = value.is_exit ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // A null action or action_id has to go through bindNull, so it is stored as SQL NULL
        // rather than as text.
        if (value.action == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.action);
        }
        if (value.action_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.action_id);
        }
        // The remaining numeric fields are all bound as long whatever their Java type; the readers
        // below pull some of them back with getInt and some with getLong.
        stmt.bindLong(6, value.program_id);
        stmt.bindLong(7, value.play_time);
        stmt.bindLong(8, value.objId);
        stmt.bindLong(9, value.type);
        stmt.bindLong(10, value.session_id);
        stmt.bindLong(11, value.session_index);
        stmt.bindLong(12, value.practice_current_time);
        stmt.bindLong(13, value.practice_date);
        stmt.bindLong(14, value.at_that_time);
        stmt.bindLong(15, value.action_count);
        stmt.bindLong(16, value.period_practice_date);
      }
    };
    this.__deletionAdapterOfUnifyUploadBean = new EntityDeletionOrUpdateAdapter<UnifyUploadBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key column appears in the WHERE clause, so a bean with just primary_key_time
        // set deletes the same row as a fully populated one, and a key with no match deletes
        // nothing.
        return "DELETE FROM `UnifyUploadBean` WHERE `primary_key_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnifyUploadBean value) {
        stmt.bindLong(1, value.primary_key_time);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from UnifyUploadBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(UnifyUploadBean uploadBean) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnifyUploadBean.insert(uploadBean);
      // Success is marked only after the insert returns, so an exception skips this line and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure so the transaction is always closed; it commits only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UnifyUploadBean uploadBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and executes the DELETE; the count of removed rows it reports is
      // discarded here.
      __deletionAdapterOfUnifyUploadBean.handle(uploadBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so it
    // goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not returned; an empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row as a new bean, in whatever order SQLite scans them; an empty table yields an
   * empty list, never null.
   */
  @Override
  public List<UnifyUploadBean> getAll() {
    final String _sql = "select * from UnifyUploadBean";
    // The query has no bind arguments, hence the argument count 0; the pooled statement is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so field mapping does not
      // depend on select * column order, and a missing column throws instead of reading the wrong
      // data.
      final int _cursorIndexOfPrimaryKeyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_key_time");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
      final int _cursorIndexOfExit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exit");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time");
      final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "objId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_index");
      final int _cursorIndexOfPracticeCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_current_time");
      final int _cursorIndexOfPracticeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_date");
      final int _cursorIndexOfAtThatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "at_that_time");
      final int _cursorIndexOfActionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "action_count");
      final int _cursorIndexOfPeriodPracticeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_practice_date");
      // Sized from the cursor's row count so the list does not grow while filling.
      final List<UnifyUploadBean> _result = new ArrayList<UnifyUploadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnifyUploadBean _item;
        _item = new UnifyUploadBean();
        _item.primary_key_time = _cursor.getLong(_cursorIndexOfPrimaryKeyTime);
        _item.session_type = _cursor.getInt(_cursorIndexOfSessionType);
        final int _tmp;
        // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfExit);
        _item.is_exit = _tmp != 0;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.action_id = _cursor.getString(_cursorIndexOfActionId);
        _item.program_id = _cursor.getInt(_cursorIndexOfProgramId);
        _item.play_time = _cursor.getLong(_cursorIndexOfPlayTime);
        _item.objId = _cursor.getInt(_cursorIndexOfObjId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.session_id = _cursor.getInt(_cursorIndexOfSessionId);
        _item.session_index = _cursor.getInt(_cursorIndexOfSessionIndex);
        _item.practice_current_time = _cursor.getLong(_cursorIndexOfPracticeCurrentTime);
        _item.practice_date = _cursor.getLong(_cursorIndexOfPracticeDate);
        _item.at_that_time = _cursor.getLong(_cursorIndexOfAtThatTime);
        _item.action_count = _cursor.getInt(_cursorIndexOfActionCount);
        _item.period_practice_date = _cursor.getLong(_cursorIndexOfPeriodPracticeDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads at most one row, and because the query has no ORDER BY, which row comes back is left to
   * SQLite; returns null when the table is empty.
   */
  @Override
  public UnifyUploadBean getFirst() {
    final String _sql = "select * from UnifyUploadBean limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKeyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_key_time");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_type");
      final int _cursorIndexOfExit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exit");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time");
      final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "objId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_index");
      final int _cursorIndexOfPracticeCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_current_time");
      final int _cursorIndexOfPracticeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_date");
      final int _cursorIndexOfAtThatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "at_that_time");
      final int _cursorIndexOfActionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "action_count");
      final int _cursorIndexOfPeriodPracticeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_practice_date");
      final UnifyUploadBean _result;
      // moveToFirst is false only when limit 1 produced no row, which is the empty-table case
      // handled below.
      if(_cursor.moveToFirst()) {
        _result = new UnifyUploadBean();
        // This is the same column-to-field mapping as getAll, so a change to the bean's columns
        // must be mirrored in both readers and in the insert bind.
        _result.primary_key_time = _cursor.getLong(_cursorIndexOfPrimaryKeyTime);
        _result.session_type = _cursor.getInt(_cursorIndexOfSessionType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExit);
        _result.is_exit = _tmp != 0;
        _result.action = _cursor.getString(_cursorIndexOfAction);
        _result.action_id = _cursor.getString(_cursorIndexOfActionId);
        _result.program_id = _cursor.getInt(_cursorIndexOfProgramId);
        _result.play_time = _cursor.getLong(_cursorIndexOfPlayTime);
        _result.objId = _cursor.getInt(_cursorIndexOfObjId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.session_id = _cursor.getInt(_cursorIndexOfSessionId);
        _result.session_index = _cursor.getInt(_cursorIndexOfSessionIndex);
        _result.practice_current_time = _cursor.getLong(_cursorIndexOfPracticeCurrentTime);
        _result.practice_date = _cursor.getLong(_cursorIndexOfPracticeDate);
        _result.at_that_time = _cursor.getLong(_cursorIndexOfAtThatTime);
        _result.action_count = _cursor.getInt(_cursorIndexOfActionCount);
        _result.period_practice_date = _cursor.getLong(_cursorIndexOfPeriodPracticeDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
