/*
 * Turns the search text into paged students and applies the filter on top. A new query starts a
 * new repository search whose pages are cached in viewModelScope, while a filter change only
 * re-filters those cached pages. The repository comes out of the holder by a cast made once at
 * construction, which throws ClassCastException if the holder's repository is another type.
 */
package viewmodels

import adapterwrapper.StudentsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.data.holder.RepositoryHolder
import com.qualadex.mospolyhelper.domain.account.students.model.Student
import com.qualadex.mospolyhelper.features.ui.account.students.other.FilterEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The portfolios search screen's state: the pages found for [query], narrowed by [filter] (an empty
 * list of a filter field lets every value through).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StudentsViewModel(holder: RepositoryHolder) : ViewModel() {
    /** StudentsDataModule puts the portfolios' StudentsRepository in the holder. */
    private val repository = holder.repository as StudentsRepository

    val query = MutableStateFlow("")
    val filter = MutableStateFlow(FilterEntity(emptyList(), emptyList(), emptyList()))

    /**
     * cachedIn sits before the filter, so changing filter reuses the loaded pages instead of
     * searching again. flatMapLatest cancels the pages of a replaced query.
     */
    private val found = query.flatMapLatest { repository.search(it) }.cachedIn(viewModelScope)

    /**
     * combine emits the latest of both whenever either side changes. filter already has a value,
     * so the first pages pass through at once.
     */
    val students: Flow<PagingData<Student>> = found.combine(filter) { data, filter ->
        data.filter { filter.matches(it) }
    }

    /**
     * An empty field lets every value through. With courses [2] and form and type empty, only
     * course-2 students pass; with all three empty, every student does.
     */
    private fun FilterEntity.matches(student: Student) =
        (courses.isEmpty() || student.course in courses) &&
            (form.isEmpty() || student.form in form) &&
            (type.isEmpty() || student.type in type)
}
