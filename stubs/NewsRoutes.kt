// A stand-in for the university's news site, not the real thing: it pages the top-level "news"
// section of stubs/data.json ("news" and "events" lists, "perPage") into the HTML the app's
// NewsConverter reads, and answers the page count as plain text at the link that HTML carries.
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

const val NEWS_HOST = "https://qualadex.ru"

fun Routes.newsRoutes() {
    for (kind in listOf("news", "events")) {
        get("/$kind/") { req -> newsPage(req, kind) }
        get("/$kind/pages/") { req ->
            StubResponse(200, newsPages(req, kind).pageCount.toString(), "text/plain; charset=utf-8")
        }
    }
}

/** Makes the next request for news page [page] fail (503), as the site does now and then. */
fun StubServer.failNewsPageOnce(page: Int) =
    setSection("news", JsonObject(section("news").jsonObject + ("failOnce" to JsonPrimitive(page))))

private fun newsPages(req: StubRequest, kind: String, page: Int = 1): Page<JsonObject> {
    val section = req.server.section("news").jsonObject
    return page(section.getValue(kind).objects(), page, section.getValue("perPage").jsonPrimitive.int)
}

private fun newsPage(req: StubRequest, kind: String): StubResponse {
    val n = req.intParam("PAGEN_1", 1)
    val section = req.server.section("news").jsonObject
    if (kind == "news" && section["failOnce"]?.jsonPrimitive?.int == n) {
        req.server.setSection("news", JsonObject(section - "failOnce"))
        throw StubError(503, "news page $n is unavailable")
    }
    // Past its last page the site repeats the last one, under the page number asked for.
    val shown = newsPages(req, kind, minOf(n, newsPages(req, kind).pageCount))
    val html = buildString {
        append("<div class=\"news-list\" data-page=\"$n\">\n")
        for (item in shown.items) {
            val (date, title, text) = listOf("date", "title", "text").map { escape(item.getValue(it).jsonPrimitive.content) }
            append("<div class=\"news-item\"><span class=\"news-date\">$date</span>")
            append("<h3 class=\"news-title\">$title</h3><p class=\"news-text\">$text</p></div>\n")
        }
        append("</div><a class=\"news-pages\" href=\"$NEWS_HOST/$kind/pages/\"></a>")
    }
    return json(buildJsonObject {
        put("html", html)
        put("title", false)
        put("h1", kind.replaceFirstChar { it.uppercase() })
        put("url", "/$kind/?PAGEN_1=$n")
    })
}

private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    .replace("\"", "&quot;").replace("'", "&#39;")
