/*
 * Hands the marks download to the fragment's view model. Because invoke is an operator, an
 * instance is called like a function with a scope.
 */
package ui.account.marks

import com.qualadex.mospolyhelper.features.ui.account.marks.MarksFragment
import kotlinx.coroutines.CoroutineScope

class DownloadMarksCoroutine(private val fragment: MarksFragment) {
    /**
     * Fetches from the network only, skipping cached marks, and suspends until that flow
     * completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.downloadInfo()
    }
}
