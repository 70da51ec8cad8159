/*
 * Serves the application list from two sources: a JSON copy kept in preferences under
 * "Applications", and a remote fetch authorized by the stored "SessionId". Each successful fetch
 * rewrites that cached copy, which is what getLocalInfo later reads. Both flows run their work on
 * the IO dispatcher.
 */
package app.applications.repository

import app.applications.datasource.ApplicationsDataSource
import app.asset.SharedPreferencesDataSource
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.applications.model.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class ApplicationsRepositoryImpl(
    private val dataSource: ApplicationsDataSource,
    private val prefDataSource: SharedPreferencesDataSource,
) : ApplicationsRepository {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun getLocalInfo(): Flow<Result<List<Application>?>> {
        return flow {
            // Cached applications are kept as JSON in preferences; unreadable data yields nothing
            val parsed = try {
                val data = prefDataSource.getString("Applications", "")
                if (data.isNotEmpty()) {
                    Json.decodeFromString(
                        ListSerializer(Application.serializer()),
                        data
                    )
                } else null
            } catch (ex: Exception) { null }

            val result = parsed?.let { Result.Success(it) }
            // An empty or unparsable cache emits nothing, so collectors may complete without
            // receiving any value, and this flow never emits a failure.
            if (result != null) {
                emit(result)
            }
        }.flowOn(dispatcher)
    }

    override suspend fun getApplications(): Flow<Result<List<Application>?>> {
        return flow {
            val sessionId = prefDataSource.getString("SessionId", "")
            val result = dataSource.fetchApplications(sessionId)
            // Only successful fetches touch the cache, so a failed fetch leaves the earlier cached
            // list in place.
            if (result is Result.Success) {
                val applications = result.data
                try {
                    if (applications == null) {
                        // A null list clears the cache, after which getLocalInfo emits nothing.
                        prefDataSource.putString("Applications", "")
                    } else {
                        prefDataSource.putString(
                            "Applications",
                            Json.encodeToString(
                                ListSerializer(Application.serializer()),
                                applications
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // If encoding fails, the cache is cleared rather than left holding an older
                    // list.
                    prefDataSource.putString("Applications", "")
                }
            }

            // The fetch result is emitted whether it succeeded or failed.
            emit(result)
        }.flowOn(dispatcher)
    }
}
