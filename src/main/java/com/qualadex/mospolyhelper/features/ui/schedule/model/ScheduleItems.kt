package com.qualadex.mospolyhelper.features.ui.schedule.model

import com.qualadex.mospolyhelper.domain.deadline.model.Deadline
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonTime
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import datefilter.DateFilter
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.TimeGap
import java.time.LocalDate

/**
 * How the day pages are built: empty places before the first lesson, which lessons a date keeps.
 */
data class ScheduleOptions(
    @JvmField val showEmptyLessons: Boolean,
    @JvmField val dateFilter: DateFilter,
    @JvmField val featuresSettings: FeaturesSettings
)

/**
 * Display settings handed through to the day pages and their lessons.
 */
class FeaturesSettings

/**
 * One day page: its items (TimeHeader, LessonItem, BreakItem) in order.
 */
data class DaySchedule(val items: List<Any>, val date: LocalDate, val featuresSettings: FeaturesSettings)

/** The time slot heading the lessons under it. */
data class TimeHeader(val time: LessonTime)

/** A break between two time slots. */
data class BreakItem(val gap: TimeGap)

/**
 * A lesson of a day page with its tags and the deadlines of its subject; [inDateRange] tells
 * whether the day lies within the lesson's dates.
 */
data class LessonItem(
    val lesson: Lesson,
    val time: LessonTime,
    val tags: List<LessonTag>,
    val deadlines: List<Deadline>,
    val dateFilter: DateFilter,
    val featuresSettings: FeaturesSettings,
    val inDateRange: Boolean
)
