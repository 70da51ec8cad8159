/*
 * Keeps the colour picker and tag preview in step with the view model's colour flow. Each emitted
 * colour marks the matching list holder as selected, then two 200 ms ARGB animations run together,
 * fading the preview background and text from selectedColor to the new colour through
 * TagPreviewAnimListener.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.util.Log
suspend fun LessonTagsFragment.bindColor() {
        viewModel.color.collect {
            val adapter =
                (viewBinding.colorList.adapter as TagColorAdapter)
            adapter.selectedIndex = it.ordinal
            val colorElementsIterator =
                adapter.holders.iterator()
            try {
                while (colorElementsIterator.hasNext()) {
                    val holder =
                        colorElementsIterator.next() ?: continue
                    // Holders are matched by adapter position against the enum ordinal, so the
                    // list order must follow TagColor's order.
                    holder.setSelectedState(holder.adapterPosition == it.ordinal)
                }
            } catch (e: Exception) {
                Log.e(
                    TagColorAdapter::class.java.simpleName,
                    "WeakReference exception",
                    e
                )
            }

            val animBg = ValueAnimator.ofObject(
                ArgbEvaluator(),
                requireContext().getColor(selectedColor.backgroundColor),
                requireContext().getColor(it.backgroundColor)
            )
            animBg.duration = 200
            animBg.addUpdateListener(
                TagPreviewAnimListener(
                    0,
                    this
                )
            )
            val animText = ValueAnimator.ofObject(
                ArgbEvaluator(),
                requireContext().getColor(selectedColor.textColor),
                requireContext().getColor(it.textColor)
            )
            animText.duration = 200
            animText.addUpdateListener(
                TagPreviewAnimListener(
                    1,
                    this
                )
            )

            colorAnimator = AnimatorSet().apply {
                playTogether(animBg, animText)
                start()
            }

            // Set last because both animators above read selectedColor as their start colour.
            selectedColor = it
        }
    }
