/*
 * Calls MarksRepository's two Java suspend methods, handing each the caller's own continuation.
 */
package com.qualadex.mospolyhelper.domain.account.marks.usecase

import app.marks.MarksRepository
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.marks.model.Marks
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The marks of the signed-in account: the cached ones, and the ones downloaded again. The
 * repository is a Java interface, so its suspend calls take the continuation explicitly.
 */
class MarksUseCase(private val repository: MarksRepository) {

    /**
     * If the Java method returns COROUTINE_SUSPENDED, the coroutine waits until the repository
     * resumes the continuation. Any other return value is taken as the Flow itself.
     */
    suspend fun getLocalMarks(): Flow<Result<Marks>> =
        suspendCoroutineUninterceptedOrReturn { repository.getMarks(it) }

    suspend fun getMarks(): Flow<Result<Marks>> =
        suspendCoroutineUninterceptedOrReturn { repository.refreshMarks(it) }
}
