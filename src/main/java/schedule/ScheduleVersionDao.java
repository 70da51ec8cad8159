/*
 * Room DAO holding one row per userScheduleId; both calls block.
 */
package schedule;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualadex.mospolyhelper.data.schedule.model.ScheduleVersionDb;

/**
 * The download time of each source's schedule. Blocking calls: not on the main thread.
 */
@Dao
public interface ScheduleVersionDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ScheduleVersionDb WHERE userScheduleId = :userScheduleId")
    ScheduleVersionDb getVersion(String userScheduleId);

    /**
     * On a key conflict the old row is replaced, so a source keeps only its latest time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void setVersion(ScheduleVersionDb version);
}
