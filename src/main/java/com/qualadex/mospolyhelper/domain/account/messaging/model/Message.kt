package com.qualadex.mospolyhelper.domain.account.messaging.model

import kotlinx.serialization.Serializable

/**
 * One message of a dialog; [removeUrl] is the key that deletes it on the server.
 */
@Serializable
data class Message(
    val message: String,
    @JvmField val removeUrl: String
)
