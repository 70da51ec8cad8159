/*
 * Robolectric tests that drive MainActivity against the server StubRule starts: switching on the
 * empty-lessons option of the schedule widget settings must survive leaving and reopening the
 * settings, and the Wednesday schedule page must then list History and the first pair label. The
 * private helpers build on TestSupport: openWidgetSettings walks to the widget page and waits for
 * it, switchOf finds the switch beside a preference title, and back checks that a toolbar arrow is
 * drawn dark before tapping it, which needs the native graphics mode.
 */
package com.qualadex.mospolyhelper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.time.DayOfWeek

/** The settings and the schedule widget settings, which the schedule's day pages read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val stub = StubRule()

    private fun MainActivity.openWidgetSettings() {
        tap(getString(R.string.settings_title))
        tap(getString(R.string.settings_schedule_widget))
        // tap idles the looper only once, so this keeps pumping it until the widget page lists its
        // title; otherwise switchOf could search a screen that is not there yet.
        waitFor { getString(R.string.settings_show_empty_lessons) in texts() }
    }

    /** The switch of the preference titled [title]. */
    private fun MainActivity.switchOf(title: String): Checkable {
        var row = window.decorView.withText(title)!!
        // The title text has no click listener of its own, so the loop climbs to the nearest
        // ancestor that has one, the preference row, where the switch sits beside the title.
        while (!row.hasOnClickListeners()) row = row.parent as View
        fun find(v: View): Checkable? = v as? Checkable ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(row)!!
    }

    /** Taps the back arrow of [toolbarId]'s toolbar, which shows dark on the bar's light colour. */
    private fun MainActivity.back(toolbarId: Int) {
        val toolbar = findViewById<Toolbar>(toolbarId)
        val arrow = (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }
        val drawn = Bitmap.createBitmap(arrow.width, arrow.height, Bitmap.Config.ARGB_8888).also { arrow.draw(Canvas(it)) }
        // Pixel index i maps to x = i % width and y = i / width (width 24: index 50 is x 2, y 2);
        // only pixels more than half opaque are kept, so the transparent background is not judged.
        val shown = (0 until drawn.width * drawn.height).map { drawn.getPixel(it % drawn.width, it / drawn.width) }.filter { Color.alpha(it) > 128 }
        assertTrue(shown.isNotEmpty() && shown.all { Color.luminance(it) < 0.3f })
        arrow.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aChangedSettingIsKeptAndTheScheduleShowsEmptyLessonsBeforeTheFirst() {
        val activity = launchMain()
        activity.chooseSource("181-721")
        activity.openSection(R.id.utilitiesFragment)
        activity.openWidgetSettings()
        val title = activity.getString(R.string.settings_show_empty_lessons)
        assertFalse(activity.switchOf(title).isChecked)
        activity.tapRow(title)
        activity.back(R.id.bottomAppBar)
        activity.back(R.id.settingsToolbar)
        waitFor { activity.getString(R.string.news_title) in activity.texts() }

        activity.openWidgetSettings()
        // Reopening reads the stored value again, so a checked switch here shows the change was
        // kept, not only shown.
        assertTrue(activity.switchOf(title).isChecked)

        activity.openSection(R.id.scheduleFragment)
        activity.showNext(DayOfWeek.WEDNESDAY)
        assertTrue("History" in activity.texts())
        assertTrue(activity.getString(R.string.schedule_pair, 1) in activity.texts())
    }
}
