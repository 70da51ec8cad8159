package deadline;

import androidx.room.Dao;

/**
 * The `deadlines` table of AppDatabase (rows are domain.deadline.model.Deadline).
 */
@Dao
public interface DeadlineDao {
}
