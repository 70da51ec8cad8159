package app.messaging.api

import com.qualadex.mospolyhelper.domain.account.messaging.model.MessageSend
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType

class MessagingHerokuClient(private val client: HttpClient) {
    companion object {}

    /**
     * Returns the raw response body as text. The session and the dialog key go in headers.
     */
    suspend fun getMessages(sessionId: String, dialogKey: String) = client.get<String>("https://mospolyhelper.herokuapp.com/account/dialog") {
        headers {
            append("sessionId", sessionId)
            append("dialogKey", dialogKey)
        }
    }

    suspend fun sendMessage(sessionId: String, send: MessageSend) = client.post<String>("https://mospolyhelper.herokuapp.com/account/message") {
        headers {
            append("sessionId", sessionId)
        }

        // Sending send as JSON needs a JSON serializer installed on the injected client; the
        // content type selects it.
        contentType(ContentType.Application.Json)
        body = send
    }

    suspend fun deleteMessage(sessionId: String, removeKey: String) = client.delete<String>("https://mospolyhelper.herokuapp.com/account/message") {
        // The session and the remove key go in headers, not the query string.
        headers {
            append("sessionId", sessionId)
            append("removeKey", removeKey)
        }
    }
}
