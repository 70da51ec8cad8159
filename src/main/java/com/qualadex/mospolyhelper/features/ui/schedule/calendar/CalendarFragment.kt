/*
 * Shows the selected schedule as a grid of weeks, one row of seven day cells per week. Two
 * coroutines collect the view model while the view is started. One sets the title from the
 * selected source. The other rebuilds the adapter's WeekList over the range from
 * moveToDayOfWeek(dateFrom, MONDAY) to dateTo. A tap on a day stores that date as a fragment
 * result under "calendar" and then passes the click on to ClickRouter.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.calendar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.schedule.calendar.CalendarViewModel
import app.support.CommonUtils.moveToDayOfWeek
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.features.ui.schedule.model.WeekList
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClickRouter
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter

/**
 * The calendar of the selected schedule: its weeks from the Monday of its first day, each day with
 * its number of lessons. A tap on a day goes back to the schedule, which opens at that day.
 */
class CalendarFragment : Fragment(R.layout.fragment_calendar) {
    private val viewModel by viewModel<CalendarViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.calendarSource)
        val adapter = WeeksAdapter()
        view.findViewById<RecyclerView>(R.id.calendarWeeks).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null source shows the no-source string in place of a title.
            viewModel.selectedSource.collect { title.text = it?.title ?: getString(R.string.schedule_no_source) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null schedule clears weeks, so getItemCount returns 0 and the grid empties.
            viewModel.schedule.collect { schedule ->
                adapter.weeks = schedule?.let { WeekList(it, moveToDayOfWeek(it.dateFrom, DayOfWeek.MONDAY)..it.dateTo) }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private inner class WeeksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var weeks: WeekList? = null

        override fun getItemCount() = weeks?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Seven cells of width 0 and weight 1 split the row evenly, one per weekday;
                // onBindViewHolder fills them by index.
                repeat(7) {
                    addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                }
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            // Cell i takes the i-th day of the week, each day destructured into its date and its
            // lesson count.
            weeks!!.get(position)!!.days.forEachIndexed { i, (day, lessons) ->
                (row.getChildAt(i) as TextView).apply {
                    // Example: a Tuesday the 5th of September with 3 lessons shows the short
                    // weekday name, then "5.09", then "3", on three lines.
                    text = "${day.format(DAY_FORMAT)}\n$lessons"
                    setOnClickListener {
                        // The result is stored before the click goes to ClickRouter, so it already
                        // waits under "calendar" whatever that click leads to.
                        parentFragmentManager.setFragmentResult("calendar", bundleOf("date" to day))
                        ClickRouter(this@CalendarFragment).onClick(it)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Short weekday name, a line break, then the day without padding and the month as two
         * digits.
         */
        val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE\nd.MM")
    }
}
