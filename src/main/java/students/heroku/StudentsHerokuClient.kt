/*
 * Requests one page of student portfolios that match a search query and returns the raw response
 * body as text, which callers must parse.
 */
package students.heroku

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class StudentsHerokuClient(private val client: HttpClient) {
    companion object {
        private const val baseUrl = "https://studyapp.example"
    }

    suspend fun getStudents(searchQuery: String, page: Int): String {
        return client.get<String> {
            url("$baseUrl/account/portfolios")
            // Both values go into the query string, so "ann" with page 2 requests
            // /account/portfolios?searchQuery=ann&page=2.
            parameter("searchQuery", searchQuery)
            parameter("page", page)
        }
    }
}
