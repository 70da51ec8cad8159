/*
 * Builds a cold flow that first emits the stored classmates, if any. It then fetches from the
 * remote source with the session id from preferences and emits that result as well. Only a success
 * overwrites the stored copy, so a failed fetch leaves the earlier data in place. flowOn runs all
 * of this, the stored read and write included, on the IO dispatcher.
 */
package classmates

import app.asset.SharedPreferencesDataSource
import app.util.Result
import classmates.remote.ClassmatesRemoteDataSource
import classmateslocal.ClassmatesLocalDataSource
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate
import domain.account.classmates.ClassmatesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Emits the stored classmates (if any), then the downloaded ones, keeping a copy of each success.
 */
class ClassmatesRepositoryImpl(
    private val remoteDataSource: ClassmatesRemoteDataSource,
    private val localDataSource: ClassmatesLocalDataSource,
    private val prefDataSource: SharedPreferencesDataSource
) : ClassmatesRepository {
    override suspend fun getInfo(): Flow<Result<List<Classmate>>> = flow {
        localDataSource.get()?.let { emit(Result.Success(it)) }
        // A missing session id is read as an empty string and is still sent to the remote source.
        val result = remoteDataSource.get(prefDataSource.getString("SessionId", ""))
        if (result is Result.Success) localDataSource.set(result.data)
        emit(result)
    }.flowOn(Dispatchers.IO)
}
