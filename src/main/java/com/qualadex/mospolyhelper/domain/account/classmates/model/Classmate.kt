package com.qualadex.mospolyhelper.domain.account.classmates.model

import kotlinx.serialization.Serializable

/**
 * A student of the user's group; [dialogKey] opens the dialog with them.
 */
@Serializable
data class Classmate(
    val name: String,
    val dialogKey: String
)
