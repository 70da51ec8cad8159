package account.dialogs

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header

class DialogsHerokuClient(private val client: HttpClient) {
    /**
     * The session id travels in a header, as for the other account clients, never in the URL.
     */
    suspend fun getDialogs(sessionId: String): String = client.get("https://dialogs-api.example/account/dialogs") {
            header("sessionId", sessionId)
        }

    companion object
}
