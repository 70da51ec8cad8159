/*
 * Exercises lesson tags from the schedule. Each test selects group 181-721, pages to next Monday
 * and opens Mathematical Analysis's info, its tags and then the new tag's editor. monday, openTags
 * and save must run in that order, because each one starts from the screen the previous one left.
 * save types a title, taps save and then waits on the caller's condition. The h1200dp qualifier
 * gives a tall screen, so more of a day's rows fit on it. The checks cover the tag's red
 * background span, the #exam text on the day page, deletion, and the refusal messages for an empty
 * or duplicate title.
 */
package com.qualadex.mospolyhelper

import android.app.AlertDialog
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.TagColor
import com.qualadex.mospolyhelper.features.ui.schedule.DayPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** A lesson's info and its tags. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LessonTagsTest {
    @get:Rule
    val stub = StubRule()

    /** Pages to next Monday's page, which has Mathematical Analysis. */
    private fun MainActivity.monday(): List<String> {
        // The pager may be absent or still empty until the schedule arrives, so a missing adapter
        // counts as zero pages.
        waitFor { (findViewById<ViewPager2?>(R.id.schedulePager)?.adapter?.itemCount ?: 0) > 0 }
        val pager = findViewById<ViewPager2>(R.id.schedulePager)
        val monday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        val firstDay = (pager.adapter as DayPagerAdapter).days!!.schedule.dateFrom
        // The page index is the day count from the schedule's dateFrom, which takes the pager to
        // hold one page per day. For example, dateFrom 2021-09-01 and Monday 2021-09-06 give page
        // 5.
        pager.setCurrentItem(ChronoUnit.DAYS.between(firstDay, monday).toInt(), false)
        waitFor { "Mathematical Analysis" in texts() }
        return texts()
    }

    /** From a day page: Mathematical Analysis's info, then its tags, then the new tag's editor. */
    private fun MainActivity.openTags() {
        tapRow("Mathematical Analysis")
        tap(getString(R.string.lesson_info_tags))
        tap(getString(R.string.lesson_tags_new))
    }

    private fun MainActivity.save(title: String, done: () -> Boolean) {
        findViewById<TextView>(R.id.titleInput).text = title
        tap(getString(R.string.lesson_tags_save))
        waitFor(condition = done)
    }

    private fun MainActivity.message() = findViewById<TextView>(R.id.textviewMessage)

    private fun MainActivity.tagCount() = findViewById<RecyclerView>(R.id.tagList).adapter!!.itemCount

    @Test
    fun aRedTagAddedToALessonShowsOnItsDayPageUntilItIsDeleted() {
        val activity = launchMain()
        activity.chooseSource("181-721")
        activity.monday()
        activity.openTags()
        // The color's ordinal is used as its adapter position, so the color list must follow
        // TagColor's declaration order; the holder is null if that row is not laid out.
        activity.findViewById<RecyclerView>(R.id.colorList).findViewHolderForAdapterPosition(TagColor.ColorRed.ordinal)!!
            .itemView.performClick()
        activity.save("exam") { activity.tagCount() == 1 }
        val tag = activity.window.decorView.withText("exam") as TextView
        // single() also checks that exactly one background span colours the tag's text.
        val span = (tag.text as Spanned).let { it.getSpans(0, it.length, BackgroundColorSpan::class.java).single() }
        assertEquals(activity.getColor(R.color.tag_red), span.backgroundColor)
        // Tapping the tag selects it for the lesson. The first back returns to the lesson info,
        // which must then show #exam, and the second back returns to the day page.
        activity.tap("exam")
        activity.onBackPressed()
        waitFor { "#exam" in activity.texts() }
        activity.onBackPressed()
        assertTrue("#exam" in activity.monday())

        activity.openTags()
        waitFor { activity.window.decorView.withText("exam") != null }
        activity.window.decorView.withText("exam")!!.performLongClick()
        // Idling the main looper lets the long-click's menu dialog show before it is looked up.
        ShadowLooper.idleMainLooper()
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        waitFor { activity.tagCount() == 0 }
        activity.onBackPressed()
        activity.onBackPressed()
        assertFalse("#exam" in activity.monday())
    }

    @Test
    fun anEmptyOrExistingTitleIsRefusedWithItsMessage() {
        val activity = launchMain()
        activity.chooseSource("181-721")
        activity.monday()
        activity.openTags()
        // Each save waits on the message view's visibility: it is shown after a refusal and hidden
        // after an accepted title.
        activity.save("") { activity.message().isShown }
        assertEquals(activity.getString(R.string.tag_with_empty_title), activity.message().text.toString())
        activity.save("exam") { !activity.message().isShown }
        // "Exam" differs from the saved "exam" only in case and is still refused, so the title
        // check ignores case; the tag count stays at one.
        activity.save("Exam") { activity.message().isShown }
        assertEquals(activity.getString(R.string.tag_with_title_exist), activity.message().text.toString())
        assertEquals(1, activity.tagCount())
    }
}
