/*
 * load suspends only to call getDialogs; Result.Loading is emitted later, at the start of each
 * collection, not when load returns.
 */
package com.qualadex.mospolyhelper.domain.account.dialogs

import account.dialogs.repository.DialogsRepository
import app.util.Result
import kotlinx.coroutines.flow.onStart

/**
 * Downloads the user's dialogs, Loading first; the stored copy is read through [repository].
 */
class DialogsUseCase(val repository: DialogsRepository) {
    suspend fun load() = repository.getDialogs().onStart { emit(Result.Loading) }
}
