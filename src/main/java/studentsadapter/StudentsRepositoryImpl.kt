/*
 * Each search builds a new Pager whose paging source fetches and decodes one page per load; the
 * returned flow is cold, so loading starts on collection.
 */
package studentsadapter

import adapterwrapper.StudentsRepository
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.paging.SearchPagingSource
import com.qualadex.mospolyhelper.domain.account.students.model.Student
import com.qualadex.mospolyhelper.domain.account.students.model.StudentsSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import students.heroku.StudentsHerokuClient

/**
 * Searches the student portfolios through [client], one server page per load.
 */
class StudentsRepositoryImpl(private val client: StudentsHerokuClient) : StudentsRepository {
    /**
     * The unfiltered list is the search for an empty query.
     */
    override fun pagingData() = search("")

    override fun search(query: String): Flow<PagingData<Student>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            // Pairs each page's portfolios with the server's page count; undecodable JSON throws
            // inside the load.
            SearchPagingSource { page ->
                val result = Json.decodeFromString<StudentsSearchResult>(client.getStudents(query, page))
                result.portfolios to result.pageCount
            }
        }.flow

    private companion object {
        /**
         * Only a hint to Paging; the request carries the page index, not this size.
         */
        const val PAGE_SIZE = 5
    }
}
