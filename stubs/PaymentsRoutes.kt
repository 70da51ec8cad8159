// A stand-in for the app's remote servers (payments), not the real thing: it serves the
// "payments" section of the account with the given studentId in stubs/data.json.
package stubs

import kotlinx.serialization.json.buildJsonObject

fun Routes.paymentsRoutes() {
    get("/account/payments") { req ->
        val studentId = req.param("studentId")
        val account = req.server.accounts.find { it.studentId == studentId } ?: notFound("no student $studentId")
        json(buildJsonObject { put("contracts", account.section("payments")) })
    }
}
