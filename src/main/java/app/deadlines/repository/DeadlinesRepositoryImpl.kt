/*
 * Keeps a JSON copy of the deadline list in shared preferences under the "Deadlines" key and pairs
 * it with calls to the deadlines data source. getDeadlines reads only that cached copy.
 * saveDeadlines and refreshDeadlines send the stored "SessionId" to the data source, rewrite the
 * cache when the call succeeds, and then emit the response. Each method returns a cold flow that
 * runs on the IO dispatcher, so no preference or network access happens until the flow is
 * collected.
 */
package app.deadlines.repository

import app.asset.SharedPreferencesDataSource
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import app.util.Result
import datasource.DeadlinesDataSource
import deadlines.DeadlineRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.coroutines.Continuation

class DeadlinesRepositoryImpl(
    val dataSource: DeadlinesDataSource,
    val prefDataSource: SharedPreferencesDataSource
) : DeadlineRepository {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun getDeadlines(continuation: Continuation<in Flow<Result<List<Deadline>>>>): Any? = flow {
        // A missing key yields the empty default, which is handled the same way as an explicitly
        // cleared cache.
        val deadlinesJson = prefDataSource.getString("Deadlines", "")

        val deadlines = try {
            if (deadlinesJson.isNotEmpty()) {
                val deadlinesSerializer = Json.serializersModule.serializer<List<Deadline>>()
                Json.decodeFromString(deadlinesSerializer, deadlinesJson)
            } else {
                null
            }
        } catch (e: Exception) {
            // Cached text that fails to decode counts as no cache, so a bad entry does not fail
            // the flow.
            null
        }

        val result = if (deadlines == null)
            null
        else
            Result.Success(deadlines)

        // With no usable cache the flow completes without emitting anything, so collectors must
        // not wait for a value.
        if (result != null) {
            emit(result)
        }
    }.flowOn(dispatcher)

    override fun saveDeadlines(newDeadlines: List<Deadline>, continuation: Continuation<in Flow<Result<List<Deadline>>>>): Any? = flow {
        // If no session is stored, the empty default is passed to the data source unchanged.
        val sessionId = prefDataSource.getString("SessionId", "")

        val response = dataSource.setDeadlines(
            sessionId,
            newDeadlines
        )

        // A failed response leaves the cached list as it was, but it is still emitted below.
        if (response is Result.Success) {
            val deadlines = response.data

            try {
                // An empty string is what getDeadlines reads as no cached list.
                if (deadlines == null) {
                    prefDataSource.putString("Deadlines", "")
                } else {

                    val deadlinesSerializer = Json.serializersModule.serializer<List<Deadline>>()

                    val deadlinesJson = Json.encodeToString(
                        deadlinesSerializer,
                        deadlines
                    )

                    prefDataSource.putString("Deadlines", deadlinesJson)
                }
            } catch (e: Exception) {
                // If encoding fails, the cache is cleared so that getDeadlines stops returning an
                // older list.
                prefDataSource.putString("Deadlines", "")
            }
        }

        // The cache is written before this emit, so a collector that calls getDeadlines on
        // receiving the response reads the new list.
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Same caching rules as saveDeadlines.
     */
    override fun refreshDeadlines(continuation: Continuation<in Flow<Result<List<Deadline>>>>): Any? = flow {
        val sessionId = prefDataSource.getString("SessionId", "")

        // This fetches the server's list and caches it on success, the same way saveDeadlines
        // does.
        val response = dataSource.getDeadlines(sessionId)

        if (response is Result.Success) {
            val deadlines = response.data

            try {
                if (deadlines == null) {
                    prefDataSource.putString("Deadlines", "")
                } else {

                    val deadlinesSerializer = Json.serializersModule.serializer<List<Deadline>>()

                    val deadlinesJson = Json.encodeToString(
                        deadlinesSerializer,
                        deadlines
                    )

                    prefDataSource.putString("Deadlines", deadlinesJson)
                }
            } catch (e: Exception) {
                prefDataSource.putString("Deadlines", "")
            }
        }

        emit(response)
    }.flowOn(dispatcher)

}
