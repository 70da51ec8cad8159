package com.qualadex.mospolyhelper.features.ui.account.marks

/**
 * A load that did not start; its message is shown to the user.
 */
class LoadException(message: String) : Exception(message)
