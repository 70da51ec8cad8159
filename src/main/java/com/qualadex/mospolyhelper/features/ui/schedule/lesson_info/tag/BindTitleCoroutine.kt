/*
 * Mirrors the view model's title into the preview, where an empty title shows a sample string, and
 * into the input field.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import com.qualadex.mospolyhelper.R
suspend fun LessonTagsFragment.bindTitle() {
        viewModel.title.collect {
            with(viewBinding) {
                preview.text =
                    styledTitle(
                        it.ifEmpty { getString(R.string.schedule_lesson_tag_example) },
                        textColor,
                        backgroundColor
                    )

                // The field is written only when it differs, which leaves text the user has
                // already typed untouched.
                if (this.titleInput.text.toString() != it) {
                    this.titleInput.setText(it)
                }
            }
        }
    }
