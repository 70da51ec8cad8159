/*
 * Fills a lesson-details screen from the same arguments as the tags screen, parsed with
 * LessonTagsFragmentArgs.fromBundle, which throws if lesson, dayOfWeek or order is missing. The
 * tags button hands the unchanged argument bundle to fenvoNiaFragment. The tag line stays live: it
 * collects all stored tags and keeps those whose lessons contain this lesson's key.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.LessonTagsFragmentArgs
import app.util.Result
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTagKey
import com.qualadex.mospolyhelper.domain.schedule.usecase.LessonTagsUseCase
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import java.time.DayOfWeek

/**
 * A lesson of a day page (the arguments of LessonTagsFragmentArgs): its subject, type, teachers,
 * rooms, groups, dates and tags; the tags button opens its tags screen.
 */
class LessonInfoFragment : Fragment(R.layout.fragment_lesson_info) {
    private val useCase by inject<LessonTagsUseCase>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = LessonTagsFragmentArgs.fromBundle(requireArguments())
        val lesson = args.lesson
        view.findViewById<TextView>(R.id.lessonInfoTitle).text = lesson.title
        // The type comes first, then every teacher, auditorium and group, one per line.
        view.findViewById<TextView>(R.id.lessonInfoDetails).text =
            (listOf(lesson.type) + lesson.teachers + lesson.auditoriums + lesson.groups).joinToString("\n")
        view.findViewById<TextView>(R.id.lessonInfoDates).text = getString(R.string.lesson_info_dates, lesson.dateFrom, lesson.dateTo)
        view.findViewById<View>(R.id.lessonInfoTags).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.fenvoNiaFragment, requireArguments())
        }
        // DayOfWeek.of throws for values outside 1..7, Monday being 1. The key is built just as in
        // LessonTagsFragment, so membership matches what that screen toggles.
        val key = LessonTagKey.fromLesson(lesson, DayOfWeek.of(args.dayOfWeek), args.order)
        val tags = view.findViewById<TextView>(R.id.lessonInfoTagList)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Loading and failure leave the previous text. Success shows each matching title with
            // a leading #; for example, tags exam and lab become "#exam #lab".
            useCase.repository.getAll().collect { result ->
                if (result is Result.Success) tags.text = result.data.filter { key in it.lessons }.joinToString(" ") { "#" + it.title }
            }
        }
    }
}
