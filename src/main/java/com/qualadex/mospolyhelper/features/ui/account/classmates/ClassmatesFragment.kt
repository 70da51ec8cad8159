/*
 * Lists the user's classmates from ClassmatesViewModel and opens a messaging screen for one of
 * them. The view model loads when the view is created, on pull to refresh, and again after a
 * session refresh succeeds; a failed refresh shows its message. Each classmates result goes
 * through showListState into the adapter. The click callback is set on ClassmatesAdapter itself
 * rather than on the adapter instance, so this fragment assigns it with its view and clears it
 * when the view is destroyed.
 */
package com.qualadex.mospolyhelper.features.ui.account.classmates

import accountui.ClassmatesViewModel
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
import com.qualadex.mospolyhelper.features.ui.account.messaging.MessagingFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClassmatesAdapter

/**
 * The user's classmates, the stored copy first; a tap writes to one: it opens the dialog with them.
 * Pull to refresh downloads them again, a 401 refreshes the session first.
 */
class ClassmatesFragment : Fragment(R.layout.refreshable_list) {
    private val viewBinding by viewBinding(RefreshableListBinding::bind)
    private val viewModel by viewModel<ClassmatesViewModel>()
    private val adapter = ClassmatesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = adapter
        // The title is the name of the classmate whose dialogKey matches. If the list is not
        // loaded yet, or no one matches, the title is empty.
        ClassmatesAdapter.onMessageClick = { dialogKey ->
            val classmates = (viewModel.classmates.value as? Result.Success)?.data.orEmpty()
            MessagingFragment.open(this, dialogKey, classmates.find { it.dialogKey == dialogKey }?.name.orEmpty())
        }
        viewBinding.swipeRefresh.setOnRefreshListener { lifecycleScope.launch { viewModel.load() } }
        lifecycleScope.launch { viewModel.load() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sessionState.collect {
                if (it is Result.Success) viewModel.load()
                if (it is Result.Failure) show(it.exception)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.classmates.collect {
                showListState(it, viewBinding.progressBar, viewBinding.swipeRefresh, viewModel::refresh, adapter::setItems)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the shared callback stops it from calling into this fragment after its view is
        // gone.
        ClassmatesAdapter.onMessageClick = null
        super.onDestroyView()
    }

    private fun show(e: Throwable) {
        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
    }
}
