/*
 * Checks Schedule.filterByDate on a hand-built schedule of seven day lists, with Sunday at index 0
 * and Wednesday at index 3. shown renders each kept place as its order and its lesson titles, such
 * as "1:ended,current", so one list comparison checks which places and lessons remain for a date
 * and set of flags. The dates sit around the Wednesday lessons' ranges, to cover each flag alone,
 * their combinations, range ends and a day without lessons.
 */
package com.qualadex.mospolyhelper

import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonPlace
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonTime
import datefilter.DateFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/**
 * Schedule.filterByDate over the DateFilter flags: isFrom keeps ended lessons, isInclusive the
 * current ones, isTo those not started; day lists are seven, Sunday first.
 */
class ScheduleFilterByDateTest {

    /**
     * Every lesson shares the same type, teacher, room and group, so only the title and the dates
     * set lessons apart.
     */
    private fun lesson(title: String, from: String, to: String) =
        Lesson(title, "Lecture", listOf("Petrov"), listOf("Av 1"), listOf("181-721"), LocalDate.parse(from), LocalDate.parse(to))

    // Wednesdays: ended 09-01..09-29, current 10-13..10-27, coming 11-03..11-24; one Sunday lesson.
    private val schedule = Schedule(
        List(7) { day ->
            when (day) {
                0 -> listOf(LessonPlace(listOf(lesson("sunday", "2021-09-05", "2021-12-26")), LessonTime(0, false)))
                3 -> listOf(
                    LessonPlace(listOf(lesson("ended", "2021-09-01", "2021-09-29"), lesson("current", "2021-10-13", "2021-10-27")), LessonTime(1, false)),
                    LessonPlace(listOf(lesson("coming", "2021-11-03", "2021-11-24")), LessonTime(3, false))
                )
                else -> emptyList()
            }
        },
        LocalDate.parse("2021-09-01"), LocalDate.parse("2021-12-31")
    )

    private fun shown(date: String, from: Boolean, inclusive: Boolean, to: Boolean) =
        schedule.filterByDate(LocalDate.parse(date), DateFilter(from, inclusive, to))
            .map { place -> "${place.time.order}:" + place.lessons.joinToString(",") { it.title } }

    @Test
    fun keepsLessonsByTheFlags() {
        val all = listOf("1:ended,current", "3:coming")
        // With no flag set nothing is filtered, and the result equals the one with all flags set.
        assertEquals(all, shown("2021-10-13", false, false, false))
        assertEquals(all, shown("2021-10-13", true, true, true))
        assertEquals(listOf("1:ended"), shown("2021-10-13", true, false, false))
        assertEquals(listOf("1:ended,current"), shown("2021-10-13", true, true, false))
        assertEquals(listOf("3:coming"), shown("2021-10-13", false, false, true))
        // 10-27 is the last day of current, which still counts as current; ended is dropped
        // because isFrom is off.
        assertEquals(listOf("1:current", "3:coming"), shown("2021-10-27", false, true, true))
        assertEquals(listOf("1:current"), shown("2021-10-27", false, true, false))
        assertEquals(listOf("1:ended", "3:coming"), shown("2021-10-20", true, false, true))
        // On 11-03 coming starts that very day, so it does not count as ended, while current,
        // which finished 10-27, now does.
        assertEquals(listOf("1:ended,current"), shown("2021-11-03", true, false, false))
        // 2021-10-17 is a Sunday, so the index 0 list applies; 10-18 is a Monday, whose list is
        // empty.
        assertEquals(listOf("0:sunday"), shown("2021-10-17", false, true, false))
        assertEquals(emptyList<String>(), shown("2021-10-18", false, false, false))
        assertEquals(DateFilter(false, true, false), DateFilter.DEFAULT)
    }
}
