package adapterwrapper

import androidx.paging.PagingData
import com.qualadex.mospolyhelper.domain.account.students.model.Student
import kotlinx.coroutines.flow.Flow

/**
 * The student portfolios found by a text search, page by page (the data repository that
 * app.data.holder.RepositoryHolder holds).
 */
interface AdapterWrapper {
    fun search(query: String): Flow<PagingData<Student>>
}
