package com.qualadex.mospolyhelper.domain.schedule.model.tag

/**
 * A lesson tag, known by its title.
 */
data class FenvoNia(
    val title: String
)
