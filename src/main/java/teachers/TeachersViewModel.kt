/*
 * Holds the search text and the teacher pages found for it. Each new query value starts a fresh
 * TeachersSource.search, and cachedIn keeps the loaded pages in viewModelScope so returning
 * collectors reuse them.
 */
package teachers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.qualadex.mospolyhelper.domain.account.teachers.model.Teacher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The teachers screen's state: the pages of teachers found for [query].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TeachersViewModel(private val source: TeachersSource) : ViewModel() {
    val query = MutableStateFlow("")

    /**
     * flatMapLatest drops the previous query's pages once a new value arrives, so typing "Iv" then
     * "Iva" cancels the "Iv" search. The initial "" is searched too, and because StateFlow skips
     * equal values, setting the same text again starts nothing.
     */
    val teachers: Flow<PagingData<Teacher>> = query.flatMapLatest { source.search(it) }.cachedIn(viewModelScope)
}
