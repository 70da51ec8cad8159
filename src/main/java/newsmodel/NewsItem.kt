package newsmodel

/**
 * One news item of the university's news feed: its date, title and short text, as the news page
 * shows them.
 */
data class NewsItem(
    val date: String,
    val title: String,
    val text: String
)
