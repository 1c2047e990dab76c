/*
 * Declares the Room queries over the DownloadWrapper table, keyed by the pkg column: insert a row,
 * read rows by pkg or by state, update state and progress for one or several pkgs, and delete by
 * pkg.
 */
package app.download.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rendalor.h2.model.DownloadWrapper;

import java.util.List;

@Dao
public interface DownloadWrapperDao {

    @Query("UPDATE DownloadWrapper SET state = :state WHERE pkg in (:pkg)")
    int updateStateByPkgs(int state, String... pkg);

    @Insert(onConflict = REPLACE)
    long insert(DownloadWrapper downloadWrapper);

    @Query("SELECT * FROM DownloadWrapper WHERE pkg = :pkg LIMIT 1")
    DownloadWrapper findByPkg(String pkg);

    /**
     * Holds just the two columns that getStateProgress selects; Room fills the public fields by
     * matching the column names state and progress.
     */
    static class StateProgress {
        public int state;
        public int progress;
    }

    //这里用到了上面的StateProgress对象
    @Query("SELECT state,progress FROM DownloadWrapper WHERE pkg =:pkg")
    StateProgress getStateProgress(String pkg);

    @Query("DELETE FROM DownloadWrapper WHERE pkg = :pkg")
    int deleteByPkg(String pkg);

    /**
     * Has no Room annotation, so the implementing class supplies its body.
     */
    void saveWrapper(DownloadWrapper data);

    @Query("SELECT * FROM DownloadWrapper WHERE state = :state")
    List<DownloadWrapper> findByState(int state);

    @Query("UPDATE DownloadWrapper SET state = :state,progress = :progress WHERE pkg = :pkg")
    int updateStateAndProgress(int state, int progress, String pkg);
}
