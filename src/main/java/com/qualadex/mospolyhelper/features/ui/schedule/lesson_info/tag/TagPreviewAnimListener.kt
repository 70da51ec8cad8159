/*
 * Update listener that feeds one channel of the preview colour animation into the fragment: mode 0
 * stores the background colour, any other mode stores the text colour, and both then rebuild the
 * preview text from the current title or the sample string.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import android.animation.ValueAnimator
import com.qualadex.mospolyhelper.R
/**
 * Анимация цвета предпросмотра тэга.
 */
class TagPreviewAnimListener(private val mode: Int, private val fragment: LessonTagsFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 0 - фон
        // иначе - текст
        when (mode) {
            0 -> {
                with(fragment) {
                    // The preview is rebuilt with the other colour as it is stored, so two
                    // listeners running together each change only their own channel.
                    backgroundColor = animation.animatedValue as Int
                    viewBinding.preview.text = styledTitle(
                        if (viewModel.title.value.isEmpty()) getString(R.string.schedule_lesson_tag_example)
                        else viewModel.title.value, textColor, backgroundColor
                    )
                }
            }
            else -> {
                with(fragment) {
                    textColor = animation.animatedValue as Int
                    viewBinding.preview.text = styledTitle(
                        if (viewModel.title.value.isEmpty()) getString(R.string.schedule_lesson_tag_example)
                        else viewModel.title.value, textColor, backgroundColor
                    )
                }
            }
        }
    }
}
