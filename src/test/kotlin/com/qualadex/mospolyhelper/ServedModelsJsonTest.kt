/*
 * Pins the JSON shape of the app's serialized models. roundTrip decodes a literal with the default
 * Json, asserts that encoding the result gives back the very same text, and returns the value for
 * field checks. The default Json rejects unknown keys, writes keys in declaration order and leaves
 * out properties still holding their defaults. A renamed key, a reordered property or a changed
 * default therefore fails here. Each test then reads the decoded fields to tie every JSON key to
 * its Kotlin property, including keys whose property names differ.
 */
package com.qualadex.mospolyhelper

import com.qualadex.mospolyhelper.data.schedule.model.api.ApiSchedule
import com.qualadex.mospolyhelper.data.utilities.news.model.NewsResponse
import com.qualadex.mospolyhelper.domain.account.auth.model.JwtModel
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import com.qualadex.mospolyhelper.domain.account.marks.model.Marks
import com.qualadex.mospolyhelper.domain.account.messaging.model.MessageSend
import com.qualadex.mospolyhelper.domain.account.payments.model.Payments
import com.qualadex.mospolyhelper.domain.account.teachers.model.TeachersSearchResult
import com.qualadex.mospolyhelper.domain.schedule.model.AdvancedSearchScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleFilters
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import com.qualadex.mospolyhelper.domain.schedule.model.info.GroupsInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import com.qualadex.mospolyhelper.domain.account.group_marks.model.Student as SheetStudent
import com.qualadex.mospolyhelper.domain.account.group_marks.model.Teacher as SheetTeacher

/**
 * The JSON the servers send (and the app sends), with its exact keys: decoded with the default
 * strict Json, and encoded back to the same text.
 */
class ServedModelsJsonTest {

    /**
     * A literal must list its keys in the properties' declaration order. A property left at its
     * default is dropped on encoding, so the literal must either leave it out or give it a
     * non-default value.
     */
    private inline fun <reified T> roundTrip(json: String): T {
        val value = Json.decodeFromString<T>(json)
        assertEquals(json, Json.encodeToString(value))
        return value
    }

    @Test
    fun marks() {
        // Two nested string-keyed maps lead to the lists of entries, and an empty list under "2"
        // survives the round trip.
        val marks = roundTrip<Marks>("""{"marks":{"1":{"1":[{"subject":"Math","loadType":"exam","mark":"5"}],"2":[]}}}""")
        val mark = marks.marks.getValue("1").getValue("1").single()
        assertEquals(listOf("Math", "exam", "5"), listOf(mark.subject, mark.loadType, mark.mark))
        assertEquals(emptyList<Any>(), marks.marks.getValue("1").getValue("2"))
    }

    @Test
    fun authAndDeadlines() {
        val jwt = roundTrip<JwtModel>("""{"accessToken":"a","refreshToken":"r"}""")
        assertEquals("a" to "r", jwt.accessToken to jwt.refreshToken)
        val deadline = roundTrip<Deadline>(
            """{"id":1,"name":"Essay","description":"d","pinned":true,"date":"2021-05-01","completed":false,"importance":2}"""
        )
        // One equality check covers every field, in the order Deadline's constructor takes them.
        assertEquals(Deadline(1, "Essay", "d", true, "2021-05-01", false, 2), deadline)
    }

    @Test
    fun groupMarks() {
        val mark = roundTrip<GradeSheetMark>("""{"name":"Ivanov","mark":"5"}""")
        assertEquals("Ivanov" to "5", mark.name to mark.mark)
        // The key name fills studentName here and teacherName for SheetTeacher, so these property
        // names differ from the JSON.
        val student = roundTrip<SheetStudent>("""{"name":"Ivanov","mark":"5","ticket":"t1","recordBook":"rb","blocked":true}""")
        assertEquals(listOf("Ivanov", "5", "t1", "rb", true),
            listOf(student.studentName, student.mark, student.ticket, student.recordBook, student.blocked))
        val teacher = roundTrip<SheetTeacher>("""{"uid":"u1","name":"Petrov","signed":true}""")
        assertEquals(listOf("u1", "Petrov", true), listOf(teacher.uid, teacher.teacherName, teacher.signed))
    }

    @Test
    fun messageSend() {
        assertEquals(listOf("a.pdf"), roundTrip<MessageSend>("""{"dialogKey":"k","message":"hi","fileNames":["a.pdf"]}""").fileNames)
        // An explicit null for fileNames decodes to null and is written back, so the property
        // cannot default to null; otherwise encoding would drop it and the texts would differ.
        val noFiles = roundTrip<MessageSend>("""{"dialogKey":"k","message":"hi","fileNames":null}""")
        assertEquals("k" to "hi", noFiles.dialogKey to noFiles.message)
        assertNull(noFiles.fileNames)
    }

