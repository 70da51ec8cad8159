/*
 * Pairs each of seven consecutive dates starting at weekStart with the number of lessons the
 * schedule keeps on that date under DateFilter.DEFAULT.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.model

import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import datefilter.DateFilter
import java.time.LocalDate

/**
 * One week of the calendar from [weekStart]: its seven days, each with the number of lessons the
 * schedule has on it.
 */
data class WeekItem(val schedule: Schedule, val weekStart: LocalDate) {
    /**
     * Computed once, on first read, and then cached. A day's count sums the lessons of every entry
     * filterByDate returns for it, so for a Monday start the list runs Monday to Sunday.
     */
    val days: List<Pair<LocalDate, Int>> by lazy {
        (0L until 7L).map { weekStart.plusDays(it) }
            .map { day -> day to schedule.filterByDate(day, DateFilter.DEFAULT).sumOf { it.lessons.size } }
    }
}
