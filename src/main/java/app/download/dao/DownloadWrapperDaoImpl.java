/*
 * Implements DownloadWrapperDao on a RoomDatabase by binding arguments into SQLite statements and
 * mapping cursor rows back to DownloadWrapper objects. Every write runs inside its own
 * transaction, which is marked successful only after the statement executes, so an exception
 * leaves endTransaction to roll it back. The insertion adapter and the reusable write statements
 * are built once in the constructor and shared across calls. Reads borrow a pooled RoomSQLiteQuery
 * and hand it back, with the cursor, in a finally block. saveWrapper goes through
 * DownloadWrapperUpdater back into updateStateAndProgress, so it never inserts.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rendalor.h2.model.DownloadWrapper;
import converter.StringListConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DownloadWrapperDaoImpl implements DownloadWrapperDao {
  /**
   * The database that every statement is compiled against and every transaction is opened on.
   */
  public final RoomDatabase __db;

  /**
   * Binds a DownloadWrapper into the eleven-column INSERT OR REPLACE, and is built once so its
   * compiled statement can be reused.
   */
  public final EntityInsertionAdapter<DownloadWrapper> __insertionAdapterOfDownloadWrapper;

  /**
   * Compiled once and lent out through acquire and release; a caller that asks while it is in use
   * gets a separate statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStateAndProgress;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;

  public DownloadWrapperDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadWrapper = new EntityInsertionAdapter<DownloadWrapper>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind below: pkg is 1 and progress
        // is 11.
        return "INSERT OR REPLACE INTO `DownloadWrapper` (`pkg`,`vc`,`startTime`,`urls`,`downloadingUrl`,`state`,`resourceType`,`resourceId`,`resourceObjId`,`resourceTitle`,`progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadWrapper value) {
        // Nullable strings must go through bindNull, because bindString rejects null.
        if (value.pkg == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.pkg);
        }
        stmt.bindLong(2, value.vc);
        stmt.bindLong(3, value.startTime);
        // The urls list is stored as a single JSON text column, and a null from the converter is
        // written as SQL NULL.
        final String _tmp = StringListConverter.toJson(value.urls);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.downloadingUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.downloadingUrl);
        }
        stmt.bindLong(6, value.state);
        stmt.bindLong(7, value.resourceType);
        if (value.resourceId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.resourceId);
        }
        if (value.resourceObjId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.resourceObjId);
        }
        if (value.resourceTitle == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.resourceTitle);
        }
        stmt.bindLong(11, value.progress);
      }
    };
    this.__preparedStmtOfUpdateStateAndProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DownloadWrapper SET state = ?,progress = ? WHERE pkg = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPkg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadWrapper WHERE pkg = ?";
        return _query;
      }
    };
  }

  @Override
  public int updateStateByPkgs(final int state, final String... pkg) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled on each call because the IN list needs one placeholder per pkg, so no
    // shared statement fits. For three pkgs the text becomes UPDATE DownloadWrapper SET state = ?
    // WHERE pkg in (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE DownloadWrapper SET state = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE pkg in (");
    final int _inputSize = pkg.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // state takes index 1, so the pkgs are bound from index 2 onward; with three pkgs they land at
    // 2, 3 and 4.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    for (String _item : pkg) {
      // A null pkg binds NULL, and pkg in (NULL) is never true, so that entry updates nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows updated; pkgs that have no row add nothing to it.
      final int _result = _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits; if executeUpdateDelete throws, this
      // step is skipped and the finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DownloadWrapper downloadWrapper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. Under REPLACE, a row that conflicts on a unique key is deleted and
      // the new one is inserted in its place.
      long _result = __insertionAdapterOfDownloadWrapper.insertAndReturnId(downloadWrapper);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadWrapper findByPkg(final String pkg) {
    final String _sql = "SELECT * FROM DownloadWrapper WHERE pkg = ? LIMIT 1";
    // Borrows a pooled query object sized for one argument, which must be released in the finally
    // so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    __db.assertNotSuspendingTransaction();
    // Column indexes are looked up once by name before any row is read; a missing column throws
    // instead of silently reading the wrong field.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfDownloadingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadingUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceObjId");
      final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTitle");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadWrapper _result;
      // With LIMIT 1 there is at most one row, and an empty cursor yields null rather than an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new DownloadWrapper();
        _result.pkg = _cursor.getString(_cursorIndexOfPkg);
        _result.vc = _cursor.getInt(_cursorIndexOfVc);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        // Reverses the JSON encoding done in bind, turning the stored text back into the urls
        // list.
        _result.urls = StringListConverter.fromJson(_cursor.getString(_cursorIndexOfUrls));
        _result.downloadingUrl = _cursor.getString(_cursorIndexOfDownloadingUrl);
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _result.resourceId = _cursor.getString(_cursorIndexOfResourceId);
        _result.resourceObjId = _cursor.getString(_cursorIndexOfResourceObjId);
        _result.resourceTitle = _cursor.getString(_cursorIndexOfResourceTitle);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether the mapping succeeds or throws, so neither the cursor nor the pooled query is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StateProgress getStateProgress(final String pkg) {
    // There is no LIMIT here; if several rows share a pkg, only the first row the cursor returns
    // is used.
    final String _sql = "SELECT state,progress FROM DownloadWrapper WHERE pkg =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final StateProgress _result;
      // The result is null when no row has this pkg, so callers must check it before reading state
      // or progress.
      if(_cursor.moveToFirst()) {
        _result = new StateProgress();
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteByPkg(final String pkg) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE, or a fresh one if another call holds it; it is released
    // only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkg.acquire();
    int _argIndex = 1;
    if (pkg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkg);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 if the pkg is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back whether the delete succeeds or
      // throws.
      __preparedStmtOfDeleteByPkg.release(_stmt);
    }
  }

  @Override
  public List<DownloadWrapper> findByState(final int state) {
    final String _sql = "SELECT * FROM DownloadWrapper WHERE state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfDownloadingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadingUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceObjId");
      final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTitle");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // Presized from the cursor count; with no matching rows the result is an empty list, never
      // null.
      final List<DownloadWrapper> _result = new ArrayList<DownloadWrapper>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once.
      while(_cursor.moveToNext()) {
        final DownloadWrapper _item;
        _item = new DownloadWrapper();
        _item.pkg = _cursor.getString(_cursorIndexOfPkg);
        _item.vc = _cursor.getInt(_cursorIndexOfVc);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.urls = StringListConverter.fromJson(_cursor.getString(_cursorIndexOfUrls));
        _item.downloadingUrl = _cursor.getString(_cursorIndexOfDownloadingUrl);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceId = _cursor.getString(_cursorIndexOfResourceId);
        _item.resourceObjId = _cursor.getString(_cursorIndexOfResourceObjId);
        _item.resourceTitle = _cursor.getString(_cursorIndexOfResourceTitle);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateStateAndProgress(final int state, final int progress, final String pkg) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in the order of the SQL text: state at 1, progress at 2 and pkg at 3.
    // For example, (2, 50, p) sets state 2 and progress 50 on the row whose pkg is p.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateAndProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 3;
    if (pkg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkg);
    }
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this pkg; the method never inserts a row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateAndProgress.release(_stmt);
    }
  }

  @Override
  public void saveWrapper(DownloadWrapper data) {
    // Delegates to DownloadWrapperUpdater, which calls back into updateStateAndProgress on this
    // same object. As a result only state and progress are written, and only for a row that
    // already exists.
    DownloadWrapperUpdater.applyWrapper(this, data);
  }
}
