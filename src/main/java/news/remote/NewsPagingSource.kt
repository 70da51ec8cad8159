package news.remote

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.util.Result
import newsmodel.NewsItem

class NewsPagingSource(
    private val remote: NewsRemoteDataSource
) : PagingSource<Int, NewsItem>() {

    /**
     * Key of the page nearest the anchor: its prevKey plus one, else its nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? {
        val anchor = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchor)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
        val page = params.key ?: STARTING_PAGE_INDEX

        val newsResult = remote.getNews(page)

        // Events are requested as well, but only the news make up the page
        remote.getEvents(page)

        // Only the news result decides between Page and Error.
        return when (newsResult) {
            is Result.Success -> {
                // Each request brings one site page, whatever the requested load size
                val nextKey = if (newsResult.data.isEmpty()) null else {
                    // An empty page gives no next key and ends paging.
                    page + 1
                }

                LoadResult.Page(
                    data = newsResult.data,
                    prevKey = if (page == STARTING_PAGE_INDEX) {
                        // Page 1 has no earlier page, so nothing is prepended.
                        null
                    } else {
                        page - 1
                    },

                    nextKey = nextKey
                )
            }
            else -> LoadResult.Error(
                newsResult.exceptionOrNull() ?: Exception("Unknown exception")
            )
        }
    }

    /** A new source over the same data source: Paging takes a new one for every generation. */
    fun renewed() = NewsPagingSource(remote)

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }
}
