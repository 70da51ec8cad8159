/*
 * Fetches the dialog list for a token and decodes the JSON text into models, returning Failure
 * instead of throwing.
 */
package remote.dialogs

import account.dialogs.DialogsHerokuClient
import app.util.Result
import com.qualadex.mospolyhelper.domain.account.dialogs.model.DialogModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DialogsRemoteDataSource(
        private val client: DialogsHerokuClient
) {
    suspend fun getDialogs(token: String): Result<List<DialogModel>> {
        return try {
            val response = client.getDialogs(token)
            // Default Json settings reject fields that DialogModel does not declare, so such a
            // response becomes Failure.
            val data = Json.decodeFromString<List<DialogModel>>(response)
            Result.Success(data)
        } catch (ex: Exception) {
            // Both client errors and decode errors end up here.
            Result.Failure(ex)
        }
    }
}
