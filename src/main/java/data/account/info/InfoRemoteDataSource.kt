/*
 * Fetches the account info for a session id and decodes it from JSON. A request or parse failure
 * comes back as Result.Failure instead of a thrown exception.
 */
package data.account.info

import app.account.info.InfoHerokuClient
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.info.model.Info
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class InfoRemoteDataSource(private val client: InfoHerokuClient) {

    suspend fun fetchInfo(sessionId: String): Result<Info> = try {
        Result.Success(Json.decodeFromString<Info>(client.getInfo(sessionId)))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
