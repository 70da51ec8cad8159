/*
 * Fetches a grade sheet and its marks as JSON strings through the client, passing the session id,
 * and decodes them. Each call wraps the value in Result.Success, or wraps any exception thrown by
 * the request or the parse in Result.Failure.
 */
package data

import app.account.groupmarks.GroupMarksHerokuClient
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheet
import com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * A grade sheet and its marks from the account server, by the sheet's [guid].
 */
class GroupMarksRemoteDataSource(private val client: GroupMarksHerokuClient) {

    /**
     * Although the result type is nullable, a success here always holds a decoded sheet, because
     * decodeFromString of a non-null type does not return null.
     */
    suspend fun getGradeSheet(sessionId: String, guid: String): Result<GradeSheet?> = try {
        Result.Success(Json.decodeFromString<GradeSheet>(client.getGradeSheet(sessionId, guid)))
    } catch (e: Exception) {
        Result.Failure(e)
    }

    suspend fun getGradeSheetMarks(sessionId: String, guid: String): Result<List<GradeSheetMark>?> = try {
        Result.Success(Json.decodeFromString<List<GradeSheetMark>>(client.getGradeSheetMarks(sessionId, guid)))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
