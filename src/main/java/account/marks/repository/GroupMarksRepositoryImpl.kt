/*
 * Serves grade sheets and their marks for one guid, either from the server through
 * GroupMarksRemoteDataSource or from a JSON copy kept in SharedPreferencesDataSource. Each remote
 * method reads the stored session, fetches, caches a successful result and then emits the result
 * as it came back. Each local method decodes the copy. Marks and sheets use different key
 * suffixes, so caching one never replaces the other.
 */
package account.marks.repository

import app.asset.SharedPreferencesDataSource
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheet
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import data.GroupMarksRemoteDataSource
import domain.GroupMarksRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class GroupMarksRepositoryImpl(
    private val remoteDataSource: GroupMarksRemoteDataSource,
    private val prefDataSource: SharedPreferencesDataSource
) : GroupMarksRepository {
    /**
     * flowOn moves every flow below onto this dispatcher, so the preference reads, the JSON work
     * and the network call run off the collector's thread. The collector keeps its own context.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * This is a cold flow: nothing is read until a collector starts, and each new collection reads
     * the cache again.
     */
    override fun getLocalGradeSheetMarks(guid: String): Flow<Result<List<GradeSheetMark>?>> =
        flow {
            val localData = getLocalData<List<GradeSheetMark>>(guid = guid, dataType = "marks")
            // When nothing is cached, or the cached JSON no longer decodes, the flow completes
            // without emitting anything rather than emitting null.
            if (localData != null) {
                emit(Result.Success(localData))
            }
        }.flowOn(dispatcher)

    override fun getGradeSheetMarks(guid: String): Flow<Result<List<GradeSheetMark>?>> = flow {
        // A missing session is still sent as an empty string; the remote result decides the
        // outcome.
        val sessionToken = prefDataSource.getString("SessionId", "")
        val sheetDataResult = remoteDataSource.getGradeSheetMarks(
            sessionId = sessionToken,
            guid = guid
        )

        if (sheetDataResult is Result.Success) {
            // Only successful results are cached, so a failed request leaves the previous cache
            // intact. Saving before emitting means a local read started after this value arrives
            // sees it.
            saveLocalData(sheetDataResult.data, guid = guid, dataType = "marks")
        }

        emit(sheetDataResult)
    }.flowOn(dispatcher)

    /**
     * Follows the same steps as getGradeSheetMarks but caches under the "sheet" data type, so for
     * guid "abc" the copy lands under key "abc-sheet".
     */
    override fun getGradeSheet(guid: String): Flow<Result<GradeSheet?>> = flow {
        val sessionToken = prefDataSource.getString("SessionId", "")
        val sheetResult = remoteDataSource.getGradeSheet(
            sessionId = sessionToken,
            guid = guid
        )

        if (sheetResult is Result.Success) {
            saveLocalData(sheetResult.data, guid = guid, dataType = "sheet")
        }

        emit(sheetResult)
    }.flowOn(dispatcher)

    /**
     * Emits at most one value, and only ever a Success. A missing or undecodable copy ends the
     * flow with no value at all.
     */
    override fun getLocalGradeSheet(guid: String): Flow<Result<GradeSheet?>> = flow {
        val localData = getLocalData<GradeSheet>(guid = guid, dataType = "sheet")
        if (localData != null) {
            emit(Result.Success(localData))
        }
    }.flowOn(dispatcher)

    // Caches data as JSON under "<guid>-<dataType>"; an empty string is stored on null or failure
    private inline fun <reified T> saveLocalData(
        data: T?,
        guid: String,
        dataType: String
    ) {
        try {
            // The catch block below and getLocalData rebuild this same "<guid>-<dataType>" format
            // by hand, so all three must change together or reads will miss what was written.
            val key = "$guid-$dataType"
            if (data == null) {
                prefDataSource.putString(key, "")
            } else {
                // The serializer comes from the call site's type, for example
                // List<GradeSheetMark>. getLocalData must be called with that same type to decode
                // the text it wrote.
                val json = Json.encodeToString(data)
                prefDataSource.putString(key, json)
            }
        } catch (e: Exception) {
            // Clearing the entry on an encoding failure keeps older data from being read back as
            // current.
            prefDataSource.putString("$guid-$dataType", "")
        }
    }

    private inline fun <reified T> getLocalData(
        guid: String,
        dataType: String
    ): T? {
        return try {
            val key = "$guid-$dataType"
            val json = prefDataSource.getString(key, "")
            // An empty string marks "no cache", for example key "42-marks" after a null save;
            // decoding errors also yield null.
            if (json.isNotEmpty()) Json.decodeFromString<T>(json) else null
        } catch (e: Exception) {
            null
        }
    }
}
