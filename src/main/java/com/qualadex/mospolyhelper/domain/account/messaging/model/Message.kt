package com.qualadex.mospolyhelper.domain.account.messaging.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One message of a dialog: who wrote it and when, its text and files; [isOwn] marks the user's own
 * messages, [removeUrl] is the key that deletes it on the server.
 */
@Serializable
data class Message(
    val author: String,
    val date: String,
    val message: String,
    val isOwn: Boolean,
    @JvmField val removeUrl: String,
    val attachments: List<@Serializable(with = AttachmentSerializer::class) Attachment>
)

/** The serializer of the Java [Attachment], named for the compiler plugin. */
internal object AttachmentSerializer : KSerializer<Attachment> by Attachment.`$serializer`.INSTANCE
