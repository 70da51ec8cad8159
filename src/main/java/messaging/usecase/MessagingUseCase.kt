package messaging.usecase

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.messaging.model.Message
import kotlinx.coroutines.flow.onStart
import messaging.repository.MessagingRepository

class MessagingUseCase(private val repository: MessagingRepository) {

    /**
     * Result.Loading is emitted before any repository value, so collectors can show progress
     * first.
     */
    suspend fun deleteMessage(userId: String, messageHistoryId: String) =
        repository
            .deleteMessage(userId, messageHistoryId)
            .onStart { emit(Result.Loading) }


    /**
     * Unlike the other calls, nothing is emitted before the local dialog's values.
     */
    suspend fun getLocalDialog(user: String) =
        repository
            .getLocalDialog(user)
            .onStart { }

    suspend fun getDialog(user: String) =
        repository
            .getDialog(user)
            .onStart { emit(Result.Loading) }


    suspend fun sendMessage(messagingId: String, message: String, files: List<String>) =
        repository
            .sendMessage(messagingId, message, files)
            .onStart { emit(Result.Loading) }
}
