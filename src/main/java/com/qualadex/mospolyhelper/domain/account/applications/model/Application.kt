package com.qualadex.mospolyhelper.domain.account.applications.model

import kotlinx.serialization.Serializable

/**
 * An application the student filed: what was asked for, when, and where it stands.
 */
@Serializable
data class Application(
    val name: String,
    val date: String,
    val status: String,
)
