/*
 * Serves account statements as flows on the IO dispatcher, pairing a network data source with a
 * JSON copy kept in shared preferences under the Statements class name. getLocalInfo emits that
 * copy only if it can be read and decoded. getInfo fetches with the stored "SessionId" token,
 * refreshes the copy for the default or first-listed semester, and then emits the result.
 */
package data.account.statements

import app.asset.SharedPreferencesDataSource
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.statements.model.Statements
import com.qualadex.mospolyhelper.domain.account.statements.repository.StatementsRepository
import data.account.statements.datasource.StatementsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class StatementsRepositoryImpl(
    private val dataSource: StatementsDataSource,
    private val prefDataSource: SharedPreferencesDataSource
): StatementsRepository {

    private val dispatcher = Dispatchers.IO

    override suspend fun getLocalInfo() =
        flow {
            // A decoding failure counts the same as an empty entry, so a corrupt cache gives an
            // empty flow instead of an error.
            val cache: Statements? = try {
                val json = prefDataSource.getString(Statements::class.java.name, "")
                if (json.isNotEmpty()) Json.decodeFromString<Statements>(json) else null
            } catch (e: Exception) {
                null
            }
            if (cache != null) emit(Result.Success(cache))
        }.flowOn(dispatcher)

    override suspend fun getInfo(semesterId: String?) = flow {
        val token = prefDataSource.getString("SessionId", "")
        val result = dataSource.getInfo(token, semesterId)
        // Only the current (or default) semester is cached locally
        if (result is Result.Success &&
            (semesterId.isNullOrEmpty() || semesterId == result.data.semesterList.firstOrNull())
        ) {
            // If encoding throws, the entry is reset to empty, so getLocalInfo later emits nothing
            // rather than stale statements.
            try {
                prefDataSource.putString(Statements::class.java.name, if (result.data == null) "" else Json.encodeToString<Statements>(result.data))
            } catch (e: Exception) {
                prefDataSource.putString(Statements::class.java.name, "")
            }
        }
        // The result is emitted whether or not it was cached, failures included.
        emit(result)
    }.flowOn(dispatcher)
}
