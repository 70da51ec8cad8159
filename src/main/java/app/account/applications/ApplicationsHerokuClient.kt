/*
 * Requests the account applications endpoint, sending the session identifier as a "sessionId"
 * header, and returns the response body as raw text without parsing it.
 */
package app.account.applications

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header

class ApplicationsHerokuClient(
    private val client: HttpClient
) {
    suspend fun getApplications(
        sessionId: String
    ): String {
        return client.get<String>("https://helper-api.example/account/applications") {
            header("sessionId", sessionId)
        }
    }

    companion object
}
