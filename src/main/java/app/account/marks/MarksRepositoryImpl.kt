package app.account.marks

import app.asset.SharedPreferencesDataSource
import app.marks.MarksRepository
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.marks.model.Marks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.Continuation

class MarksRepositoryImpl(
    private val dataSource: MarksRemoteDataSource,
    private val prefDataSource: SharedPreferencesDataSource,
) : MarksRepository {
    private val dispatcher = Dispatchers.IO

    override fun getMarks(continuation: Continuation<in Flow<Result<Marks>>>): Any? {
        return flow {
            // Cached marks are stored as JSON under the class name
            val marks = try {
                val marksJson = prefDataSource.getString(Marks::class.java.name, "")
                if (marksJson.isNotEmpty())
                    Json.decodeFromString<Marks>(marksJson)
                else null
            } catch (e: Exception) {
                null
            }
            // An empty or undecodable cache emits nothing, so collectors see the flow complete
            // with no value rather than an error.
            if (marks != null) {
                emit(Result.Success(marks))
            }
        }.flowOn(dispatcher)
    }

    override fun refreshMarks(continuation: Continuation<in Flow<Result<Marks>>>): Any? {
        return flow {
            val sessionId = prefDataSource.getString("SessionId", "")
            val result = dataSource.get(sessionId)
            // Only a successful load rewrites the cache; failures keep the previously cached marks
            // available to getMarks.
            if (result is Result.Success) {
                val data = result.data
                try {
                    if (data == null) {
                        // An empty string makes the next getMarks emit nothing, the same as a
                        // cache that was never written.
                        prefDataSource.putString(Marks::class.java.name, "")
                    } else {
                        prefDataSource.putString(Marks::class.java.name, Json.encodeToString(data))
                    }
                } catch (e: Exception) {
                    prefDataSource.putString(Marks::class.java.name, "")
                }
            }

            // Emitted whether or not caching succeeded.
            emit(result)
        }.flowOn(dispatcher)
    }
}
