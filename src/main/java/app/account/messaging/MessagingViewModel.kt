/*
 * Holds three state flows for a messaging screen: one for a dialog, one for message lists returned
 * by send, delete and download, and one for the session refresh result. Each suspend method
 * collects one use-case flow to completion and writes every emitted value into its state, so the
 * caller resumes only after that flow ends.
 */
package app.account.messaging

import androidx.lifecycle.ViewModel
import app.util.Result
import auth.AuthUseCase
import com.qualadex.mospolyhelper.domain.account.messaging.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import messaging.usecase.MessagingUseCase
import org.koin.core.component.KoinComponent

class MessagingViewModel(
    private val useCase: MessagingUseCase,
    private val authUseCase: AuthUseCase
) : ViewModel(), KoinComponent {
    val dialogState: MutableStateFlow<Result<List<Message>>> = MutableStateFlow(Result.Loading)
    val messagesState: MutableStateFlow<Result<List<Message>>> = MutableStateFlow(Result.Loading)
    /**
     * Null until refresh first emits, unlike the other two states, which start as Loading.
     */
    val sessionState: MutableStateFlow<Result<String>?> = MutableStateFlow(null)

    suspend fun getDialog(id: String) {
        useCase.getLocalDialog(id).collect {
            dialogState.value = it
        }

        // Starts only after the local flow completes, so remote results overwrite the cached
        // dialog shown first.
        useCase.getDialog(id).collect {
            dialogState.value = it
        }
    }

    suspend fun deleteMessage(
        dialogId: String,
        messageId: String
    ) {
        useCase.deleteMessage(dialogId, messageId).collect {
            messagesState.value = it
        }
    }

    suspend fun refresh() {
        authUseCase.refresh().collect {
            sessionState.value = it
        }
    }

    suspend fun sendMessage(
        dialogId: String,
        text: String,
        attachments: List<String>
    ) {
        useCase.sendMessage(dialogId, text, attachments).collect {
            messagesState.value = it
        }
    }

    suspend fun downloadDialog(id: String) {
        useCase.getDialog(id).collect {
            messagesState.value = it
        }
    }
}
