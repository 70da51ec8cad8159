/*
 * Provides the advanced search start screen and helpers shared with its list screens. The view
 * model is scoped to the advancedSearchFragment back stack entry, so this screen and the selection
 * screens it opens see the same options and checked items. The screen shows one chip per list, and
 * each chip opens the selection screen with that list's index. The search runs again each time the
 * view is created. The action button adds the search as a source and returns to the schedule.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.advanced_search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.schedule.advancedsearch.AdvancedSearchViewModel
import app.schedule.advancedsearch.OptionCheckState
import com.qualadex.mospolyhelper.databinding.FragmentAdvancedSearchBinding
import com.google.android.material.chip.Chip
import com.qualadex.mospolyhelper.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** One list advanced search picks from: its title, its options and what is checked in it. */
class SearchList(@StringRes val title: Int, val options: StateFlow<List<String>>, val selection: OptionCheckState)

/**
 * Each list's position here is the index the chips pass as the LIST argument, so reordering
 * changes which list an index means.
 */
fun AdvancedSearchViewModel.lists() = listOf(
    SearchList(R.string.schedule_ids_groups, groupOptions, groupSelection),
    SearchList(R.string.schedule_ids_teachers, teacherOptions, teacherSelection),
    SearchList(R.string.schedule_ids_auditoriums, auditoriumOptions, auditoriumSelection),
    SearchList(R.string.advanced_search_subjects, subjectOptions, subjectSelection),
    SearchList(R.string.advanced_search_types, typeOptions, typeSelection)
)

/** The view model of one advanced search, kept while its screen is on the back stack. */
fun Fragment.advancedSearchViewModel() = sharedViewModel<AdvancedSearchViewModel>(owner = {
    ViewModelOwner.from(NavHostFragment.findNavController(this).getBackStackEntry(R.id.advancedSearchFragment))
})

/**
 * Advanced search: a chip for each list to pick from (with how many are checked), how many lessons
 * the choices find, and the search, which adds them as a schedule source and shows its schedule.
 */
class AdvancedSearchFragment : Fragment(R.layout.fragment_advanced_search) {
    // Resolved lazily on first use. getBackStackEntry throws if advancedSearchFragment is not on
    // the back stack at that moment.
    private val viewModel by advancedSearchViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's scope, so it is not restarted when the view is recreated. The
        // local data is read first, then the remote data. If the local data is still null after
        // both, the failure is shown, but only if a view exists at that time.
        lifecycleScope.launch {
            viewModel.getAdvancedSearchDataLocal()
            viewModel.getAdvancedSearchData { }
            if (viewModel.localData.value == null) view?.findViewById<TextView>(R.id.advancedSearchStatus)?.setText(R.string.advanced_search_load_failed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAdvancedSearchBinding.bind(view)
        val status = view.findViewById<TextView>(R.id.advancedSearchStatus)
        // Chips are added to the group of the view just inflated, so each creation of the view
        // starts from an empty group.
        viewModel.lists().forEachIndexed { index, list ->
            binding.chipGroup.addView(Chip(requireContext()).apply {
                // The checked count is read once each time the view is created.
                text = getString(R.string.advanced_search_list, getString(list.title), list.selection.checked.size)
                setOnClickListener {
                    NavHostFragment.findNavController(this@AdvancedSearchFragment)
                        .navigate(R.id.advancedSearchSelectFragment, bundleOf(AdvancedSearchSelectFragment.LIST to index))
                }
            })
        }
        binding.actionButton.setOnClickListener {
            lifecycleScope.launch {
                // Launched in the fragment's scope rather than the view's. The back stack is
                // popped to the schedule, which stays, only after the source has been added.
                viewModel.addSearchSource()
                NavHostFragment.findNavController(this@AdvancedSearchFragment).popBackStack(R.id.scheduleFragment, false)
            }
        }
        // Restarted each time the view is created, so the result counts the choices made on the
        // list screens.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.search() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.searchData.collect {
                // null means no result yet; otherwise the status shows the number of lessons
                // found.
                status.text = if (it == null) getString(R.string.schedule_loading) else getString(R.string.advanced_search_found, it.lessons.size)
            }
        }
    }
}
