package app.fenvonia

import app.util.Result
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.FenvoNiaFragment
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.TagColor

suspend fun bindList(fragment: FenvoNiaFragment) {
        fragment.viewModel.lessons.collect {
            // Non-success results are ignored. On success the tags are shown, then the title,
            // colour and selected lesson reset to defaults.
            if (it is Result.Success) {
                val lessons = it.data
                fragment.isLoaded = true
                fragment.showTags(lessons)
                fragment.viewModel.title.value = ""
                fragment.viewModel.color.value = TagColor.ColorDefault
                fragment.viewModel.selectedLesson.value = null
            }
        }
    }
