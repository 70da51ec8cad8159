/*
 * Sends the text now in the fragment's message input, without attachments, to its dialog through
 * the fragment's view model.
 */
package app.account.messaging

import com.qualadex.mospolyhelper.features.ui.account.messaging.MessagingFragment

class SendMessageCoroutine(
    private val fragment: MessagingFragment,
) {
    suspend fun send() {
        fragment.viewModel().sendMessage(
            dialogId = fragment.dialogId,
            text = fragment.binding().messageInput.text.toString(),
            attachments = emptyList()
        )
    }
}
