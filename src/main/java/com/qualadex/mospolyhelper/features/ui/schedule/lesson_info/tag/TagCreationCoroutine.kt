/*
 * Asks the fragment's view model to create a tag.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

suspend fun startTagCreation(fragment: LessonTagsFragment) {
        fragment.viewModel.createTag()
    }
