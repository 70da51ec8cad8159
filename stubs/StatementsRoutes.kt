// A stand-in for the app's remote servers (statements and group grade sheets), not the real thing:
// it serves the signed-in account's entries of the "statements" section of stubs/data.json (sheets
// by semester, the first semester the current one) and of the "gradeSheets" section (by guid).
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

fun Routes.statementsRoutes() {
    get("/account/statements") { req ->
        val login = req.requireAccount().login
        val semesters = req.server.section("statements").jsonObject[login]?.jsonObject ?: notFound("no statements for $login")
        val semester = req.query["semester"] ?: semesters.keys.firstOrNull() ?: notFound("no semesters for $login")
        val sheets = semesters[semester] ?: notFound("no semester $semester")
        json(buildJsonObject {
            put("semester", JsonPrimitive(semester))
            put("semesterList", JsonArray(semesters.keys.map { JsonPrimitive(it) }))
            put("sheets", sheets)
        })
    }
    get("/account/grade-sheet") { req ->
        val login = req.requireAccount().login
        val guid = req.param("guid")
        json(req.server.section("gradeSheets").jsonObject[login]?.jsonObject?.get(guid) ?: notFound("no grade sheet $guid"))
    }
}
