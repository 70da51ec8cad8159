/*
 * Declares two sources of the same dialog list. Each is a suspend function that returns a Flow of
 * Result wrapping the list.
 */
package account.dialogs.repository

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.dialogs.model.DialogModel
import kotlinx.coroutines.flow.Flow

/**
 * The user's dialogs: [getDialogs] downloads them (and keeps a copy), [getLocalDialogs] reads that copy.
 */
interface DialogsRepository {
    suspend fun getDialogs(): Flow<Result<List<DialogModel>>>
    suspend fun getLocalDialogs(): Flow<Result<List<DialogModel>>>
}
