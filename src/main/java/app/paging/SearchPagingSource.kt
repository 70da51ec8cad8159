/*
 * Adapts a suspend page fetcher to Paging. load turns the requested key into a page number, calls
 * the fetcher once, and builds the neighbour keys from the page count it returns.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * The pages of a server search, numbered from 1: [fetch] loads one page and returns its items with
 * the number of pages; each load asks for exactly one page.
 */
class SearchPagingSource<T : Any>(
    private val fetch: suspend (page: Int) -> Pair<List<T>, Int>
) : PagingSource<Int, T>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            val (items, pageCount) = fetch(page)
            // Page 1 of 3 gives keys null and 2; page 3 of 3 gives 2 and null, and the null next
            // key stops appending.
            LoadResult.Page(items, if (page > 1) page - 1 else null, if (page < pageCount) page + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
