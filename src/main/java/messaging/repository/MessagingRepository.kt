/*
 * Every call returns a flow of results carrying the whole dialog, so a caller can redraw from the
 * latest emission rather than patch its list.
 */
package messaging.repository

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.messaging.model.Message
import kotlinx.coroutines.flow.Flow

/**
 * The messages of a dialog: each call answers with the dialog's whole message list.
 */
interface MessagingRepository {
    suspend fun getDialog(dialogId: String): Flow<Result<List<Message>>>
    suspend fun sendMessage(dialogId: String, text: String, attachments: List<String>): Flow<Result<List<Message>>>
    suspend fun deleteMessage(dialogId: String, messageId: String): Flow<Result<List<Message>>>
    suspend fun getLocalDialog(dialogId: String): Flow<Result<List<Message>>>
}
