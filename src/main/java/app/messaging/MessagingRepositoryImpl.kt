/*
 * Keeps a JSON cache of each dialog's messages in shared preferences, keyed by dialog id, and
 * refreshes it from every remote messaging call. getDialog, sendMessage and deleteMessage read the
 * session id from preferences, call the remote source, store the returned list on success, and
 * then emit the remote result unchanged. getLocalDialog reads that cache back, so it only shows
 * what the three remote methods last stored. Every flow runs upstream on the IO dispatcher.
 */
package app.messaging

import com.qualadex.mospolyhelper.domain.account.messaging.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.asset.SharedPreferencesDataSource
import app.account.messaging.MessagingRemoteDataSource
import messaging.repository.MessagingRepository
import app.util.Result

class MessagingRepositoryImpl(
    private val remoteDataSource: MessagingRemoteDataSource,
    private val prefDataSource: SharedPreferencesDataSource,
) : MessagingRepository {
    /**
     * Each flow applies flowOn with this dispatcher, so the preference access and remote calls run
     * on IO while collectors keep their own context.
     */
    private val dispatcher = Dispatchers.IO

    override suspend fun getDialog(dialogId: String) = flow<Result<List<Message>>> {
        // An absent session id falls back to an empty string, which is passed to the remote source
        // as is.
        val sessionId = prefDataSource.getString("SessionId", "")

        remoteDataSource.getMessages(sessionId, dialogId)
            .let { result ->
                if (result is Result.Success) {
                    val data = result.data
                    try {
                        // A null list is stored as an empty string, which getLocalDialog reads as
                        // no cache, so an older list does not linger.
                        if (data == null) {
                            this@MessagingRepositoryImpl.prefDataSource
                                .putString(dialogId, "")
                        } else {
                            this@MessagingRepositoryImpl.prefDataSource.putString(
                                dialogId,
                                Json.encodeToString<List<Message>>(data)
                            )
                        }
                    } catch (e: Exception) {
                        this@MessagingRepositoryImpl.prefDataSource
                            .putString(dialogId, "")
                    }
                }
                // The result is emitted only after the cache write, so a collector that then calls
                // getLocalDialog sees the list just stored.
                emit(result)
            }
    }.flowOn(dispatcher)

    override suspend fun sendMessage(
        dialogId: String,
        text: String,
        attachments: List<String>,
    ) = flow<Result<List<Message>>> {
        val sessionId = prefDataSource.getString("SessionId", "")

        // The list returned after sending replaces the whole cached dialog, using the same caching
        // steps as getDialog.
        remoteDataSource.sendMessage(sessionId, dialogId, text, attachments)
            .let { result ->
                if (result is Result.Success) {
                    val data = result.data
                    try {
                        if (data == null) {
                            this@MessagingRepositoryImpl.prefDataSource
                                .putString(dialogId, "")
                        } else {
                            this@MessagingRepositoryImpl.prefDataSource.putString(
                                dialogId,
                                Json.encodeToString<List<Message>>(data)
                            )
                        }
                    } catch (e: Exception) {
                        this@MessagingRepositoryImpl.prefDataSource
                            .putString(dialogId, "")
                    }
                }
                emit(result)
            }
    }.flowOn(dispatcher)

    override suspend fun deleteMessage(dialogId: String, messageId: String) = flow<Result<List<Message>>> {
        val sessionId = prefDataSource.getString("SessionId", "")

        // Only the message id goes to the remote source; dialogId serves here only as the cache
        // key.
        remoteDataSource.deleteMessage(sessionId, messageId)
            .let { result ->
                if (result is Result.Success) {
                    val data = result.data
                    try {
                        if (data == null) {
                            this@MessagingRepositoryImpl.prefDataSource
                                .putString(dialogId, "")
                        } else {
                            this@MessagingRepositoryImpl.prefDataSource.putString(
                                dialogId,
                                Json.encodeToString<List<Message>>(data)
                            )
                        }
                    } catch (e: Exception) {
                        this@MessagingRepositoryImpl.prefDataSource
                            .putString(dialogId, "")
                    }
                }
                emit(result)
            }
    }.flowOn(dispatcher)

    // Emits nothing when no cached messages are stored for the dialog.
    override suspend fun getLocalDialog(dialogId: String) = flow<Result<List<Message>>> {
        val messages: List<Message>? = try {
            val rawResponse = this@MessagingRepositoryImpl.prefDataSource.getString(dialogId, "")
            if (rawResponse.isEmpty()) {
                null
            } else {
                // Decoding the JSON that encodeToString stored rebuilds the message list; a
                // decoding error falls to the catch and yields null.
                Json.decodeFromString<List<Message>>(rawResponse)
            }
        } catch (e: Exception) {
            null
        }

        // A null result, whether from an empty entry or a decoding error, completes the flow
        // without emitting.
        messages?.let {
            emit(Result.Success(it))
        }
    }.flowOn(dispatcher)
}
