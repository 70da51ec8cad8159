/*
 * Shows the user's schedule sources as a list of radio buttons, with the selected one checked.
 * onViewCreated wires up the list and the add button. While the view is started, it combines the
 * view model's source list and selection and pushes both into SourcesAdapter, which redraws every
 * row. Each bound row gets a checked-change listener and a context-menu listener, and both receive
 * the fragment and that row's source.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.users

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contextmenu.ContextMenuBuilder
import app.schedule.advancedsearch.CheckedChangeListener
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClickRouter
import users.ScheduleUsersViewModel

/**
 * The user's schedule sources, one of them selected: checking one selects it, its context menu
 * removes it, the add button opens the ids to add one from.
 */
class ScheduleUsersFragment : Fragment(R.layout.fragment_schedule_users) {
    /**
     * Resolved lazily through Koin on first access and scoped to this fragment.
     */
    val viewModel by viewModel<ScheduleUsersViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SourcesAdapter()
        view.findViewById<RecyclerView>(R.id.scheduleUsersList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.scheduleUsersAdd).setOnClickListener(ClickRouter(this))
        // launchWhenStarted pauses collection while the view is below STARTED, and the scope ends
        // with the view, so the adapter is not updated after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // combine emits once both flows have produced a value and again whenever either
            // changes; for example, selecting another source re-emits the same list with the new
            // selection.
            viewModel.sources.combine(viewModel.selectedSource) { sources, selected -> sources to selected }
                .collect { (sources, selected) ->
                    adapter.sources = sources
                    adapter.selected = selected
                    // Every row is rebound, because a selection change alters the checked state of
                    // two rows at once: the old one and the new one.
                    adapter.notifyDataSetChanged()
                }
        }
    }

    private inner class SourcesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var sources: List<ScheduleSource> = emptyList()
        var selected: ScheduleSource? = null

        override fun getItemCount() = sources.size

        /**
         * Each row is a bare RadioButton created in code, full width and as tall as its text, so
         * no row layout file is involved.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(RadioButton(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val source = sources[position]
            (holder.itemView as RadioButton).apply {
                // The listener is cleared before isChecked is set. Otherwise, setting the checked
                // state of a recycled row would fire the listener it still carries for an earlier
                // source.
                setOnCheckedChangeListener(null)
                text = source.title
                // The check is decided by equality with selected; when selected is null, no row is
                // checked.
                isChecked = source == selected
                setOnCheckedChangeListener(CheckedChangeListener(this@ScheduleUsersFragment, source))
                setOnCreateContextMenuListener(ContextMenuBuilder(this@ScheduleUsersFragment, source))
            }
        }
    }
}
