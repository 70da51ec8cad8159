/*
 * Reads and replaces deadlines at one address: GET fetches the list, POST sends a new one, and
 * both return the reply body as text.
 */
package herokuclient

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonElement

/**
 * The deadlines calls: the session goes as a header, the answer is the raw JSON of the account's
 * deadline list.
 */
class DeadlinesHerokuClient(private val client: HttpClient) {
    suspend fun getDeadlines(sessionId: String): String = client.get(URL) {
        header("sessionId", sessionId)
    }

    /** Replaces the account's deadlines by [deadlines] (a JSON list). */
    suspend fun setDeadlines(sessionId: String, deadlines: JsonElement): String = client.post(URL) {
        header("sessionId", sessionId)
        // Marks the body as JSON so the client's JSON serialization writes the JsonElement.
        contentType(ContentType.Application.Json)
        body = deadlines
    }

    private companion object {
        /**
         * Shared by both calls; the HTTP method alone picks read or write.
         */
        const val URL = "https://helper-api.example/account/deadlines"
    }
}
