/*
 * Declares the single suspend call that yields classmates as a flow, with each outcome wrapped in
 * Result.
 */
package domain.account.classmates

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate
import kotlinx.coroutines.flow.Flow

/**
 * The user's classmates: the stored copy first, then the downloaded list.
 */
interface ClassmatesRepository {
    suspend fun getInfo(): Flow<Result<List<Classmate>>>
}
