/*
 * Declares Room access to FeatureCourseDetailBean rows, each found by the pair containerType and
 * containerId: look one up, insert or replace one, or delete by that pair.
 */
package app.download.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rendalor.h2.model.FeatureCourseDetailBean;

@Dao
public interface FeatureCourseDetailDao {

    @Query("SELECT * FROM FeatureCourseDetailBean WHERE containerType = :containerType AND containerId = :containerId")
    FeatureCourseDetailBean findByContainer(@NonNull String containerType,
                                            @NonNull String containerId);

    /**
     * A row that collides on a unique key is replaced instead of causing an error.
     */
    @Insert(onConflict = REPLACE)
    void insert(FeatureCourseDetailBean bean);

    @Query("DELETE FROM FeatureCourseDetailBean WHERE containerType = :containerType AND containerId = :containerId")
    void deleteByContainer(@NonNull String containerType, @NonNull String containerId);
}
