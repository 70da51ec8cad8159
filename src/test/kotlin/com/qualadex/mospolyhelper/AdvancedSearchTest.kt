/*
 * Robolectric tests of the advanced search screen, reached from the schedule's source choice
 * through the add screen. One test checks a teacher and two subjects, searches, and pages to
 * Monday to see which lessons show. The other checks that bulk check and uncheck touch only the
 * rows the search view leaves visible.
 */
package com.qualadex.mospolyhelper

import android.widget.CheckBox
import androidx.appcompat.widget.SearchView
import androidx.viewpager2.widget.ViewPager2
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** Advanced search, opened from the ids screen of the schedule sources. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AdvancedSearchTest {
    @get:Rule
    val stub = StubRule()

    /** From the advanced search screen: opens the list titled [title], none checked, and waits for [row]. */
    private fun MainActivity.openList(title: Int, row: String) {
        // The chip label is the list title with a checked count of 0, so this helper works only
        // while that list has nothing checked.
        val chip = getString(R.string.advanced_search_list, getString(title), 0)
        waitFor { chip in texts() }
        tap(chip)
        waitFor { row in texts() }
    }

    /**
     * The cast fails the test if the view withText returns for the row is not a CheckBox.
     */
    private fun MainActivity.checked(row: String) = (window.decorView.withText(row) as CheckBox).isChecked

    @Test
    fun aTeacherAndSubjectsSearchedShowOnlyThatTeachersLessonsOfThoseSubjects() {
        val activity = launchMain()
        activity.tap(activity.getString(R.string.schedule_choose_source))
        activity.tap(activity.getString(R.string.schedule_users_add))
        activity.tap(activity.getString(R.string.advanced_search))
        activity.openList(R.string.schedule_ids_teachers, "Belova Irina Sergeevna")
        activity.tap("Belova Irina Sergeevna")
        // Back leaves the teacher list so the subject list can be opened next.
        activity.onBackPressed()
        activity.openList(R.string.advanced_search_subjects, "Databases")
        activity.tap("Databases")
        activity.tap("Mathematical Analysis")
        activity.onBackPressed()
        // Waits until the search screen is back and its Search button shows.
        waitFor { activity.getString(R.string.advanced_search_search) in activity.texts() }
        activity.tap(activity.getString(R.string.advanced_search_search))

        // This is the next Monday, or today if today is Monday. The pager moves ahead by the days
        // in between, for example 5 pages from a Wednesday.
        val monday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        val pager = activity.findViewById<ViewPager2>(R.id.schedulePager)
        // The pager has to have pages before its current item can be moved.
        waitFor { pager.adapter!!.itemCount > 0 }
        // false jumps without smooth scrolling, so the target page is current at once.
        pager.setCurrentItem(pager.currentItem + ChronoUnit.DAYS.between(LocalDate.now(), monday).toInt(), false)
        waitFor { monday.format(DateTimeFormatter.ofPattern("EEEE, d MMMM")) in activity.texts() && "Databases" in activity.texts() }
        val shown = activity.texts()
        // Mathematical Analysis was checked too, yet it must not show, and neither may the
        // unchecked subjects; only lessons matching both the teacher and a checked subject remain.
        assertFalse("Programming Basics" in shown || "Mathematical Analysis" in shown || "Physical Education" in shown)
    }

    @Test
    fun checkAllThenUncheckAllFlipsEveryShownRowAndNoHiddenOne() {
        val activity = launchMain()
        activity.tap(activity.getString(R.string.schedule_choose_source))
        activity.tap(activity.getString(R.string.schedule_users_add))
        activity.tap(activity.getString(R.string.advanced_search))
        activity.openList(R.string.schedule_ids_groups, "191-711")
        activity.tap("191-711")
        // setQuery with submit false only changes the text, which is enough for the list to
        // filter. "181" hides the checked group 191-711.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("181", false)
        waitFor { "191-711" !in activity.texts() }

        // Check all checks every row that is shown.
        activity.tap(activity.getString(R.string.advanced_search_check_all))
        assertTrue(activity.checked("181-721") && activity.checked("181-722"))
        activity.tap(activity.getString(R.string.advanced_search_uncheck_all))
        assertFalse(activity.checked("181-721") || activity.checked("181-722"))
        // After unchecking, the button's label is back to check all.
        assertEquals(activity.getString(R.string.advanced_search_check_all), activity.findViewById<android.widget.Button>(R.id.checkAllButton).text)

        activity.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        waitFor { "191-711" in activity.texts() }
        // The hidden row kept its check through both bulk actions.
        assertTrue(activity.checked("191-711"))
    }
}
