package account.dialogs

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class DialogsHerokuClient(private val client: HttpClient) {
    /**
     * The session id travels as a URL query parameter, not a header.
     */
    suspend fun getDialogs(sessionId: String): String = client.get("https://dialogs-api.example/account/dialogs") {
            parameter("sessionId", sessionId)
        }

    companion object
}
