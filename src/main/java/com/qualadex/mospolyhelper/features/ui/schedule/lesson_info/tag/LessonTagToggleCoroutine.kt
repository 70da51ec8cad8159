/*
 * Adds a tag to a lesson or takes it off, as one suspend call. It reaches the repository through
 * the fragment's view model when called. LessonTagsAdapter builds one of these for each check-box
 * change and runs it in the fragment's lifecycleScope.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTagKey

class LessonTagToggleCoroutine(
    private val fragment: LessonTagsFragment,
    private val tag: LessonTag,
    private val key: LessonTagKey,
    private val enable: Boolean,
) {

    suspend fun toggle() {
        // enable picks the direction: true attaches the tag's title to the lesson under key, false
        // detaches it.
        if (enable) {
            fragment.viewModel.useCase.repository.addTagToLesson(tag.title, key)
        } else {
            fragment.viewModel.useCase.repository.removeTagFromLesson(tag.title, key)
        }
    }

}
