/*
 * One GET returning the contracts as undecoded text.
 */
package paymentsapi

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * The payments client: returns the raw JSON of a student's contracts.
 */
class PaymentsApi(
    private val client: HttpClient
) {
    suspend fun fetchPayments(studentId: String): String {
        return client.get<String>("https://helper-api.example/account/payments") {
            // The id travels in the query string, URL-encoded by Ktor, not as a header.
            parameter("studentId", studentId)
        }
    }
}
