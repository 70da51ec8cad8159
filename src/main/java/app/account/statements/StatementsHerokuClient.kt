/*
 * Issues one GET for the account's statements and returns the body as text.
 */
package app.account.statements

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter

/**
 * The statements call: the session goes as a header, the semester (none for the current one) as a
 * query parameter; the answer is the raw JSON of Statements.
 */
class StatementsHerokuClient(private val client: HttpClient) {
    suspend fun getStatements(sessionId: String, semester: String?): String =
        client.get("https://helper-api.example/account/statements") {
            // Null and an empty string both leave the query parameter out, so either value sends
            // the same request.
            if (!semester.isNullOrEmpty()) parameter("semester", semester)
            header("sessionId", sessionId)
        }
}
