/*
 * Shows one advanced-search list as check boxes, filtered by the search view's query.
 * onViewCreated picks the list by the integer argument under LIST and points the view model's
 * checkState at that list's selection. The local show() then recomputes the view model's itemIds
 * from the query, reports through the registry whether all of them are checked, and redraws. The
 * adapter reads checkState and itemIds from the view model on every call, so the view model holds
 * the shared state and the fragment only triggers refreshes. show() runs on each query change and
 * on each emission of the list's options while the view is started.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.advanced_search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.schedule.advancedsearch.CheckedChangeListener
import com.qualadex.mospolyhelper.databinding.ItemCheckBoxBinding
import com.qualadex.mospolyhelper.databinding.FragmentAdvancedSearchSelectBinding
import com.qualadex.mospolyhelper.R
import kotlinx.coroutines.flow.collect
import ui.clicks.ClickRouter

/**
 * One list of advanced search (groups, teachers, auditoriums, subjects or lesson types; its index
 * in the argument [LIST]) to check items in. The search view narrows the rows shown; the button
 * checks or unchecks every shown row (ClickRouter 11).
 */
class AdvancedSearchSelectFragment : Fragment(R.layout.fragment_advanced_search_select) {
    private val viewModel by advancedSearchViewModel()
    /**
     * The last value pushed by the registry, true when every shown id is checked; it decides the
     * button's label.
     */
    var allChecked = false
    var adapter: Adapter? = null
    lateinit var binding: FragmentAdvancedSearchSelectBinding
    lateinit var checkAllText: String
    lateinit var uncheckAllText: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAdvancedSearchSelectBinding.bind(view)
        checkAllText = getString(R.string.advanced_search_check_all)
        uncheckAllText = getString(R.string.advanced_search_uncheck_all)
        // getInt returns 0 when LIST is absent, so a missing argument opens the first list.
        val list = viewModel.lists()[requireArguments().getInt(LIST)]
        // This is set before the adapter is attached, because the adapter reads its selection
        // through this property.
        viewModel.checkState = list.selection
        val adapter = Adapter().also { adapter = it }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.checkAllButton.setOnClickListener(ClickRouter(this))
        // Keeps the button label in step with the all-checked flag that show() sends after each
        // filtering.
        viewModel.registry.addListener {
            allChecked = it
            binding.checkAllButton.text = if (it) uncheckAllText else checkAllText
        }
        fun show() {
            // The query is read at call time, so both triggers, typing and new options, filter
            // with the same text.
            viewModel.itemIds = list.selection.findMatchingIds(binding.searchView.query.toString())
            // Only the shown ids are asked about, so the flag and the label describe just the
            // filtered rows.
            viewModel.registry.notifyListeners(list.selection.areAllChecked(viewModel.itemIds))
            // A full redraw, because itemIds is replaced as a whole rather than edited.
            adapter.notifyDataSetChanged()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happens on every text change.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                show()
                return true
            }
        })
        // The first emission fills the list, and every later change of the options refilters with
        // the current query.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { list.options.collect { show() } }
    }

    /** The shown rows: the ids of the view model's list and their check state. */
    inner class Adapter : RecyclerView.Adapter<OptionViewHolder>() {
        /**
         * Both are getters that re-read the view model on every call, so rows follow the latest
         * show() without copying its result.
         */
        val selection get() = viewModel.checkState
        val shownPositions get() = viewModel.itemIds

        override fun getItemCount() = shownPositions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OptionViewHolder(ItemCheckBoxBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = with(holder.binding.checkBox) {
            // The old listener is removed before isChecked is set; otherwise binding a recycled
            // row would report a change the user never made.
            setOnCheckedChangeListener(null)
            text = selection.getLabel(shownPositions[position])
            isChecked = selection.isChecked(shownPositions[position])
            // Attached last, so only the user's own taps reach viewModel::checkBoxChanged,
            // together with this holder.
            setOnCheckedChangeListener(CheckedChangeListener(viewModel::checkBoxChanged, holder))
        }
    }

    class OptionViewHolder(val binding: ItemCheckBoxBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val LIST = "list"
    }
}
