/*
 * Update listener that applies an animator's current value to the image of one colour list item:
 * mode 0 sets its foreground tint from an Int colour, and any other mode sets both of its scales
 * from a Float.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import android.animation.ValueAnimator
import android.content.res.ColorStateList

/**
 * Анимация значка цвета в списке.
 */
class ImageAnimationListener(private val mode: Int, private val holder: TagColorAdapter.ColorViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 0 - цвет значка
        // иначе - масштаб значка
        when (mode) {
            0 -> holder.binding.image.foregroundTintList = ColorStateList.valueOf(animation.animatedValue as Int)
            else -> {
                // For any mode but 0 the animator must produce Float values, or this cast throws.
                holder.binding.image.scaleX = animation.animatedValue as Float
                holder.binding.image.scaleY = animation.animatedValue as Float
            }
        }
    }
}
