/*
 * Declares the queries Room implements for the deadlines table: read all rows, delete all rows,
 * bulk insert, and a replace that combines the delete and the insert.
 */
package deadline;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.qualadex.mospolyhelper.domain.deadline.model.Deadline;

import java.util.List;

/**
 * The `deadlines` table of AppDatabase (rows are domain.deadline.model.Deadline). Blocking calls:
 * not on the main thread.
 */
@Dao
public interface DeadlineDao {
    @Query("SELECT * FROM deadlines")
    List<Deadline> getDeadlines();

    @Query("DELETE FROM deadlines")
    void deleteDeadlines();

    @Insert
    void insertDeadlines(List<Deadline> deadlines);

    /**
     * Replaces every row by [deadlines], in one transaction.
     */
    @Transaction
    default void setDeadlines(List<Deadline> deadlines) {
        // Delete runs before insert, so the table ends up holding exactly the given list; an empty
        // list leaves the table empty.
        deleteDeadlines();
        insertDeadlines(deadlines);
    }
}
