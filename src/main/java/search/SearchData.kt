package search

import com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson

/** The lessons of the whole downloaded schedule that an advanced search finds. */
class SearchData(val lessons: List<Lesson>)
