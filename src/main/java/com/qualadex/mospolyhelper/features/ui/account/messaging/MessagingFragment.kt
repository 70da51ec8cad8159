package com.qualadex.mospolyhelper.features.ui.account.messaging

import androidx.fragment.app.Fragment

/**
 * The messages of one dialog, with the field to write a new one.
 */
class MessagingFragment : Fragment() {
    suspend fun sendMessage() {
    }
}
