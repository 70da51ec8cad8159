// A stand-in for the app's remote servers (deadlines), not the real thing: it serves and replaces
// each account's "deadlines" section of stubs/data.json, in memory only.
package stubs

import kotlinx.serialization.json.JsonArray

private val DEADLINE_KEYS = setOf("id", "name", "description", "pinned", "date", "completed", "importance")

fun Routes.deadlinesRoutes() {
    get("/account/deadlines") { req -> json(req.requireAccount().section("deadlines")) }
    post("/account/deadlines") { req ->
        val account = req.requireAccount()
        val deadlines = req.jsonBody().objects()
        deadlines.find { it.keys != DEADLINE_KEYS }?.let { badRequest("a deadline needs exactly $DEADLINE_KEYS") }
        account.setSection("deadlines", JsonArray(deadlines))
        json(account.section("deadlines"))
    }
}
