/*
 * Turns a search query into a flow of teacher pages. For each page number, the loader asks the
 * client for raw JSON, decodes it into TeachersSearchResult and hands SearchPagingSource the
 * teachers together with the page count. The query is fixed for the life of the returned flow, so
 * a new query needs a new search call.
 */
package teachers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.paging.SearchPagingSource
import com.qualadex.mospolyhelper.domain.account.teachers.model.Teacher
import com.qualadex.mospolyhelper.domain.account.teachers.model.TeachersSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import teachers.api.TeachersClient

/**
 * Searches the teachers by name through [client], one server page per load.
 */
class TeachersSource(private val client: TeachersClient) {
    fun search(query: String): Flow<PagingData<Teacher>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            // The Pager runs this factory again for each new paging source it creates, for example
            // after a refresh, so every source calls the client afresh.
            SearchPagingSource { page ->
                val result = Json.decodeFromString<TeachersSearchResult>(client.getTeachers(query, page))
                result.teachers to result.pageCount
            }
        }.flow

    private companion object {
        const val PAGE_SIZE = 5
    }
}
