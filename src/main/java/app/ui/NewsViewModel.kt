/*
 * Exposes the repository's paging flow as NewsItem pages, without a runtime check of the cast,
 * because the generic type is erased. cachedIn ties the shared page cache to viewModelScope, so
 * the cache ends when the view model is cleared.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.domain.RepositoryHolder
import kotlinx.coroutines.flow.Flow
import newsmodel.NewsItem

/**
 * The news feed, page after page, kept across configuration changes.
 */
class NewsViewModel(holder: RepositoryHolder) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val news: Flow<PagingData<NewsItem>> =
        (holder.repository.pagingData() as Flow<PagingData<NewsItem>>).cachedIn(viewModelScope)
}
