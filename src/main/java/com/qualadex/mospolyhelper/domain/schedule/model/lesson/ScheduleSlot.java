package com.qualadex.mospolyhelper.domain.schedule.model.lesson;

/**
 * One slot of a day's schedule: a LessonPlace with its lessons, or a TimeGap between two places.
 */
public interface ScheduleSlot {
}
