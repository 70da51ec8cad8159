package com.qualadex.mospolyhelper.domain.account.dialogs.model

import kotlinx.serialization.Serializable

/**
 * One dialog of the user: [dialogKey] names it on the server, [authorName] is the other side.
 */
@Serializable
data class DialogModel(
    val dialogKey: String,
    val authorName: String
)
