/*
 * Shows or hides the message line from the view model's message flow: a TagSaveException is turned
 * into text and shown, and any other value clears and hides the line.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import com.qualadex.mospolyhelper.domain.schedule.model.tag.TagError
import app.tags.TagSaveException
import app.util.ViewUtils.gone
import app.util.ViewUtils.visible
import com.qualadex.mospolyhelper.R
suspend fun LessonTagsFragment.bindMessage() {
        viewModel.message.collect { it ->
            if (it is TagSaveException) {
                viewBinding.textviewMessage.setText(
                    when (it.reason) {
                        TagError.EmptyTitle -> getString(R.string.tag_with_empty_title)
                        TagError.AlreadyExist -> getString(R.string.tag_with_title_exist)
                        else -> it.reason.toString()
                    }
                )
                visible(viewBinding.textviewMessage)
            } else {
                viewBinding.textviewMessage.text = ""
                gone(viewBinding.textviewMessage)
            }
        }
    }
