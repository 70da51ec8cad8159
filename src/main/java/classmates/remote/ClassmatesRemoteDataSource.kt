/*
 * Fetches the classmate list for a session as a JSON string through the client, then decodes it
 * into Classmate objects and wraps the outcome in Result.
 */
package classmates.remote

import app.util.Result
import classmates.api.ClassmatesClient
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ClassmatesRemoteDataSource(private val client: ClassmatesClient) {
    suspend fun get(sessionId: String): Result<List<Classmate>> {
        return try {
            val response = client.getClassmates(sessionId)
            val decodedResponse = Json.decodeFromString<List<Classmate>>(response)
            Result.Success(decodedResponse)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
