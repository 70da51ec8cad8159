// A stand-in for the app's remote servers (schedule information files, schedule downloads), not the
// real thing: it serves the top-level "groups" section of stubs/data.json, and the timetables of
// its "schedule" section (group -> "semester"/"session" -> ISO day -> lesson number -> lessons).
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

fun Routes.scheduleRoutes() {
    get("/example-org/up-to-date-information/master/schedule-info/groups.json") { req ->
        json(req.server.section("groups"))
    }

    // One ApiSchedule per group: the group asked for, or every group with lessons of the teacher
    // or auditorium asked for (all groups when none is asked for).
    get("/account/schedule") { req ->
        val isSession = req.param("session").toBooleanStrictOrNull() ?: badRequest("session is true or false")
        val group = req.query["group"]
        val groups = req.server.section("schedule").jsonObject
        if (group != null && group !in groups) notFound("no group $group")
        json(JsonArray(groups.filterKeys { group == null || it == group }.mapNotNull { (name, timetable) ->
            val grid = timetable.jsonObject.getValue(if (isSession) "session" else "semester").jsonObject.mapValues { (_, day) ->
                JsonObject(day.jsonObject.mapValues { (_, lessons) ->
                    JsonArray(lessons.jsonArray.filter { req.admits(it.jsonObject) })
                }.filterValues { it.isNotEmpty() })
            }.filterValues { it.isNotEmpty() }
            if (grid.isEmpty() && group == null) null else buildJsonObject {
                put("status", "ok")
                put("grid", JsonObject(grid))
                put("group", name)
                put("isSession", isSession)
            }
        }))
    }

    get("/account/schedule-ids") { req ->
        val groups = req.server.section("schedule").jsonObject
        val lessons = groups.values.flatMap { timetable ->
            timetable.jsonObject.values.flatMap { it.jsonObject.values }.flatMap { it.jsonObject.values }.flatMap { it.jsonArray }
                .map { it.jsonObject }
        }
        json(buildJsonObject {
            put("groups", JsonArray(groups.keys.map(::JsonPrimitive)))
            put("teachers", JsonArray(lessons.flatMap { it.teachers() }.distinct().sorted().map(::JsonPrimitive)))
            put("auditoriums", JsonArray(lessons.flatMap { it.auditoriums() }.distinct().sorted().map(::JsonPrimitive)))
        })
    }
}

private fun JsonObject.teachers() = getValue("teacher").jsonPrimitive.content.split(", ").filter { it.isNotBlank() }

private fun JsonObject.auditoriums() = getValue("auditories").jsonArray.map { it.jsonObject.getValue("title").jsonPrimitive.content }

/** Whether [lesson] is taught by the teacher and in the auditorium the request asks for, if any. */
private fun StubRequest.admits(lesson: JsonObject) =
    query["teacher"].let { it == null || it in lesson.teachers() } &&
        query["auditorium"].let { it == null || it in lesson.auditoriums() }
