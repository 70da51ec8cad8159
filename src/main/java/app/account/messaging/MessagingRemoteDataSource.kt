/*
 * Turns the messaging client's raw JSON replies into Result values: each method first gets text
 * from the client, then decodes it as a list of Message. An Exception thrown in either stage
 * becomes a Result.Failure holding it, so these methods report errors through Result and do not
 * throw them.
 */
package app.account.messaging

import app.messaging.api.MessagingHerokuClient
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.messaging.model.Message
import com.qualadex.mospolyhelper.domain.account.messaging.model.MessageSend
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class MessagingRemoteDataSource(
    private val client: MessagingHerokuClient,
) {
    suspend fun getMessages(
        sessionId: String,
        dialogKey: String
    ): Result<List<Message>> {
        val raw = try {
            client.getMessages(sessionId, dialogKey)
        } catch (e: Exception) {
            // Returns early so that the decode step below never runs after a failed request.
            return Result.Failure(e)
        }

        return try {
            val messages = Json.decodeFromString<List<Message>>(raw)
            Result.Success(messages)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Packs the dialog key, text and file names into a MessageSend; the reply is decoded as a list
     * of messages.
     */
    suspend fun sendMessage(
        sessionId: String,
        dialogKey: String,
        message: String,
        fileNames: List<String>,
    ): Result<List<Message>> {
        val raw = try {
            client.sendMessage(sessionId, MessageSend(dialogKey, message, fileNames))
        } catch (e: Exception) {
            return Result.Failure(e)
        }

        return try {
            val messages = Json.decodeFromString<List<Message>>(raw)
            Result.Success(messages)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Deletes by message id alone, with no dialog key, and still decodes the reply as a message
     * list.
     */
    suspend fun deleteMessage(
        sessionId: String,
        messageId: String
    ): Result<List<Message>> {
        val raw = try {
            client.deleteMessage(sessionId, messageId)
        } catch (e: Exception) {
            return Result.Failure(e)
        }

        return try {
            val messages = Json.decodeFromString<List<Message>>(raw)
            Result.Success(messages)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
