/*
 * Pushes each frame of a ValueAnimator onto a sheet holder's container, the fixed type choosing
 * tint colour, uniform scale or translationZ elevation.
 */
package ui.sheet

import android.animation.ValueAnimator
import android.content.res.ColorStateList

class SheetAnimationListener(
    private val owner: SheetAdapter.SheetHolder,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Type 0 needs Int values, others Float, or the cast throws; any type besides 0 and 1 sets
        // translationZ.
        when (animationType) {
            0 -> {
                owner.binding.container.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
            }
            1 -> {
                owner.binding.container.scaleX = animator.animatedValue as Float
                owner.binding.container.scaleY = animator.animatedValue as Float
            }
            else -> owner.binding.container.translationZ = (animator.animatedValue as Float)
        }
    }
}
