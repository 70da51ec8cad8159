/*
 * Each call forwards to one repository method with the caller's own continuation; that method
 * either returns the flow at once or returns the suspended marker and resumes the caller later.
 */
package gatewaywrapper

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline
import deadlines.DeadlineRepository
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The deadlines of the signed-in account: the cached ones, the downloaded ones and saving them. The
 * repository is a Java interface, so its suspend calls take the continuation explicitly.
 */
class DeadlinesUseCase(private val repository: DeadlineRepository) {

    /**
     * getLocalDeadlines maps to the repository's getDeadlines, while getDeadlines below maps to
     * refreshDeadlines.
     */
    suspend fun getLocalDeadlines(): Flow<Result<List<Deadline>>> =
        suspendCoroutineUninterceptedOrReturn { repository.getDeadlines(it) }

    suspend fun getDeadlines(): Flow<Result<List<Deadline>>> =
        suspendCoroutineUninterceptedOrReturn { repository.refreshDeadlines(it) }

    suspend fun saveDeadlines(deadlines: List<Deadline>): Flow<Result<List<Deadline>>> =
        suspendCoroutineUninterceptedOrReturn { repository.saveDeadlines(deadlines, it) }
}
