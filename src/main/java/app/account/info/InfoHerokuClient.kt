/*
 * Sends one GET with the session in a header and returns the body unparsed. Decoding and error
 * handling are left to the caller.
 */
package app.account.info

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header

/**
 * The account info call: the session goes as a header, the answer is the raw JSON of Info.
 */
class InfoHerokuClient(private val client: HttpClient) {
    suspend fun getInfo(sessionId: String): String = client.get("https://helper-api.example/account/info") {
        header("sessionId", sessionId)
    }
}
