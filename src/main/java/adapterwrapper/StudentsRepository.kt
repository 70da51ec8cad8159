/*
 * Adds a text search to the paged Student list. A caller collects the flow from either method to
 * receive pages.
 */
package adapterwrapper

import androidx.paging.PagingData
import app.data.DataRepository
import com.qualadex.mospolyhelper.domain.account.students.model.Student
import kotlinx.coroutines.flow.Flow

/**
 * The student portfolios, page by page: the data repository that app.data.holder.RepositoryHolder
 * holds, whose [search] narrows them by a text ([pagingData] is the search for any name).
 */
interface StudentsRepository : DataRepository<Student> {
    fun search(query: String): Flow<PagingData<Student>>
}
