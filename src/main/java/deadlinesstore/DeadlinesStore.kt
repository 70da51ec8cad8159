/*
 * Mirrors account deadlines into the local deadlines table through DeadlineDao, running the
 * blocking calls on the IO dispatcher. keep reads the stored times first, then replaces all rows
 * in one transaction.
 */
package deadlinesstore

import com.qualadex.mospolyhelper.domain.deadline.model.Deadline
import deadline.DeadlineDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline as AccountDeadline

/**
 * The account's deadlines kept in the app's database (table `deadlines`) for the schedule's lessons,
 * each with the time set in the deadline sheet.
 */
class DeadlinesStore(private val dao: DeadlineDao) {

    suspend fun getAll(): List<Deadline> = withContext(Dispatchers.IO) { dao.getDeadlines() }

    /**
     * Makes the table hold [deadlines]: a deadline takes its time from [times], else keeps the one
     * it had (none for a new one).
     */
    suspend fun keep(deadlines: List<AccountDeadline>, times: Map<Int, String> = emptyMap()) = withContext(Dispatchers.IO) {
        // For example, with stored {3: "10:00"}, times {5: "12:00"} and incoming ids 3, 5 and 7,
        // the rows get "10:00", "12:00" and "". A stored deadline missing from the incoming list
        // is dropped along with its time.
        val kept = dao.getDeadlines().associate { it.id to it.time }
        dao.setDeadlines(deadlines.map {
            Deadline(it.id, it.name, it.description, it.completed, it.pinned, it.date, times[it.id] ?: kept[it.id].orEmpty(), it.importance)
        })
    }
}
