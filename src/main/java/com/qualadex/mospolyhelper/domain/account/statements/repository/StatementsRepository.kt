/*
 * Both reads suspend and then return a Flow of Result<Statements>, so a caller first awaits the
 * call and then collects the results it emits.
 */
package com.qualadex.mospolyhelper.domain.account.statements.repository

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.statements.model.Statements
import kotlinx.coroutines.flow.Flow

/**
 * The statements of a semester: the cached current semester, and a download of any semester (null
 * for the current one).
 */
interface StatementsRepository {
    suspend fun getLocalInfo(): Flow<Result<Statements>>
    suspend fun getInfo(semesterId: String?): Flow<Result<Statements>>
}
