/*
 * Shows the user's deadlines in a SheetAdapter list and routes to the deadline bottom sheet for
 * adding or editing. Loading runs when the view is created and again whenever the sheet reports a
 * save through the "deadlines" fragment result. Each Success result updates both [deadlines] and
 * the adapter. A failure shows an error text, and any other state clears that text while leaving
 * the previous list in place.
 */
package com.qualadex.mospolyhelper.features.ui.account.deadlines

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.util.Result
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import deadlinesui.DeadlinesViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClickRouter
import ui.sheet.SheetAdapter

/**
 * The user's deadlines; [deadlines] is null until they are loaded. The add button opens the deadline
 * sheet (ClickRouter), a deadline opens it to edit that one; a save in the sheet loads them again.
 */
class DeadlinesFragment : Fragment(R.layout.fragment_account_deadlines) {
    var deadlines: List<Deadline>? = null
    private val viewModel by viewModel<DeadlinesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val error = view.findViewById<TextView>(R.id.deadlinesError)
        // The sheet gets the whole list plus the tapped id, because it saves the full list back
        // and looks up the edited deadline by that id.
        val adapter = SheetAdapter { deadline ->
            NavHostFragment.findNavController(this).navigate(
                R.id.action_deadlinesFragment_to_deadlinesBottomSheetFragment,
                bundleOf("deadlines" to deadlines!!.toTypedArray(), "id" to deadline.id)
            )
        }
        view.findViewById<RecyclerView>(R.id.deadlinesList).adapter = adapter
        view.findViewById<View>(R.id.deadlinesAdd).setOnClickListener(ClickRouter(this))
        // The sheet sets this result only after a successful save, so each save triggers one
        // reload.
        parentFragmentManager.setFragmentResultListener("deadlines", viewLifecycleOwner) { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch { viewModel.getDeadlines() }
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getDeadlines() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.deadlines.collect {
                if (it is Result.Success) {
                    deadlines = it.data
                    adapter.deadlines = it.data
                }
                error.text = if (it is Result.Failure) getString(R.string.deadlines_failed) else ""
            }
        }
    }
}
