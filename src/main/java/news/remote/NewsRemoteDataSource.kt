/*
 * Turns university news and event pages into lists of NewsItem wrapped in Result. Each method
 * fetches the page, follows a URL found in its HTML to read a page count, then parses the items
 * from the first HTML with that count; any exception becomes Result.Failure.
 */
package news.remote

import app.util.Result
import news.local.NewsConverter
import newsmodel.NewsItem
import university.news.api.UniversityNewsApi

class NewsRemoteDataSource (
    private val api: UniversityNewsApi,
    private val converter: NewsConverter
) {

    suspend fun getEvents(page: Int): Result<List<NewsItem>> {
        return try {
            val response = api.getEvents(page)

            val url = converter.extractUrl(response.html)
            // A null URL throws here and ends up as a Failure without a second request.
            val pageCountText = api.getNews(url!!)
            val pages = converter.parseCount(pageCountText)

            Result.Success(
                converter.parseNews(response.html, pages)
            )
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun getNews(page: Int): Result<List<NewsItem>> {
        return try {
            val response = api.getNews(page)

            val url = converter.extractUrl(response.html)
            val pageCountText = api.getNews(url!!)
            val pages = converter.parseCount(pageCountText)
            Result.Success(
                converter
                    .parseNews(response.html, pages)
            )
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

}
