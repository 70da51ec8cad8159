/*
 * Reads and writes the account's deadlines on the server as JSON lists, using one list serializer
 * for both directions.
 */
package datasource

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import herokuclient.DeadlinesHerokuClient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The account's deadlines on the server; any failure becomes Result.Failure.
 */
class DeadlinesDataSource(private val client: DeadlinesHerokuClient) {
    /**
     * Built once per instance and reused for both decoding and encoding.
     */
    private val serializer = ListSerializer(Deadline.Companion().serializer())

    suspend fun getDeadlines(sessionId: String): Result<List<Deadline>> = try {
        Result.Success(Json.decodeFromString(serializer, client.getDeadlines(sessionId)))
    } catch (e: Exception) {
        Result.Failure(e)
    }

    /**
     * The list is encoded to a JSON element before sending, and the server's reply is decoded as
     * the result. The success therefore reflects what the server returned, not the list passed in.
     */
    suspend fun setDeadlines(sessionId: String, deadlines: List<Deadline>): Result<List<Deadline>> = try {
        Result.Success(Json.decodeFromString(serializer, client.setDeadlines(sessionId, Json.encodeToJsonElement(serializer, deadlines))))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
