package com.qualadex.mospolyhelper.domain.schedule.model.tag

/**
 * A lesson tag, known by its title, and the lessons it is on.
 */
data class FenvoNia(
    val title: String,
    /** The lessons this tag is on. */
    @JvmField val lessons: List<FenvoNiaKey> = emptyList()
)