    @Test
    fun payments() {
        val payments = roundTrip<Payments>(
            """{"contracts":{"dorm":{"name":"C1","paidAmount":100,"debt":20,"debtDate":"2021-02-01","remainingAmount":30,""" +
                """"expirationDate":"2022-01-01","payments":[{"date":"2021-01-01","amount":100}],"sberQR":"q"}}}"""
        )
        val contract = payments.contracts.getValue("dorm")
        assertEquals(listOf("C1", 100, 20, "2021-02-01", 30, "2022-01-01", "q"), listOf(contract.name, contract.paidAmount,
            contract.debt, contract.debtDate, contract.remainingAmount, contract.expirationDate, contract.sberQR))
        assertEquals("2021-01-01" to 100, contract.payments.single().let { it.date to it.amount })
    }

    @Test
    fun teachers() {
        val page = roundTrip<TeachersSearchResult>(
            """{"pageCount":2,"currentPage":1,"teachers":[{"id":7,"name":"Petrov","info":"i","avatarUrl":"u","status":"s","dialogKey":"k"}]}"""
        )
        assertEquals(2 to 1, page.pageCount to page.currentPage)
        val teacher = page.teachers.single()
        assertEquals(listOf(7, "Petrov", "i", "u", "s", "k"),
            listOf(teacher.id, teacher.name, teacher.info, teacher.avatarUrl, teacher.status, teacher.dialogKey))
    }

    @Test
    fun news() {
        // title is a boolean in this response, not text.
        val news = roundTrip<NewsResponse>("""{"html":"<p>x</p>","title":true,"h1":"News","url":"/news/"}""")
        assertEquals(listOf("<p>x</p>", true, "News", "/news/"), listOf(news.html, news.title, news.h1, news.url))
    }

    @Test
    fun schedule() {
        // version decodes into a LocalDate and back to the same text, so a serializer for
        // LocalDate must be in use. Short keys such as dir, spec and form map to longer property
        // names.
        val info = roundTrip<GroupsInfo>(
            """{"version":"2021-09-01","content":{"181-721":{"code":"09.03.01","dir":"Informatics","spec":"Web","course":3,"form":"Day","count":25}}}"""
        )
        val group = info.content.getValue("181-721")
        assertEquals(LocalDate.of(2021, 9, 1), info.version)
        assertEquals(listOf("09.03.01", "Informatics", "Web", 3, "Day", 25), listOf(group.directionCode, group.direction,
            group.specialization, group.course, group.educationForm, group.count))

        // In the grid, sbj, dts, df and auditories map to subject, dateStart, dateFinish and
        // auditoriums, and dates decode into LocalDate.
        val api = roundTrip<ApiSchedule>(
            """{"status":"ok","grid":{"2021-09-01":{"1":[{"sbj":"Math","teacher":"Petrov","dts":"2021-09-01","df":"2021-12-31",""" +
                """"auditories":[{"title":"Av 1","type":"lab","url":"http://x","color":"#fff"}],"type":"Lecture"}]}},"group":"181-721","isSession":false}"""
        )
        val lesson = api.grid!!.getValue("2021-09-01").getValue("1").single()
        assertEquals(listOf("ok", null, "181-721", false), listOf(api.status, api.message, api.group, api.isSession))
        assertEquals(listOf("Math", "Petrov", LocalDate.of(2021, 9, 1), LocalDate.of(2021, 12, 31), "Lecture"),
            listOf(lesson.subject, lesson.teacher, lesson.dateStart, lesson.dateFinish, lesson.type))
        val room = lesson.auditoriums.single()
        assertEquals(listOf("Av 1", "lab", "http://x", "#fff"), listOf(room.title, room.type, room.url, room.color))
        // An error reply with only status and message round-trips, so grid, group and isSession
        // default to null and are left out on encoding. In the same way, message defaults to null
        // in the ok reply above.
        val error = roundTrip<ApiSchedule>("""{"status":"error","message":"no group"}""")
        assertEquals(listOf("error", "no group", null, null, null), listOf(error.status, error.message, error.grid, error.group, error.isSession))

        // A saved advanced-search source reads back equal to the one that was saved.
        val filters = ScheduleFilters(setOf("Math"), setOf("Lecture"), emptySet(), setOf("181-721"), emptySet())
        // ScheduleSource decodes polymorphically: the type key selects the advancedSearch
        // subclass, and encoding writes that key first, as the literal does.
        assertEquals(AdvancedSearchScheduleSource(filters), roundTrip<ScheduleSource>(
            """{"type":"advancedSearch","filters":{"titles":["Math"],"types":["Lecture"],"teachers":[],"groups":["181-721"],"auditoriums":[]}}"""
        ))
    }
}
