/*
 * Deletes one tag through the repository, which it reaches through the fragment's view model when
 * called; remove() is a suspend function and must run in a coroutine.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag

class LessonTagRemoveCoroutine(
    private val fragment: LessonTagsFragment,
    private val tag: LessonTag,
) {

    suspend fun remove() {
        // Unlike the toggle, no lesson key is passed; the tag is identified by its title only.
        fragment.viewModel.useCase.repository.removeTag(tag.title)
    }

}
