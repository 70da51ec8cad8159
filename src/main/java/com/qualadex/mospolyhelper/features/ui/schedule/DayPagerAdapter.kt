/*
 * Renders a schedule as days paged side by side. The outer adapter creates one page per entry of
 * days and gives each page a fresh DayItemsAdapter over that day's items. The inner adapter has
 * two view types: an inflated lesson card for lesson items, and a bare TextView for time headers
 * and breaks. Lesson taps go through ClickRouter to the owner's onLessonClick, with the lesson,
 * the day's weekday and the slot order. Assigning days does not redraw the pages; the owner must
 * notify the adapter.
 */
package com.qualadex.mospolyhelper.features.ui.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson
import com.qualadex.mospolyhelper.features.ui.schedule.model.DayList
import com.qualadex.mospolyhelper.features.ui.schedule.model.BreakItem
import com.qualadex.mospolyhelper.features.ui.schedule.model.DaySchedule
import com.qualadex.mospolyhelper.features.ui.schedule.model.LessonItem
import com.qualadex.mospolyhelper.features.ui.schedule.model.TimeHeader
import lessons.LessonInfoObject
import ui.clicks.ClickRouter
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter

/**
 * One page per day of a DayList: the date, then its time headers, lessons and breaks; a tap on a
 * lesson passes it on with its weekday and time slot to [onLessonClick].
 */
class DayPagerAdapter(private val onLessonClick: (Lesson, DayOfWeek, Int) -> Unit) : RecyclerView.Adapter<DayPagerAdapter.DayHolder>() {
    /**
     * Null until the first schedule is set; the page count is then its size.
     */
    var days: DayList? = null

    override fun getItemCount() = days?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_schedule_day, parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = days!!.get(position)!!
        holder.date.text = day.date.format(DATE_FORMAT)
        holder.empty.isVisible = day.items.isEmpty()
        // A new inner adapter on every bind, so a recycled page never shows the previous day's
        // items.
        holder.items.adapter = DayItemsAdapter(day, onLessonClick)
    }

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.dayDate)
        val empty: View = view.findViewById(R.id.dayEmpty)
        /**
         * The layout manager is set once per holder; only the adapter changes when the holder is
         * bound again.
         */
        val items: RecyclerView = view.findViewById<RecyclerView>(R.id.dayItems).apply {
            layoutManager = LinearLayoutManager(view.context)
        }
    }

    private class DayItemsAdapter(private val day: DaySchedule, private val onLessonClick: (Lesson, DayOfWeek, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = day.items.size

        /**
         * 1 for lessons and 0 for every other item, the same values onCreateViewHolder checks to
         * choose the view.
         */
        override fun getItemViewType(position: Int) = if (day.items[position] is LessonItem) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            if (viewType == 1) LayoutInflater.from(parent.context).inflate(R.layout.item_lesson, parent, false)
            else TextView(parent.context)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // Time headers show the slot order plus one, so slot 0 reads as pair 1. Breaks show a
            // fixed text.
            when (val item = day.items[position]) {
                is TimeHeader -> (view as TextView).text = view.context.getString(R.string.schedule_pair, item.time.order + 1)
                is BreakItem -> (view as TextView).text = view.context.getString(R.string.schedule_break)
                is LessonItem -> {
                    val lesson = item.lesson
                    // Lessons outside their date range stay in the list but are drawn at half
                    // opacity.
                    view.alpha = if (item.inDateRange) 1f else 0.5f
                    // The listener is replaced on every bind, so a recycled card reports the
                    // lesson that is bound now.
                    view.setOnClickListener(ClickRouter(LessonInfoObject { onLessonClick(lesson, day.date.dayOfWeek, item.time.order) }))
                    view.findViewById<TextView>(R.id.lessonTitle).text = lesson.title
                    // The type, then every teacher, auditorium and group, joined by " · ". For
                    // example, type Lab with teacher A and group B gives "Lab · A · B".
                    view.findViewById<TextView>(R.id.lessonDetails).text =
                        (listOf(lesson.type) + lesson.teachers + lesson.auditoriums + lesson.groups).joinToString(" · ")
                    view.findViewById<TextView>(R.id.lessonTags).apply {
                        // Each tag title gets a # prefix, and the titles are separated by spaces.
                        // The view is hidden when there are no tags.
                        text = item.tags.joinToString(" ") { "#" + it.title }
                        isVisible = item.tags.isNotEmpty()
                    }
                    view.findViewById<TextView>(R.id.lessonDeadlines).apply {
                        // One line per deadline with its date, time and description; a null
                        // description adds nothing after the time.
                        text = item.deadlines.joinToString("\n") { "${it.date} ${it.time} ${it.description.orEmpty()}" }
                        isVisible = item.deadlines.isNotEmpty()
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Full weekday name, day of month and full month name, using the default locale at the
         * moment the formatter is created.
         */
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM")
    }
}
