/*
 * Sets the indicator's left and right edges for a swipe offset between two tabs. Each edge is
 * interpolated between the two tabs' indicator rectangles with its own easing fraction. Both
 * fractions are 0 at offset 0 and 1 at offset 1, so the indicator matches the start tab and then
 * the end tab exactly.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

/**
 * Moves the two indicator edges at different rates, so the indicator stretches during a swipe and
 * shrinks back when the swipe settles.
 */
public class ElasticTabIndicatorInterpolator extends TabIndicatorInterpolator {

    @Override
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab,
                  float positionOffset, Drawable indicator) {
        // Each rectangle is the indicator's extent for that tab as computed for this tab layout,
        // and only its left and right are used below.
        final RectF startTabRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        final RectF endTabRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);
        // Moving right at offset 0.5, from a tab spanning 0 to 100 to one spanning 200 to 300:
        // left lerps to about 59 and right to about 241. The indicator then spans about 182 pixels
        // instead of 100.
        final float left, right;
        // The edge on the side of travel follows the sine curve and starts fast. The other edge
        // follows easeInSine and starts slowly. At an offset of 0.5, sin gives about 0.71 and
        // easeInSine gives about 0.29.
        if (startTabRect.left < endTabRect.left) {
            // Moving to the right
            left = easeInSine(positionOffset);
            right = (float) Math.sin(positionOffset * Math.PI / 2);
        } else {
            // Moving to the left
            left = (float) Math.sin(positionOffset * Math.PI / 2);
            right = easeInSine(positionOffset);
        }
        // Only the horizontal edges change; top and bottom keep their current values. The int
        // casts drop fractional tab positions.
        indicator.setBounds(
                AnimationUtils.lerp((int) startTabRect.left, (int) endTabRect.left, left),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startTabRect.right, (int) endTabRect.right, right),
                indicator.getBounds().bottom
        );
    }

    /**
     * Maps 0 to 0 and 1 to 1, starting slowly. Values of t outside 0..1 are not clamped.
     */
    public static float easeInSine(float t) {
        // easeInSine(0.5) is 1 minus cos of a quarter pi, about 0.29; at t = 1 it is 1 minus cos
        // of half pi, which is 1.
        return (float) (1 - Math.cos(t * Math.PI / 2));
    }

}
