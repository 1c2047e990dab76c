/*
 * Implements FeatureCourseDetailDao on a RoomDatabase. insert binds a bean's seven columns into an
 * INSERT OR REPLACE, findByContainer maps the first matching row back to a bean, and
 * deleteByContainer removes rows by the containerType and containerId pair. The content field is
 * stored as JSON text through ContainerCourseListConverter in both directions. Writes run in their
 * own transaction, which commits only when setTransactionSuccessful is reached. The insertion
 * adapter and the DELETE statement are built once in the constructor and reused.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rendalor.h2.model.FeatureCourseDetailBean;
import converter.ContainerCourseListConverter;

@SuppressWarnings("unchecked")
public final class FeatureCourseDetailDaoImpl implements FeatureCourseDetailDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FeatureCourseDetailBean> __insertionAdapterOfFeatureCourseDetailBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByContainer;

  public FeatureCourseDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatureCourseDetailBean = new EntityInsertionAdapter<FeatureCourseDetailBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 lets SQLite choose the id
        // when the column is an integer primary key. Any other id is inserted as given and, under
        // REPLACE, overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `FeatureCourseDetailBean` (`id`,`title`,`subTitle`,`logoCover`,`content`,`containerType`,`containerId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureCourseDetailBean value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.subTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.subTitle);
        }
        if (value.logoCover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.logoCover);
        }
        // content is serialized to a single JSON text column, and a null result is stored as SQL
        // NULL.
        final String _tmp = ContainerCourseListConverter.toJson(value.content);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.containerType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.containerType);
        }
        if (value.containerId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.containerId);
        }
      }
    };
    this.__preparedStmtOfDeleteByContainer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FeatureCourseDetailBean WHERE containerType = ? AND containerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FeatureCourseDetailBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId because the interface method returns nothing, so
      // the assigned id is neither returned nor written into bean.
      __insertionAdapterOfFeatureCourseDetailBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FeatureCourseDetailBean findByContainer(@NonNull final String containerType,
      @NonNull final String containerId) {
    final String _sql = "SELECT * FROM FeatureCourseDetailBean WHERE containerType = ? AND containerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The @NonNull hints are not enforced here: a null argument binds NULL, and containerType =
    // NULL is never true, so nothing is found.
    if (containerType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerType);
    }
    _argIndex = 2;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfLogoCover = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCover");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final FeatureCourseDetailBean _result;
      // If several rows share the pair, only the first row the cursor yields is returned; if there
      // are none, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new FeatureCourseDetailBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _result.logoCover = _cursor.getString(_cursorIndexOfLogoCover);
        // Undoes the JSON encoding applied in bind, giving back the content list.
        _result.content = ContainerCourseListConverter.fromJson(_cursor.getString(_cursorIndexOfContent));
        _result.containerType = _cursor.getString(_cursorIndexOfContainerType);
        _result.containerId = _cursor.getString(_cursorIndexOfContainerId);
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
  public void deleteByContainer(@NonNull final String containerType,
      @NonNull final String containerId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared DELETE, or a new one if another call holds it, and releases it after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContainer.acquire();
    int _argIndex = 1;
    if (containerType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerType);
    }
    _argIndex = 2;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, so deleting a pair that has no row silently does
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContainer.release(_stmt);
    }
  }
}
