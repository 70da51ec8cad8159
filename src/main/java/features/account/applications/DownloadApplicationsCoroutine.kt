/*
 * Holds the applications fragment and, when invoked, runs its view model's download, suspending
 * the caller until that call returns.
 */
package features.account.applications

import com.qualadex.mospolyhelper.features.ui.account.applications.ApplicationsFragment

internal class DownloadApplicationsCoroutine(private val fragment: ApplicationsFragment) {
    /**
     * Being an operator invoke, an instance is called like a function. It suspends until the
     * download flow completes.
     */
    suspend operator fun invoke() {
        fragment.viewModel.downloadInfo()
    }
}
