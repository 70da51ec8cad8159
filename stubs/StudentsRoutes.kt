// A stand-in for the app's remote servers (portfolios search and classmates), not the real thing: it
// filters and pages the top-level "portfolios" list and serves each account's list under the
// "classmates" key of stubs/data.json.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

const val PORTFOLIOS_PAGE_SIZE = 5

fun Routes.studentsRoutes() {
    get("/account/portfolios") { req ->
        val query = req.query["searchQuery"].orEmpty().trim()
        val found = req.server.section("portfolios").objects()
            .filter { it.getValue("name").jsonPrimitive.content.contains(query, ignoreCase = true) }
        val page = page(found, req.intParam("page", 1), PORTFOLIOS_PAGE_SIZE)
        json(buildJsonObject {
            put("pageCount", page.pageCount)
            put("currentPage", page.currentPage)
            put("portfolios", JsonArray(page.items))
        })
    }
    get("/account/classmates") { req ->
        val login = req.requireAccount().login
        json(req.server.section("classmates").jsonObject[login] ?: JsonArray(emptyList()))
    }
}
