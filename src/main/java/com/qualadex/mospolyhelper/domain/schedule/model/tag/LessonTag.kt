package com.qualadex.mospolyhelper.domain.schedule.model.tag

import kotlinx.serialization.Serializable

/**
 * A lesson tag, known by its title, with its colour and the lessons it is on.
 */
@Serializable
data class LessonTag(
    val title: String,
    /** The index of the tag's TagColor. */
    @JvmField val color: Int = 0,
    /** The lessons this tag is on. */
    @JvmField val lessons: List<LessonTagKey> = emptyList()
) : java.io.Serializable
