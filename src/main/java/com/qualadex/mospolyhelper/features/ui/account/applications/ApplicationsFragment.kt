/*
 * Shows the account's applications in a refreshable list backed by ApplicationsViewModel and
 * ApplicationsAdapter. A download runs when the view is created and again on each pull to refresh.
 * One collector watches the session state: a renewed session downloads the info again, and a
 * failed one shows its message in a toast. A second collector passes each applications result to
 * showListState, together with the progress bar, the swipe layout and viewModel::refresh, and that
 * call hands the list to the adapter.
 */
package com.qualadex.mospolyhelper.features.ui.account.applications

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.qualadex.mospolyhelper.databinding.RefreshableListBinding
import app.util.Result
import app.util.showListState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualadex.mospolyhelper.R
import features.account.applications.ApplicationsViewModel
import features.account.applications.DownloadApplicationsCoroutine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account's applications; pull to refresh downloads them again, a 401 refreshes the session
 * first.
 */
class ApplicationsFragment : Fragment(R.layout.refreshable_list) {
    private val viewBinding by viewBinding(RefreshableListBinding::bind)
    val viewModel: ApplicationsViewModel by viewModel()
    private val adapter = ApplicationsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = adapter
        viewBinding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch { DownloadApplicationsCoroutine(this@ApplicationsFragment)() }
        }
        // Starts the first download as soon as the view exists, without waiting for a pull.
        lifecycleScope.launch { DownloadApplicationsCoroutine(this@ApplicationsFragment)() }

        lifecycleScope.launchWhenStarted {
            viewModel.sessionState.collect {
                when (it) {
                    is Result.Success -> viewModel.downloadInfo()
                    is Result.Failure -> show(it.exception)
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.applications.collect {
                // A result whose list is null is shown as an empty list.
                showListState(it, viewBinding.progressBar, viewBinding.swipeRefresh, viewModel::refresh) { data ->
                    adapter.setItems(data.orEmpty())
                }
            }
        }
    }

    private fun show(e: Throwable) {
        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
    }
}
