/*
 * Tests the paged news list. openNews goes to utilities and opens news; news takes the NewsAdapter
 * as the first adapter of the ConcatAdapter. scrollUntil scrolls to the last item on every check,
 * so further pages keep being requested until the condition holds. One test scrolls until
 * pagination ends and compares every title with the server's list, in order. The other test makes
 * page 2 fail once, expects a retry entry, and checks that retrying fills in the rest.
 */
package com.qualadex.mospolyhelper

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import com.qualadex.mospolyhelper.features.ui.utilities.news.NewsFragment
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.failNewsPageOnce

/** Utilities -> News, page after page from the stand-in; a failed page offers retry. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule
    val stub = StubRule()

    private fun MainActivity.openNews(): RecyclerView {
        openSection(R.id.utilitiesFragment)
        tap(getString(R.string.news_title))
        return findViewById(R.id.recyclerNews)
    }

    private val RecyclerView.news get() = (adapter as ConcatAdapter).adapters[0] as NewsFragment.NewsAdapter

    private fun RecyclerView.scrollUntil(condition: () -> Boolean) =
        waitFor { scrollToPosition(adapter!!.itemCount - 1); condition() }

    @Test
    fun scrollingLoadsPagesOneTwoThreeInOrder() {
        val titles = stub.server.section("news").jsonObject.getValue("news").jsonArray
            .map { it.jsonObject.getValue("title").jsonPrimitive.content }
        val activity = launchMain()
        val list = activity.openNews()
        waitFor { titles[0] in activity.texts() }
        var ended = false
        // The listener records whether appending has reached the end of pagination, which is the
        // stop condition for scrolling.
        list.news.addLoadStateListener { ended = it.append.endOfPaginationReached }
        list.scrollUntil { ended }
        assertEquals(titles, list.news.snapshot().items.map { it.title })
    }

    @Test
    fun failedPageShowsRetryAndRetryLoadsIt() {
        stub.server.failNewsPageOnce(2)
        val activity = launchMain()
        val list = activity.openNews()
        val retry = activity.getString(R.string.news_retry)
        list.scrollUntil { retry in activity.texts() }
        // Three items means page 1 loaded and page 2 failed, so a page holds three items. The nine
        // awaited after the retry means pages 2 and 3 both arrived.
        assertEquals(3, list.news.itemCount)
        activity.tap(retry)
        list.scrollUntil { list.news.itemCount == 9 && retry !in activity.texts() }
    }
}
