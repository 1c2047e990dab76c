/*
 * Declares Room access to the UnifyUploadBean table: insert or replace a row, delete one entity or
 * every row, and read all rows or a single one.
 */
package app.download.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.rendalor.h2.model.UnifyUploadBean;

import java.util.List;

@Dao
public interface UnifyUploadDao {

    @Insert(onConflict = REPLACE)
    public void insert(UnifyUploadBean todo);

    @Delete
    void delete(UnifyUploadBean todo);

    @Query("delete from UnifyUploadBean")
    void deleteAll();

    @Query("select * from UnifyUploadBean")
    public List<UnifyUploadBean> getAll();

    default List<UnifyUploadBean> queryAll() {
        return getAll();
    }

    /**
     * Without ORDER BY, SQLite decides which row comes back, and the result is null when the table
     * is empty.
     */
    @Query("select * from UnifyUploadBean limit 1")
    public UnifyUploadBean getFirst();
}
