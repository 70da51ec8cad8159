/*
 * Both reads suspend and then return a Flow of Result<Info>, so one call can deliver a series of
 * results rather than a single value.
 */
package com.qualadex.mospolyhelper.domain.account.info

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.info.model.Info
import kotlinx.coroutines.flow.Flow

/**
 * The account's info: the cached copy, and a fresh download that replaces it.
 */
interface InfoRepository {
    suspend fun getLocalInfo(): Flow<Result<Info>>
    suspend fun getInfo(): Flow<Result<Info>>
}
