// A stand-in for the app's remote servers (profile info), not the real thing: it serves the
// signed-in account's entry of the "info" section of stubs/data.json.
package stubs

import kotlinx.serialization.json.jsonObject

fun Routes.infoRoutes() {
    get("/account/info") { req ->
        val login = req.requireAccount().login
        json(req.server.section("info").jsonObject[login] ?: notFound("no info for $login"))
    }
}
