package com.qualadex.mospolyhelper.domain.account.info.model

import kotlinx.serialization.Serializable

/**
 * The account's profile, as the account server sends it.
 */
@Serializable
data class Info(
    val name: String,
    val studentCode: String,
    val faculty: String,
    val direction: String,
    val group: String,
    val course: String
)
