/*
 * Fetches the fragment's dialog remotely through its view model, publishing results to the
 * messages state.
 */
package app.account.messaging

import com.qualadex.mospolyhelper.features.ui.account.messaging.MessagingFragment

class ViewCreatedLoader(
    private val fragment: MessagingFragment,
) {
    suspend fun load() {
        fragment.viewModel().downloadDialog(fragment.dialogId)
    }
}
