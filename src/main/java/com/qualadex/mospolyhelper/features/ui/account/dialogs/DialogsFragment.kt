/*
 * Lists the user's dialogs from DialogsViewModel and opens a dialog's messages on tap. The view
 * model's getInfo runs once when the view is created. Pull to refresh and every successful session
 * refresh run DownloadDialogsCoroutine instead, and a failed refresh shows its message. Each
 * dialogs result goes through showListState into the adapter. The tap callback is set on
 * DialogsAdapter itself, so it is assigned with the view and cleared in onDestroyView.
 */
package com.qualadex.mospolyhelper.features.ui.account.dialogs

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
import dialogs.DialogsAdapter
import dialogs.ui.DownloadDialogsCoroutine
import dialogs.ui.DialogsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's dialogs by author name, the stored copy first; a tap opens the dialog's messages, pull
 * to refresh downloads them again, a 401 refreshes the session first.
 */
class DialogsFragment : Fragment(R.layout.refreshable_list) {
    private val viewBinding by viewBinding(RefreshableListBinding::bind)
    private val model by viewModel<DialogsViewModel>()
    private val adapter = DialogsAdapter()

    /**
     * Returns the same private view model instance that this fragment's collectors read.
     */
    fun getViewModel() = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = adapter
        DialogsAdapter.onDialogClick = { dialogKey, authorName -> MessagingFragment.open(this, dialogKey, authorName) }
        viewBinding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch { DownloadDialogsCoroutine(this@DialogsFragment).run() }
        }
        lifecycleScope.launch { model.getInfo() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.sessionState.collect {
                // A renewed session downloads the dialogs again through the same path as a pull to
                // refresh.
                if (it is Result.Success) DownloadDialogsCoroutine(this@DialogsFragment).run()
                if (it is Result.Failure) show(it.exception)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.dialogsState.collect {
                showListState(it, viewBinding.progressBar, viewBinding.swipeRefresh, model::refresh, adapter::setItems)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the shared callback keeps a tap from reaching this fragment after its view is
        // destroyed.
        DialogsAdapter.onDialogClick = null
        super.onDestroyView()
    }

    private fun show(e: Throwable) {
        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
    }
}
