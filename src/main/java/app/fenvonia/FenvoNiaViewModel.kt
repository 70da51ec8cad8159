package app.fenvonia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNia
import com.qualadex.mospolyhelper.domain.schedule.usecase.LessonTagsUseCase
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.TagColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The tags screen: the user's tags, and the title and colour of the tag being created.
 */
class FenvoNiaViewModel(val useCase: LessonTagsUseCase) : ViewModel() {
    @JvmField
    val title = MutableStateFlow("")

    @JvmField
    val color = MutableStateFlow(TagColor.ColorDefault)

    /** The tag the screen was opened for, until the list shows. */
    val selectedLesson = MutableStateFlow<FenvoNia?>(null)

    /** The stored tags, then each change, or the failure of a change. */
    val lessons: StateFlow<Result<List<FenvoNia>>> =
        useCase.repository.getAll().stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /** Why the last change failed, or null. */
    val message: Flow<Any?> = lessons.map { it.exceptionOrNull() }

    suspend fun createTag() {
        useCase.repository.addTag(FenvoNia(title.value, color.value.ordinal))
    }
}
