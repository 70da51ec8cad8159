// A stand-in for the app's remote servers (sign-in and sessions), not the real thing: a plain
// login/password check against stubs/data.json, with random session ids kept in memory.
package stubs

fun Routes.accountRoutes() {
    post("/account/login") { req ->
        val login = req.jsonField("login")
        val password = req.jsonField("password")
        val account = req.server.accounts.find { it.login == login && it.password == password }
            ?: unauthorized("wrong login or password")
        json(req.server.newSession(account))
    }
    post("/account/refresh") { req -> json(req.server.refreshSession(req.jsonField("refreshToken"))) }
}
