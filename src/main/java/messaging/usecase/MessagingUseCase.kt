/*
 * Passes each messaging call through to the repository's flow. For deleting, loading and sending,
 * collectors first receive Result.Loading and then the repository's own emissions.
 */
package messaging.usecase

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.messaging.model.Message
import kotlinx.coroutines.flow.onStart
import messaging.repository.MessagingRepository

class MessagingUseCase(private val repository: MessagingRepository) {

    suspend fun deleteMessage(dialogId: String, messageId: String) =
        repository
            .deleteMessage(dialogId, messageId)
            .onStart { emit(Result.Loading) }


    /**
     * The empty onStart block emits nothing, so collectors of the local dialog never see a Loading
     * state first.
     */
    suspend fun getLocalDialog(dialogId: String) =
        repository
            .getLocalDialog(dialogId)
            .onStart { }

    suspend fun getDialog(dialogId: String) =
        repository
            .getDialog(dialogId)
            .onStart { emit(Result.Loading) }


    suspend fun sendMessage(dialogId: String, text: String, attachments: List<String>) =
        repository
            .sendMessage(dialogId, text, attachments)
            .onStart { emit(Result.Loading) }
}
