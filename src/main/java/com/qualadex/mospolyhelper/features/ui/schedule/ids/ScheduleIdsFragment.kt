/*
 * Lists the schedule ids that ScheduleIdsViewModel loads, below a status line. One coroutine
 * collects entries while the view is started. It shows a loading or failure message, hides the
 * status when the message is empty, and hands the success list to IdsAdapter. That list mixes Int
 * string-resource ids, drawn as bold headings, with IdEntry rows. Tapping an IdEntry adds its
 * source through the view model and pops the back stack, while the advanced-search button's click
 * goes to ClickRouter.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.ids

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Result
import com.qualadex.mospolyhelper.R
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClickRouter

/**
 * The ids (groups, teachers, auditoriums) a schedule source is picked from; a group shows its info.
 * Picking one adds it to the user's sources and goes back to them; a button opens advanced search.
 */
class ScheduleIdsFragment : Fragment(R.layout.fragment_schedule_ids) {
    private val viewModel by viewModel<ScheduleIdsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val status = view.findViewById<TextView>(R.id.scheduleIdsStatus)
        val adapter = IdsAdapter()
        view.findViewById<View>(R.id.scheduleIdsAdvancedSearch).setOnClickListener(ClickRouter(this))
        view.findViewById<RecyclerView>(R.id.scheduleIdsList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission replaces both the status text and the whole list.
            viewModel.entries.collect { result ->
                status.text = when (result) {
                    is Result.Failure -> getString(R.string.schedule_load_failed, result.exception.localizedMessage)
                    Result.Loading -> getString(R.string.schedule_loading)
                    is Result.Success -> ""
                }
                // Success sets empty text, so the status shows only while loading or after a
                // failure.
                status.isVisible = status.text.isNotEmpty()
                // getOrNull gives null for Loading and Failure, so the list empties instead of
                // keeping stale rows.
                adapter.entries = result.getOrNull().orEmpty()
                adapter.notifyDataSetChanged()
            }
        }
    }

    private inner class IdsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Int heading resource ids and IdEntry rows, in display order.
         */
        var entries: List<Any> = emptyList()

        override fun getItemCount() = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_id, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = holder.itemView.findViewById<TextView>(R.id.scheduleIdTitle)
            val info = holder.itemView.findViewById<TextView>(R.id.scheduleIdInfo)
            // The typeface is set on every bind, because one holder can be recycled between a
            // heading and an entry.
            title.setTypeface(null, if (entries[position] is Int) Typeface.BOLD else Typeface.NORMAL)
            when (val entry = entries[position]) {
                is Int -> {
                    // An Int here is a string resource id, which setText(Int) resolves.
                    title.setText(entry)
                    info.isVisible = false
                    // Clearing the listener stops a recycled heading from keeping an entry's click
                    // action.
                    holder.itemView.setOnClickListener(null)
                }
                is IdEntry -> {
                    title.text = entry.source.title
                    // The group info's six fields fill schedule_group_info; null info gives null
                    // text.
                    info.text = entry.info?.run {
                        getString(R.string.schedule_group_info, directionCode, direction, specialization, course, educationForm, count)
                    }
                    // Hidden without info, which is always the case for teachers and auditoriums,
                    // since the view model gives them null.
                    info.isVisible = entry.info != null
                    holder.itemView.setOnClickListener {
                        viewModel.addSource(entry.source)
                        // Returns to the screen this one was opened from, right after the source
                        // is added.
                        NavHostFragment.findNavController(this@ScheduleIdsFragment).popBackStack()
                    }
                }
            }
        }
    }
}
