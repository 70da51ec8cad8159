/*
 * Searches student portfolios page by page with three chip filters. The search text goes to the
 * view model's query and the chips go to its filter. The view model's paged students are submitted
 * to StudentsPagingAdapter. The adapter's load states drive the progress bar, the pull-to-refresh
 * spinner and the error toasts. The filter is saved in the instance state bundle and restored in
 * onCreate, before the chips are built from it.
 */
package com.qualadex.mospolyhelper.features.ui.account.students

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.databinding.FragmentStudentsBinding
import com.qualadex.mospolyhelper.features.ui.account.students.other.FilterEntity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClickRouter
import viewmodels.StudentsViewModel

/**
 * The student portfolios search: the name typed narrows the server search, the chips narrow the found
 * pages by course, form and type, the button shares the loaded list as numbered lines.
 */
class StudentsFragment : Fragment(R.layout.fragment_students) {
    private val viewBinding by viewBinding(FragmentStudentsBinding::bind)
    private val viewModel by viewModel<StudentsViewModel>()
    val adapter = StudentsPagingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored here because onViewCreated reads the filter to set the chips' checked state.
        savedInstanceState?.getParcelable<FilterEntity>(KEY_FILTER)?.let { viewModel.filter.value = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.recyclerView.adapter = adapter
        // Trimmed, so leading or trailing spaces don't change the query.
        viewBinding.searchInput.doAfterTextChanged { viewModel.query.value = it.toString().trim() }
        viewBinding.swipeRefresh.setOnRefreshListener { adapter.refresh() }
        viewBinding.fabShare.setOnClickListener(ClickRouter(this))
        // The chips are built from the filter as it is when the view is created. After that they
        // only write to the view model and never read from it.
        val filter = viewModel.filter.value
        addChips(viewBinding.chipsCourses, R.array.students_courses, filter.courses)
        addChips(viewBinding.chipsForm, R.array.students_forms, filter.form)
        addChips(viewBinding.chipsType, R.array.students_types, filter.type)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // submitData suspends for as long as a paging generation is in use. collectLatest
            // cancels it, so a new query or filter can switch to the next generation.
            viewModel.students.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collect {
                val refresh = it.refresh
                // The bar shows only for refreshes that were not started by a swipe, so the two
                // spinners never show together.
                viewBinding.progressBar.visibility =
                    if (refresh is LoadState.Loading && !viewBinding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
                // A finished or failed refresh stops the swipe spinner.
                if (refresh !is LoadState.Loading) viewBinding.swipeRefresh.isRefreshing = false
                // A refresh error takes precedence over an append error. For example, a refresh in
                // NotLoading with an append in Error shows the append's message.
                val error = (refresh as? LoadState.Error ?: it.append as? LoadState.Error)?.error
                if (error != null) Toast.makeText(context, error.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_FILTER, viewModel.filter.value)
    }

    /** One checkable chip per value of [values]; any change sets the filter from every group's checked chips. */
    private fun addChips(group: ChipGroup, values: Int, checked: List<String>) {
        for (value in resources.getStringArray(values)) {
            group.addView(Chip(requireContext()).apply {
                text = value
                isCheckable = true
                // Set before the listener is attached, so restoring the checked state doesn't
                // write the filter back.
                isChecked = value in checked
                // Every change rebuilds the whole filter from all three groups rather than
                // toggling one value, so the filter always matches the checked chips.
                setOnCheckedChangeListener { _, _ ->
                    viewModel.filter.value = FilterEntity(
                        viewBinding.chipsCourses.checkedValues(),
                        viewBinding.chipsForm.checkedValues(),
                        viewBinding.chipsType.checkedValues()
                    )
                }
            })
        }
    }

    /**
     * The texts of the checked chips, in the order the chips were added.
     */
    private fun ChipGroup.checkedValues() =
        children.filterIsInstance<Chip>().filter { it.isChecked }.map { it.text.toString() }.toList()

    private companion object {
        const val KEY_FILTER = "filter"
    }
}
