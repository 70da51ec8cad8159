/*
 * Downloads raw timetables from the schedule server and turns them into Schedule objects.
 * ScheduleApi sends one request per call, with a session flag and a group, teacher or auditorium
 * id chosen by the source's type, and it reports download progress. ScheduleParser merges the
 * semester and session answers, filters each lesson, and lays the lessons out by weekday and
 * lesson number. ScheduleRemoteDataSource only pairs an API with a parser.
 */
package app.schedule.remote

import app.support.CommonUtils.containsAny
import app.support.CommonUtils.containsString
import com.qualadex.mospolyhelper.data.schedule.model.api.ApiSchedule
import com.qualadex.mospolyhelper.domain.schedule.model.AuditoriumScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.Schedule
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.StudentScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.TeacherScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonPlace
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonTime
import io.ktor.client.HttpClient
import io.ktor.client.features.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable
import java.util.TreeMap

const val SCHEDULE_HOST = "https://helper-api.example"

/**
 * The schedule server's answers for one schedule source ([api]) and how they become a Schedule
 * ([parser]).
 */
class ScheduleRemoteDataSource(val api: ScheduleApi, val parser: ScheduleParser = ScheduleParser())

/**
 * Downloads the semester or session timetable of a group, a teacher or an auditorium: one
 * ApiSchedule per group that has lessons there. Any other source (or null) gets every group's.
 */
class ScheduleApi(private val client: HttpClient, private val source: ScheduleSource?) {
    suspend fun download(isSession: Boolean, onProgress: (Float) -> Unit): List<ApiSchedule> =
        client.get("$SCHEDULE_HOST/account/schedule") {
            // The same endpoint serves both timetables, and this flag is what tells them apart.
            parameter("session", isSession)
            when (source) {
                is StudentScheduleSource -> parameter("group", source.id)
                is TeacherScheduleSource -> parameter("teacher", source.id)
                is AuditoriumScheduleSource -> parameter("auditorium", source.id)
                else -> Unit
            }
            // Example: 512 of 2048 bytes read reports 0.25. When the total is unknown or zero, no
            // ratio is reported.
            onDownload { read, total -> if (total > 0) onProgress(read.toFloat() / total) }
        }
}

/** The ids a schedule source is picked from. */
@Serializable
data class ScheduleIds(val groups: List<String>, val teachers: List<String>, val auditoriums: List<String>)

/**
 * ApiSchedule grids are keyed by ISO day of week ("1" = Monday) and then by lesson number from 1.
 * The Schedule gets seven day lists, Sunday first, each place holding the lessons of one number.
 * Non-empty [titles] keep only the lessons of those subjects.
 */
class ScheduleParser(private val titles: Collection<String> = emptyList()) {
    /**
     * Keeps the lessons that match every non-empty id collection: groups, teachers, rooms and
     * lesson types by name, and the titles. The answers carry no departments, so [departmentIds]
     * selects nothing.
     */
    fun parse(
        semester: List<ApiSchedule>,
        session: List<ApiSchedule>,
        groupIds: Collection<String>,
        departmentIds: Collection<String>,
        teacherIds: Collection<String>,
        roomIds: Collection<String>,
        lessonTypeIds: Collection<String>
    ): Schedule {
        // Index 0 is Sunday, and each TreeMap keeps lesson places sorted by their zero-based
        // number.
        val days = List(7) { TreeMap<Int, MutableList<Lesson>>() }
        // Semester and session lessons land in the same grid, with semester lessons first within
        // each place.
        for (api in semester + session) {
            // A null grid contributes nothing.
            for ((day, numbers) in api.grid.orEmpty()) {
                for ((number, lessons) in numbers) {
                    for (apiLesson in lessons) {
                        // Teachers arrive as one comma-separated string, which is split into names
                        // with blank entries dropped. The lesson's group is the answer's group, if
                        // there is one.
                        val lesson = Lesson(
                            apiLesson.subject, apiLesson.type, apiLesson.teacher.split(", ").filter(String::isNotBlank),
                            apiLesson.auditoriums.map { room -> room.title }, listOfNotNull(api.group), apiLesson.dateStart, apiLesson.dateFinish
                        )
                        if (admits(lesson, groupIds, teacherIds, roomIds, lessonTypeIds)) {
                            // Example: day "7" maps to index 0 (Sunday), day "1" to index 1, and
                            // lesson number "1" to order 0. A non-numeric key throws
                            // NumberFormatException.
                            days[day.toInt() % 7].getOrPut(number.toInt() - 1) { mutableListOf() }.add(lesson)
                        }
                    }
                }
            }
        }
        // Each day becomes its places in ascending order, and each place is timed by its
        // zero-based number.
        return Schedule.Companion().create(days.map { places -> places.map { (order, lessons) -> LessonPlace(lessons, LessonTime(order, false)) } })
    }

    /** Whether [lesson] matches every non-empty collection: groups, teachers, rooms, lesson types, titles. */
    fun admits(
        lesson: Lesson,
        groupIds: Collection<String>,
        teacherIds: Collection<String>,
        roomIds: Collection<String>,
        lessonTypeIds: Collection<String>
    ): Boolean {
        // Groups, teachers and rooms are lists matched with containsAny; type and title are single
        // strings matched with containsString.
        return containsAny(groupIds, lesson.groups) && containsAny(teacherIds, lesson.teachers) &&
            containsAny(roomIds, lesson.auditoriums) && containsString(lessonTypeIds, lesson.type) &&
            containsString(titles, lesson.title)
    }
}
