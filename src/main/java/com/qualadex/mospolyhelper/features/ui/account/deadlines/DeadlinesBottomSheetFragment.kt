/*
 * Edits or adds a deadline in a bottom sheet and saves the full deadline list through
 * DeadlinesBottomSheetViewModel. The caller's list arrives in the arguments. When the "id"
 * argument matches one of those deadlines the form is filled from it; otherwise a new deadline is
 * built. On save, the whole updated list, the deadline's id and the typed time go to the view
 * model. A successful save posts an empty "deadlines" fragment result, which the deadlines list
 * listens for, and then closes the sheet.
 */
package com.qualadex.mospolyhelper.features.ui.account.deadlines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.qualadex.mospolyhelper.databinding.BottomSheetDeadlineBinding
import app.util.Result
import app.util.isUnauthorized
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import deadlines.bottomdialog.DeadlinesBottomSheetViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds a deadline to the account's ones (bundle "deadlines"), or edits the one of "id": subject
 * (offered from the selected schedule's lessons, required), description, date, time (an edited one's
 * kept time), importance (low, medium, high = 0, 1, 2) and pinned. Closes once saved.
 */
class DeadlinesBottomSheetFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModel<DeadlinesBottomSheetViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_deadline, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val form = BottomSheetDeadlineBinding.bind(view)
        val deadlines = requireArguments().getParcelableArray("deadlines")!!.map { it as Deadline }
        // With no "id" argument the lookup uses -1, so the form edits only if some deadline has
        // that id; otherwise it adds.
        val edited = deadlines.find { it.id == requireArguments().getInt("id", -1) }
        val chips = listOf(form.lowChip, form.mediumChip, form.highChip)
        var pinned = edited?.pinned ?: false
        if (edited != null) {
            form.subjectInput.setText(edited.name)
            form.descriptionInput.setText(edited.description)
            form.dateInput.setText(edited.date)
            // The time is not a field of Deadline, so it is fetched from the view model and filled
            // in once it arrives.
            viewLifecycleOwner.lifecycleScope.launch { form.timeInput.setText(viewModel.time(edited.id)) }
        }
        // With no edited deadline the medium chip is selected. An out-of-range importance is
        // clamped, so 5 selects high and -1 selects low.
        chips[(edited?.importance ?: 1).coerceIn(0, chips.lastIndex)].isChecked = true
        form.pinnedLabel.setText(if (pinned) R.string.deadlines_pinned else R.string.deadlines_not_pinned)
        form.pinnedLabel.setOnClickListener {
            pinned = !pinned
            form.pinnedLabel.setText(if (pinned) R.string.deadlines_pinned else R.string.deadlines_not_pinned)
        }
        form.addButton.setOnClickListener {
            val subject = form.subjectInput.text.toString().trim()
            if (subject.isEmpty()) {
                form.subjectInput.error = getString(R.string.deadlines_no_subject)
                return@setOnClickListener
            }
            // An edit keeps its id. A new deadline takes one more than the largest id: ids 3 and 7
            // give 8, and an empty list gives 1.
            val id = edited?.id ?: ((deadlines.maxOfOrNull { it.id } ?: 0) + 1)
            val deadline = Deadline(
                id, subject, form.descriptionInput.text.toString(), pinned, form.dateInput.text.toString(),
                edited?.completed ?: false, chips.indexOfFirst { it.isChecked }.coerceAtLeast(0)
            )
            val saved = if (edited == null) deadlines + deadline else deadlines.map { if (it.id == id) deadline else it }
            viewModel.save(saved, id, form.timeInput.text.toString())
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.schedule.collect {
                form.subjectInput.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, viewModel.subjects(it)))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.saved.collect {
                if (it is Result.Success) {
                    parentFragmentManager.setFragmentResult("deadlines", Bundle())
                    dismiss()
                }
                if (it is Result.Failure && !it.isUnauthorized()) Toast.makeText(requireContext(), R.string.deadlines_save_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
