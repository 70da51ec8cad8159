/*
 * Fetches paged event and news listings through the shared HttpClient, with the page number sent
 * as the PAGEN_1 query parameter, and fetches any single page by URL as text.
 */
package university.news.api

import com.qualadex.mospolyhelper.data.utilities.news.model.NewsResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class UniversityNewsApi(val client: HttpClient) {
    companion object {}

    suspend fun getEvents(page: Int): NewsResponse {
        return client.get("https://qualadex.ru/events/") {
            parameter("PAGEN_1", page)
        }
    }

    suspend fun getNews(page: Int): NewsResponse {
        return client.get("https://qualadex.ru/news/") {
            parameter("PAGEN_1", page)
        }
    }

    /**
     * Unlike the paged overload, this one returns the response body as a plain String instead of a
     * NewsResponse.
     */
    suspend fun getNews(url: String): String {
        return client.get(url)
    }
}
