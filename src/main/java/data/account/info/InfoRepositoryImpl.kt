/*
 * Provides account info from two sources: a preferences cache and a remote source queried with the
 * stored session id. Each successful remote fetch is written back to preferences, so later
 * getLocalInfo calls return it, and both flows run on the IO dispatcher.
 */
package data.account.info

import app.asset.SharedPreferencesDataSource
import app.asset.getObject
import app.asset.getSessionId
import app.asset.putObject
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.info.InfoRepository
import com.qualadex.mospolyhelper.domain.account.info.model.Info
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InfoRepositoryImpl(
    private val dataSource: InfoRemoteDataSource,
    private val prefDataSource: SharedPreferencesDataSource
) : InfoRepository {

    private val ioDispatcher = Dispatchers.IO

    override suspend fun getLocalInfo(): Flow<Result<Info>> = flow {
        val info = prefDataSource.getObject<Info>()

        // With nothing stored, the flow completes without emitting anything.
        if (info != null)
            emit(Result.Success(info))
    }.flowOn(ioDispatcher)

    override suspend fun getInfo(): Flow<Result<Info>> = flow {
        val sessionId = prefDataSource.getSessionId()
        val result = dataSource.fetchInfo(sessionId)

        // Failures are emitted but not cached, which leaves earlier stored info intact.
        if (result is Result.Success)
            prefDataSource.putObject(result.data)

        emit(result)
    }.flowOn(ioDispatcher)
}
