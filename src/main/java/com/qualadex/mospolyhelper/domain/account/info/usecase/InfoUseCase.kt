/*
 * Passes InfoRepository's two reads on to callers. cachedInfo returns the stored flow as it is,
 * while fetchInfo puts Result.Loading in front of the download's flow on every collection.
 */
package com.qualadex.mospolyhelper.domain.account.info.usecase

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.info.InfoRepository
import com.qualadex.mospolyhelper.domain.account.info.model.Info
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class InfoUseCase(private val repository: InfoRepository) {

    suspend fun cachedInfo(): Flow<Result<Info>> = repository.getLocalInfo()

    // Loading comes first, as in the other use cases, so the screen shows the download running.
    suspend fun fetchInfo(): Flow<Result<Info>> = repository.getInfo().onStart { emit(Result.Loading) }
}
