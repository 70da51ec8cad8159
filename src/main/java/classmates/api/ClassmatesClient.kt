/*
 * Makes one authenticated GET with Ktor and returns the response body as text, so parsing is left
 * to the caller.
 */
package classmates.api

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header

/**
 * The classmates client: returns the raw JSON of the signed-in student's classmates; the session id
 * travels in a header.
 */
class ClassmatesClient(private val client: HttpClient) {
    /**
     * Nothing is caught here, so any exception thrown by the client during the request reaches the
     * caller of this suspend function.
     */
    suspend fun getClassmates(sessionId: String): String =
        client.get("https://helper-api.example/account/classmates") {
            header("sessionId", sessionId)
        }
}
