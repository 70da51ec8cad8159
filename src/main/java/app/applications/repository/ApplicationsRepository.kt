/*
 * Both calls suspend and return flows of Result over a nullable list, so a Result can arrive
 * carrying no list at all.
 */
package app.applications.repository

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.applications.model.Application
import kotlinx.coroutines.flow.Flow

/**
 * The account's applications: the cached list, and the list downloaded again.
 */
interface ApplicationsRepository {
    suspend fun getLocalInfo(): Flow<Result<List<Application>?>>
    suspend fun getApplications(): Flow<Result<List<Application>?>>
}
