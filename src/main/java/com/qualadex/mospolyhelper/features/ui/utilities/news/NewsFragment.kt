/*
 * Shows news in a paged list. The view model's paging flow is collected while the view is started,
 * and each new PagingData is submitted to NewsAdapter, which binds the date, title and text of
 * each row. A load-state footer follows the list, and its action calls retry on the adapter.
 */
package com.qualadex.mospolyhelper.features.ui.utilities.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.NewsViewModel
import com.qualadex.mospolyhelper.R
import kotlinx.coroutines.flow.collectLatest
import loadstate.LoadingItemAdapter
import newsmodel.NewsItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The university's news, page after page; a page that fails to load shows a retry footer.
 */
class NewsFragment : Fragment() {
    private val viewModel by viewModel<NewsViewModel>()

    /**
     * The layout is inflated without being attached to container; the fragment framework attaches
     * the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = NewsAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerNews).apply {
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView gets the combined adapter from withLoadStateFooter, not NewsAdapter
            // alone; retry repeats the load that failed.
            this.adapter = adapter.withLoadStateFooter(LoadingItemAdapter { adapter.retry() })
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the submission of an older PagingData as soon as a newer one
            // arrives, so only the latest generation feeds the list.
            viewModel.news.collectLatest { adapter.submitData(it) }
        }
    }

    class NewsAdapter : PagingDataAdapter<NewsItem, NewsAdapter.Holder>(SAME) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // getItem is null for a placeholder whose page has not loaded yet, and then nothing is
            // bound.
            val item = getItem(position) ?: return
            holder.date.text = item.date
            holder.title.text = item.title
            holder.text.text = item.text
        }

        /**
         * The three views are looked up once per holder, not on every bind.
         */
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val date: TextView = view.findViewById(R.id.newsDate)
            val title: TextView = view.findViewById(R.id.newsTitle)
            val text: TextView = view.findViewById(R.id.newsText)
        }
    }

    private companion object {
        /**
         * Both checks use NewsItem equality. An item whose content changes therefore counts as a
         * different item and is removed and re-inserted rather than updated in place.
         */
        val SAME = object : DiffUtil.ItemCallback<NewsItem>() {
            override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem == newItem
        }
    }
}
