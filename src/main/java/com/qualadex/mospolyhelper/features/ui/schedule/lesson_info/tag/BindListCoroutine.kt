package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import app.util.Result
suspend fun bindList(fragment: LessonTagsFragment) {
        fragment.viewModel.tags.collect {
            // Non-success results are ignored. On success the tags are shown, then the title,
            // colour and selected tag reset to defaults.
            if (it is Result.Success) {
                val tags = it.data
                fragment.isLoaded = true
                fragment.showTags(tags)
                fragment.viewModel.title.value = ""
                fragment.viewModel.color.value = TagColor.ColorDefault
                fragment.viewModel.selectedTag.value = null
            }
        }
    }
