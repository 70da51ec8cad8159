/*
 * Fetches statements for a token and an optional semester id, decoding the JSON into Statements.
 * Any exception from the request or the parse is returned as Result.Failure.
 */
package data.account.statements.datasource

import app.account.statements.StatementsHerokuClient
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.statements.model.Statements
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class StatementsDataSource(private val client: StatementsHerokuClient) {

    suspend fun getInfo(token: String, semesterId: String?): Result<Statements> = try {
        Result.Success(Json.decodeFromString<Statements>(client.getStatements(token, semesterId)))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
