/*
 * Robolectric tests of the addresses screen. Each test opens the screen from the utilities
 * section, waits for the bundled addresses and then pulls to refresh with hand-built touch events.
 * One test checks that the server's groups then appear. The other stops the server first and
 * checks that the refresh ends with the bundled data still shown.
 */
package com.qualadex.mospolyhelper

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Building addresses, a tab per group; the bundled ones first, the server's after pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun bundledAddressesThenPullToRefreshShowsTheServers() {
        val activity = openAddresses()
        assertTrue(activity.texts().containsAll(listOf("Academic buildings", "Dormitories", "12 Lindenweg, building 1")))
        // A group that only the server has must not show before the refresh.
        assertFalse("Sports grounds" in activity.texts())

        pullDown(activity.findViewById(R.id.addresses_update))
        // waitFor polls until the server's group appears, which means the refresh has loaded.
        waitFor { "Sports grounds" in activity.texts() }
        assertTrue(activity.texts().containsAll(listOf("Academic buildings", "9 Quarry Hill")))
        // The spinner must have stopped once the new data is shown.
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.addresses_update).isRefreshing)
    }

    @Test
    fun withoutTheServerPullToRefreshKeepsTheBundledAddresses() {
        val activity = openAddresses()
        // Stopping the server after the bundled data is up makes the refresh's request fail.
        stub.server.stop()
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.addresses_update)
        pullDown(refresh)
        // The refresh must end even though its request failed.
        waitFor { !refresh.isRefreshing }
        assertTrue("4 Harbour Lane" in activity.texts())
        assertFalse("9 Quarry Hill" in activity.texts())
    }

    private fun openAddresses() = launchMain().apply {
        openSection(R.id.utilitiesFragment)
        tap(getString(R.string.addresses_title))
        // Waiting for a bundled address ensures the screen has loaded before a test goes on.
        waitFor { "4 Harbour Lane" in texts() }
    }

    /** A finger dragged down the refresh layout, as far as its height, and let go. */
    private fun pullDown(view: SwipeRefreshLayout) {
        // Every event of the gesture shares this down time, and each event's own time is 16 ms
        // after the one before.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, i: Int) = view.dispatchTouchEvent(
            MotionEvent.obtain(start, start + i * 16L, action, view.width / 2f, 10f + i * view.height / 10f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i)
        touch(MotionEvent.ACTION_UP, 10)
        // Runs the main looper's pending work over one second of clock, so the release is handled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A pull the full height of the layout must leave it refreshing.
        assertTrue(view.isRefreshing)
        // The spinner (the layout's image) starts the refresh when its animation ends; Robolectric runs
        // the animation but does not tell the view it ended.
        val spinner = (0 until view.childCount).map(view::getChildAt).first { it is ImageView }
        // onAnimationEnd is protected in View, which is why isAccessible is set. The reflective
        // call still dispatches to the spinner's own override.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }
}
