/*
 * Fetches a marks payload for a session through the remote client and decodes it from JSON into
 * Marks, returning any thrown exception as a failed Result instead of propagating it.
 */
package app.account.marks

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.marks.model.Marks
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import herokuaccount.MarksHerokuClient

class MarksRemoteDataSource(
    private val client: MarksHerokuClient
) {
    suspend fun get(sessionId: String): Result<Marks> {
        return try {
            val marksResp = client.fetchMarks(sessionId)

            val marks = Json.decodeFromString<Marks>(marksResp)

            Result.Success(marks)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
