/*
 * Used in three steps: extractUrl finds the count link, parseCount reads the fetched count, and
 * parseNews uses that count to drop pages past the end.
 */
package news.local

import newsmodel.NewsItem

/**
 * Reads the news site's pages. A page's HTML is
 *
 *     <div class="news-list" data-page="2">
 *     <div class="news-item"><span class="news-date">…</span><h3 class="news-title">…</h3><p class="news-text">…</p></div>
 *     …
 *     </div><a class="news-pages" href="https://…/news/pages/"></a>
 *
 * The link leads to the page count as plain text. Past its last page the site repeats the last one,
 * so a page numbered beyond the count holds no news.
 */
class NewsConverter {

    /** The absolute URL of the page count, or null if the page has no such link. */
    fun extractUrl(html: String): String? = PAGES_LINK.find(html)?.groupValues?.get(1)?.let(::unescape)

    /**
     * Throws NumberFormatException unless the trimmed text is a plain integer.
     */
    fun parseCount(text: String): Int = text.trim().toInt()

    fun parseNews(html: String, pages: Int): List<NewsItem> {
        // A page without data-page counts as page 1.
        val page = PAGE.find(html)?.groupValues?.get(1)?.toInt() ?: 1
        // With a count of 5, data-page 7 returns an empty list instead of page 5's repeated items.
        if (page > pages) return emptyList()
        return ITEM.findAll(html).map {
            val (date, title, text) = it.destructured
            NewsItem(unescape(date), unescape(title), unescape(text))
        }.toList()
    }

    /**
     * &amp; is replaced last, so &amp;lt; becomes the text &lt; rather than <.
     */
    private fun unescape(s: String) = s.trim().replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")

    private companion object {
        val PAGES_LINK = Regex("""<a class="news-pages" href="([^"]*)"""")
        val PAGE = Regex("""<div class="news-list" data-page="(\d+)"""")
        // Non-greedy groups keep each match inside one item, DOT_MATCHES_ALL lets fields span
        // lines, and the tags must sit with no space between them.
        val ITEM = Regex(
            """<div class="news-item"><span class="news-date">(.*?)</span>""" +
                """<h3 class="news-title">(.*?)</h3><p class="news-text">(.*?)</p></div>""",
            RegexOption.DOT_MATCHES_ALL
        )
    }
}
