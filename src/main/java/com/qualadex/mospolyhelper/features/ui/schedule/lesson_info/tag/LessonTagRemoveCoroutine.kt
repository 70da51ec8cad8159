package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag

class LessonTagRemoveCoroutine(
    private val fragment: LessonTagsFragment,
    private val tag: LessonTag,
) {

    suspend fun remove() {
        val viewModel = fragment.viewModel
        var useCase = viewModel.useCase
        val tagEntity = tag.title
        // Unlike the toggle, no lesson key is passed; the tag is identified by its title only.
        useCase.repository.removeTag(tagEntity)
    }

}
