/*
 * Sends one GET request for a page of the teacher search and returns the response body unparsed,
 * for TeachersSource to decode.
 */
package teachers.api

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * The teachers search client: returns the raw JSON of one page of teachers whose name holds
 * searchQuery.
 */
class TeachersClient(private val client: HttpClient) {
    suspend fun getTeachers(searchQuery: String, page: Int): String =
        client.get("https://helper-api.example/account/teachers") {
            // Ktor URL-encodes parameter values, so a query with spaces or Cyrillic letters needs
            // no encoding by the caller.
            parameter("searchQuery", searchQuery)
            parameter("page", page)
        }
}
