/*
 * Keeps the tags screen's state across configuration changes. It holds the editor's title and
 * colour as mutable state flows, the requested tag, and the repository's tags shared eagerly in
 * viewModelScope. createTag reads the title and colour at call time, so whatever the editor last
 * wrote into them is what gets stored.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.domain.schedule.usecase.LessonTagsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The tags screen: the user's tags, and the title and colour of the tag being created.
 */
class LessonTagsViewModel(val useCase: LessonTagsUseCase) : ViewModel() {
    @JvmField
    val title = MutableStateFlow("")

    @JvmField
    val color = MutableStateFlow(TagColor.ColorDefault)

    /** The tag the screen was opened for, until the list shows. */
    val selectedTag = MutableStateFlow<LessonTag?>(null)

    /** The stored tags, then each change, or the failure of a change. */
    val tags: StateFlow<Result<List<LessonTag>>> =
        useCase.repository.getAll().stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /** Why the last change failed, or null. */
    val message: Flow<Any?> = tags.map { it.exceptionOrNull() }

    suspend fun createTag() {
        // The colour is stored as its enum ordinal, so the order of TagColor's entries decides
        // which colour a saved tag shows.
        useCase.repository.addTag(LessonTag(title.value, color.value.ordinal))
    }
}
