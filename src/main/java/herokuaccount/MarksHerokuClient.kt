/*
 * Sends one GET for the marks and returns the response body as undecoded text for the caller to
 * parse.
 */
package herokuaccount

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header

/**
 * The marks client: returns the raw JSON of the account's marks; the session id travels as a
 * request header.
 */
class MarksHerokuClient(
    private val client: HttpClient
) {
    suspend fun fetchMarks(sessionId: String): String {
        return client.get<String>("https://helper-api.example/account/marks") {
            header("sessionId", sessionId)
        }
    }
}
