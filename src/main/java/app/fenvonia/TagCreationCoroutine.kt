package app.fenvonia

import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.FenvoNiaFragment

suspend fun startTagCreation(fragment: FenvoNiaFragment) {
        // This only forwards to the view model and leaves fragment state unchanged.
        fragment.viewModel.createTag()
    }
