/*
 * Room DAO for User rows: insert overwrites conflicts and returns the row id, getFirst returns one
 * row or null, deleteAll the removed count.
 */
package app.download.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rendalor.cn.model.bean.User;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(User user);

    @Query("SELECT * FROM User LIMIT 1")
    User getFirst();

    @Query("DELETE FROM User")
    int deleteAll();
}
