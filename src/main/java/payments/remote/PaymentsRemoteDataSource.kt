/*
 * Fetches a student's payments as JSON text and decodes it into Payments with the default kotlinx
 * Json, returning Result.Success, or Result.Failure on any exception from the request or the
 * decoding.
 */
package payments.remote

import app.util.Result
import com.qualadex.mospolyhelper.domain.account.payments.model.Payments
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import paymentsapi.PaymentsApi

class PaymentsRemoteDataSource(
    private val client: PaymentsApi
) {

    suspend fun getPayments(studentId: String): Result<Payments> {
        try {
            val jsonText = client.fetchPayments(studentId)
            return Result.Success(
                data = Json.decodeFromString<Payments>(jsonText)
            )
        } catch (e: Exception) {
            return Result.Failure(e)
        }
    }

}
