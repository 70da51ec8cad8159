/*
 * Implements the suspend function type taking a CoroutineScope, so an instance can be passed
 * directly as a launch block.
 */
package info

import com.qualadex.mospolyhelper.features.ui.account.info.InfoFragment
import kotlinx.coroutines.CoroutineScope

// Coroutine body started from InfoFragment.onViewCreated: loads the account info
class DownloadInfoCoroutine(val fragment: InfoFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores its scope argument.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips the cached step of getInfo and suspends until the fetch flow completes.
        fragment.viewModel.downloadInfo()
    }
}
