// A stand-in for the app's remote servers (applications), not the real thing: it serves the
// signed-in account's list under the "applications" key of stubs/data.json.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject

fun Routes.applicationsRoutes() {
    get("/account/applications") { req ->
        val login = req.requireAccount().login
        json(req.server.section("applications").jsonObject[login] ?: JsonArray(emptyList()))
    }
}
