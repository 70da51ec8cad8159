/*
 * Runs the fragment view model's dialog info download as one suspending call, so cancelling the
 * caller's coroutine cancels the load.
 */
package dialogs.ui

import com.qualadex.mospolyhelper.features.ui.account.dialogs.DialogsFragment

class DownloadDialogsCoroutine(private val fragment: DialogsFragment) {
    /**
     * Suspends until the whole load flow completes, with each result replacing dialogsState.
     */
    suspend fun run() {
        fragment.getViewModel().downloadInfo()
    }
}
