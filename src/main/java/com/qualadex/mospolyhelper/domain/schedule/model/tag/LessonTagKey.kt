/*
 * Identifies a lesson for tagging by its title, type, teachers and groups plus a weekday and slot
 * order, leaving out auditoriums and dates.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.tag

import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson
import kotlinx.serialization.Serializable
import java.time.DayOfWeek

/**
 * A lesson as a tag refers to it: the lesson's subject, type, teachers and groups at one weekday
 * and time slot.
 */
@Serializable
data class LessonTagKey(
    val title: String,
    val type: String,
    val teachers: List<String>,
    val groups: List<String>,
    val dayOfWeek: DayOfWeek,
    val order: Int
) : java.io.Serializable {
    companion object {
        /**
         * Shares the lesson's lists instead of copying them; lessons that match on all six values
         * give equal keys.
         */
        fun fromLesson(lesson: Lesson, dayOfWeek: DayOfWeek, order: Int) =
            LessonTagKey(lesson.title, lesson.type, lesson.teachers, lesson.groups, dayOfWeek, order)
    }
}
