/*
 * Fetches the user's dialogs from a remote source using a stored session id, caches successful
 * results as JSON in shared preferences, and reads that cache back for offline use. getDialogs
 * writes the "Dialogs" key that getLocalDialogs decodes, so the local read returns what the last
 * successful fetch stored.
 */
package account.dialogs.repository

import app.asset.SharedPreferencesDataSource
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.dialogs.model.DialogModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import remote.dialogs.DialogsRemoteDataSource

internal class DialogsRepositoryImpl(
    private val remoteDataSource: DialogsRemoteDataSource,
    private val prefDataSource: SharedPreferencesDataSource
) : DialogsRepository {

    /**
     * Both flows apply flowOn with this dispatcher, so preference and network work runs off the
     * collector's thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun getDialogs(): Flow<Result<List<DialogModel>>> = flow {
        val sessionId = prefDataSource.getString("SessionId", "")
        val result = remoteDataSource.getDialogs(sessionId)
        // Cache successful results locally for offline access
        if (result is Result.Success) {
            val dialogs = result.data
            try {
                // A null payload or an encoding failure both store an empty string, which
                // getLocalDialogs treats as no cache.
                if (dialogs == null) prefDataSource.putString("Dialogs", "")
                else prefDataSource.putString(
                    key = "Dialogs",
                    value = Json.encodeToString(dialogs)
                )
            } catch (e: Exception) {
                prefDataSource.putString("Dialogs", "")
            }
        }
        // Failed results are emitted without touching the cache, so the previously cached list
        // survives.
        emit(result)
    }.flowOn(dispatcher)

    override suspend fun getLocalDialogs(): Flow<Result<List<DialogModel>>> = flow {
        val dialogs = try {
            val json = prefDataSource.getString("Dialogs", "")
            if (json.isNotEmpty()) Json.decodeFromString<List<DialogModel>>(json)
            else null
        } catch (e: Exception) {
            null
        }
        // When nothing is cached or decoding fails, the flow completes without emitting, so
        // collectors receive no value rather than an error.
        if (dialogs != null) emit(Result.Success(dialogs))
    }.flowOn(dispatcher)
}
