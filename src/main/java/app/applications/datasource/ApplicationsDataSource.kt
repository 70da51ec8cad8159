/*
 * Wraps the text answer from ApplicationsHerokuClient, decoded as a list of Application, in a
 * Result.
 */
package app.applications.datasource

import app.account.applications.ApplicationsHerokuClient
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.applications.model.Application
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Holds no state beyond the client, and each call makes exactly one request.
 */
class ApplicationsDataSource(
    private val client: ApplicationsHerokuClient
) {
    /**
     * Errors from the fetch and from JSON decoding come back as Failure.
     */
    suspend fun fetchApplications(sessionId: String): Result<List<Application>> {
        return try {
            // An empty JSON array decodes to Success with an empty list, not to Failure.
            Result.Success(Json.decodeFromString<List<Application>>(client.getApplications(sessionId)))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
