/*
 * Shows the account's grade statements for one semester and lets the user switch semesters. The
 * fragment wires up the spinner, the list adapter, the share button and the statement click
 * handler. It then follows the view model's statements flow: each success refills the list,
 * rebuilds the spinner from the semester list and selects the loaded semester. Picking a different
 * semester in the spinner asks the view model to load it, so the spinner and the flow feed each
 * other.
 */
package com.qualadex.mospolyhelper.features.ui.account.statements

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.statements.StatementAdapter
import app.util.Result
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement
import com.qualadex.mospolyhelper.features.ui.account.group_marks.GroupMarksFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClickRouter

/**
 * The statements of a semester, grouped by category; the spinner picks the semester, the share
 * button sends the list as text, a tap opens the statement's group grade sheet.
 */
class StatementsFragment : Fragment(R.layout.fragment_account_statements) {
    private val viewModel by viewModel<StatementsViewModel>()
    private val adapter = StatementAdapter()
    /**
     * Replaced on each successful load, so it always holds the sheets the list shows.
     */
    var statements: List<Statement> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val semesters = view.findViewById<Spinner>(R.id.statementsSemesters)
        val error = view.findViewById<TextView>(R.id.statementsError)
        view.findViewById<RecyclerView>(R.id.statementsList).adapter = adapter
        view.findViewById<View>(R.id.statementsShare).setOnClickListener(ClickRouter(this))
        // The handler lives on the adapter's companion, so every StatementAdapter shares it. It
        // navigates with the tapped statement's value as the GroupMarksFragment argument.
        StatementAdapter.onStatementClick = {
            NavHostFragment.findNavController(this).navigate(R.id.ralreNiaFragment, bundleOf(GroupMarksFragment.ARG_GUID to it))
        }
        semesters.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val semester = parent.getItemAtPosition(position) as String
                // Rebuilding the spinner after a load reports a selection of the loaded semester
                // again. Comparing against that semester keeps the rebuild from starting another
                // load in a loop. While a load runs, the value is not a Success, so the comparison
                // is against null, and the view model's own duplicate check stops a repeat.
                if (semester != (viewModel.statements.value as? Result.Success)?.data?.semester) viewModel.load(semester)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.statements.collect {
                // Every state other than a failure, Loading included, clears the error text.
                error.text = if (it is Result.Failure) getString(R.string.statements_failed) else ""
                if (it is Result.Success) {
                    statements = it.data.sheets
                    adapter.setStatements(statements)
                    // A new spinner adapter is set on every success, because the semester list
                    // arrives with each result. setSelection then points at the index of the
                    // loaded semester in that list.
                    semesters.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, it.data.semesterList)
                    semesters.setSelection(it.data.semesterList.indexOf(it.data.semester))
                }
            }
        }
    }
}
