/*
 * Searches teachers page by page and opens a message dialog from a row. The trimmed search text
 * feeds the view model's query, and the paged teachers go to TeachersAdapter. Load states drive
 * the progress bar, the swipe spinner and the error toasts. The row click handler is a shared
 * companion field: it is set when the view is created and cleared when the view is destroyed.
 */
package com.qualadex.mospolyhelper.features.ui.account.teachers

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.qualadex.mospolyhelper.databinding.SearchRefreshBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.features.ui.account.messaging.MessagingFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import teachers.TeachersAdapter
import teachers.TeachersViewModel

/**
 * The teachers, searched by name page by page; a tap writes to one: it opens the dialog with them.
 */
class TeachersFragment : Fragment(R.layout.search_refresh) {
    private val viewBinding by viewBinding(SearchRefreshBinding::bind)
    private val viewModel by viewModel<TeachersViewModel>()
    private val adapter = TeachersAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = adapter
        // Set on the adapter's companion, so it reaches every TeachersAdapter. The lambda holds
        // this fragment until onDestroyView clears it.
        TeachersAdapter.onMessageClick = { dialogKey, name -> MessagingFragment.open(this, dialogKey, name) }
        viewBinding.searchInput.doAfterTextChanged { viewModel.query.value = it.toString().trim() }
        viewBinding.swipeRefresh.setOnRefreshListener { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the suspended submitData of the previous paging generation
            // when a new query brings a new one.
            viewModel.teachers.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collect {
                val refresh = it.refresh
                viewBinding.progressBar.visibility =
                    if (refresh is LoadState.Loading && !viewBinding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
                if (refresh !is LoadState.Loading) viewBinding.swipeRefresh.isRefreshing = false
                // A refresh error takes precedence over an append error, and each emission
                // carrying an error shows another toast.
                val error = (refresh as? LoadState.Error ?: it.append as? LoadState.Error)?.error
                if (error != null) Toast.makeText(context, error.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so the shared handler no longer refers to this fragment.
        TeachersAdapter.onMessageClick = null
        super.onDestroyView()
    }
}
