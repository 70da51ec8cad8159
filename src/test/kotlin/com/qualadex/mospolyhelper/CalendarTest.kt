/*
 * Robolectric tests of the schedule's source list and calendar. One test checks that the ids
 * screen lists groups, teachers and auditoriums along with a group's info line. The other opens a
 * group's calendar, compares its weeks with the date range read through ScheduleUseCase, and taps
 * a day.
 */
package com.qualadex.mospolyhelper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ScheduleUseCase
import app.util.Result
import com.qualadex.mospolyhelper.domain.schedule.model.StudentScheduleSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter

/** The calendar of the selected schedule; the ids screen with the group info. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CalendarTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun theIdsScreenListsTheStubsIdsAndEachGroupsInfo() {
        val activity = launchMain()
        activity.tap(activity.getString(R.string.schedule_choose_source))
        activity.tap(activity.getString(R.string.schedule_users_add))
        // Waits until the list has loaded far enough to show "Gym".
        waitFor { "Gym" in activity.texts() }
        val shown = activity.texts()
        assertTrue(shown.containsAll(listOf("Groups", "181-721", "181-722", "Teachers", "Egorov Pavel Andreevich", "Auditoriums", "B 301")))
        // The group's full info line must be among the shown texts.
        assertTrue("54.03.01 Design, Graphic Design; course 2, Full-time, 18 students" in shown)
    }

    @Test
    fun theCalendarOfTheSelectedGroupShowsTheWeeksOfItsDateRange() {
        val activity = launchMain()
        activity.chooseSource("181-722")
        activity.tap(activity.getString(R.string.schedule_calendar))
        val weeks = activity.findViewById<RecyclerView>(R.id.calendarWeeks)
        // Both the item count and the laid-out rows are awaited, because the test reads the row
        // views.
        waitFor { weeks.adapter!!.itemCount > 0 && weeks.childCount > 0 }
        val schedule = runBlocking {
            // The schedule flow may emit other results first; first waits for a Success.
            GlobalContext.get().get<ScheduleUseCase>().schedule(StudentScheduleSource("181-722", "181-722"))
                .first { it is Result.Success }.getOrNull()!!
        }
        // with(MONDAY) moves to the Monday of dateFrom's own week, which is the same day or
        // earlier.
        val first = schedule.dateFrom.with(DayOfWeek.MONDAY)
        val last = first.plusWeeks(weeks.adapter!!.itemCount - 1L)
        // dateTo must fall within the last row's week: on or after its Monday and before the
        // following one. For example, 16 rows put last at first plus 15 weeks.
        assertTrue(!schedule.dateTo.isBefore(last) && schedule.dateTo.isBefore(last.plusWeeks(1)))
        // The group has two lessons on Mondays.
        val monday = "Mon\n${first.format(DateTimeFormatter.ofPattern("d.MM"))}\n2"
        // The first cell of the first row is that Monday: the day name, its d.MM date and the
        // lesson count.
        assertEquals(monday, ((weeks.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())

        // A tapped day is the day the schedule opens at: the second week's Friday.
        ((weeks.getChildAt(1) as ViewGroup).getChildAt(4) as TextView).performClick()
        // Child 4 of row 1 is the second week's Friday, which is first plus 7 plus 4 days.
        waitFor { first.plusDays(11).format(DateTimeFormatter.ofPattern("EEEE, d MMMM")) in activity.texts() }
        // Tapping a day also closes the calendar.
        assertTrue(activity.findViewById<View?>(R.id.calendarWeeks) == null)
    }
}
