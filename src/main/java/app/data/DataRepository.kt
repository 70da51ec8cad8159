/*
 * Declares one method, which StudentsRepository inherits by extending this interface for Student.
 */
package app.data

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * A paged list of [T]: every call to [pagingData] starts a new pager over it.
 */
interface DataRepository<T : Any> {
    fun pagingData(): Flow<PagingData<T>>
}
