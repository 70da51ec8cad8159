// A stand-in for the app's remote servers (marks and grade-sheet marks), not the real thing: it
// serves each account's "marks" and "gradeSheetMarks" sections of stubs/data.json.
package stubs

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

fun Routes.marksRoutes() {
    get("/account/marks") { req ->
        json(buildJsonObject { put("marks", req.requireAccount().section("marks")) })
    }
    get("/account/grade-sheet-marks") { req ->
        val sheets = req.requireAccount().section("gradeSheetMarks").jsonObject
        val guid = req.param("guid")
        json(sheets[guid] ?: notFound("no grade sheet $guid"))
    }
}
