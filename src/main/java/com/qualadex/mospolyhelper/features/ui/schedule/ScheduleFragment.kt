/*
 * Shows the schedule pager and routes taps to other screens. The view model's source flow labels
 * the source button, and the tags repository feeds the view model's tags. The days flow fills the
 * DayPagerAdapter and the status line. The page shown is stored in the view model on every page
 * change, and the calendar returns a date as a fragment result. Both are read to choose the
 * opening page when the first schedule reaches a new view.
 */
package com.qualadex.mospolyhelper.features.ui.schedule

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.util.Result
import com.qualadex.mospolyhelper.R
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tagrepository.LessonTagsRepository
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The schedule section: the selected source (a tap opens the sources), the calendar button and the
 * day pages of its schedule, opened at today (or, coming back, at the day shown last; from the
 * calendar, at the day tapped there).
 */
class ScheduleFragment : Fragment(R.layout.fragment_schedule) {
    private val viewModel by viewModel<ScheduleViewModel>()
    private val tagsRepository by inject<LessonTagsRepository>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = NavHostFragment.findNavController(this)
        val sourceButton = view.findViewById<Button>(R.id.scheduleSource)
        val status = view.findViewById<TextView>(R.id.scheduleStatus)
        val pager = view.findViewById<ViewPager2>(R.id.schedulePager)
        // Lesson taps open the lesson info screen with the lesson, the weekday as its ISO number
        // (Monday 1 to Sunday 7) and the slot order.
        val adapter = DayPagerAdapter { lesson, dayOfWeek, order ->
            navController.navigate(R.id.lessonInfoFragment, bundleOf("lesson" to lesson, "dayOfWeek" to dayOfWeek.value, "order" to order))
        }
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page positions count days from the schedule's first date, so page 3 maps to
                // dateFrom plus 3 days.
                adapter.days?.let { viewModel.shownDate = it.schedule.dateFrom.plusDays(position.toLong()) }
            }
        })
        // The calendar's result only updates shownDate. The pager moves to that date when the
        // first schedule reaches a newly created view.
        parentFragmentManager.setFragmentResultListener("calendar", viewLifecycleOwner) { _, result ->
            viewModel.shownDate = result.getSerializable("date") as LocalDate
        }
        sourceButton.setOnClickListener { navController.navigate(R.id.scheduleUsersFragment) }
        view.findViewById<View>(R.id.scheduleCalendar).setOnClickListener { navController.navigate(R.id.calendarFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.source.collect { sourceButton.text = it?.title ?: getString(R.string.schedule_choose_source) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only successful tag loads are passed on; a failure keeps the tags already held.
            tagsRepository.getAll().collect { if (it is Result.Success) viewModel.tags.value = it.data }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.days.collect { result ->
                status.text = when (result) {
                    null -> getString(R.string.schedule_no_source)
                    is Result.Failure -> getString(R.string.schedule_load_failed, result.exception.localizedMessage)
                    is Result.Success -> ""
                    Result.Loading -> getString(R.string.schedule_loading)
                }
                status.isVisible = status.text.isNotEmpty()
                // Anything but a success leaves the pager empty, because days becomes null.
                val days = result?.getOrNull()
                // True whenever the pager had no days before this result, as on a new view or
                // after a loading state or failure. Only then is the page chosen, so later updates
                // keep the user's current page.
                val opened = adapter.days == null
                adapter.days = days
                // The whole pager is redrawn, because the day list is replaced as a single value.
                adapter.notifyDataSetChanged()
                if (opened && days != null) {
                    // The number of days from the first date to the remembered day, or to today.
                    // For example, a first date on a Monday with today a Wednesday gives page 2.
                    // Dates outside the schedule are clamped to the first or last page.
                    val page = days.schedule.dateFrom.until(viewModel.shownDate ?: LocalDate.now(), ChronoUnit.DAYS).toInt()
                    pager.setCurrentItem(page.coerceIn(0, days.size - 1), false)
                }
            }
        }
    }
}
