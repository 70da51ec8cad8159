/*
 * Each swipe launches the grade sheet's download for the fragment's current guid.
 */
package refresh

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualadex.mospolyhelper.features.ui.account.group_marks.GroupMarksFragment
import kotlinx.coroutines.launch

/**
 * Pull to refresh on the grade sheet: downloads the sheet and its marks again.
 */
class RefreshListener(private val fragment: GroupMarksFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // lifecycleScope cancels the download when the fragment is destroyed.
        fragment.lifecycleScope.launch { fragment.viewModel.download(fragment.guid) }
    }
}
