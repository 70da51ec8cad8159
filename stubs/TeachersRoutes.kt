// A stand-in for the app's remote servers (teacher search), not the real thing: it filters and
// pages the top-level "teachers" list of stubs/data.json.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

const val TEACHERS_PAGE_SIZE = 5

fun Routes.teachersRoutes() {
    get("/account/teachers") { req ->
        val query = req.query["searchQuery"].orEmpty().trim()
        val found = req.server.section("teachers").objects()
            .filter { it.getValue("name").jsonPrimitive.content.contains(query, ignoreCase = true) }
        val page = page(found, req.intParam("page", 1), TEACHERS_PAGE_SIZE)
        json(buildJsonObject {
            put("pageCount", page.pageCount)
            put("currentPage", page.currentPage)
            put("teachers", JsonArray(page.items))
        })
    }
}
