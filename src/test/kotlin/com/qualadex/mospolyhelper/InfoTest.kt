/*
 * Checks the profile info screen against stub.server. After sign-in it must show the account's
 * name and number, a tap on the name row must raise the help toast, and a name changed on the
 * server must appear after a refresh. The other two tests either expire the sessions first, where
 * the info must still load, or clear the preferences, where the failure text must show.
 */
package com.qualadex.mospolyhelper

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The profile info from the account section, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InfoTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun showsTheAccountsInfoAndPullToRefreshDownloadsItAgain() {
        val activity = launchMain()
        activity.signIn()
        activity.tap(activity.getString(R.string.info_title))
        waitFor { activity.texts().containsAll(listOf("Adams Peter", "181001")) }
        (activity.window.decorView.withText("Adams Peter")!!.parent as View).performClick()
        assertEquals(activity.getString(R.string.help), ShadowToast.getTextOfLatestToast())

        val info = stub.server.section("info").jsonObject
        // JsonObject cannot be changed in place, so the student object is copied with the new
        // name, and the section is replaced by a copy that holds it.
        val student = JsonObject(info.getValue("student").jsonObject + ("name" to JsonPrimitive("Adams Peter Jr")))
        stub.server.setSection("info", JsonObject(info + ("student" to student)))
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.infoRefresh)
        // No swipe gesture is performed: the private mListener field is read by reflection and its
        // onRefresh is called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { "Adams Peter Jr" in activity.texts() }
    }

    @Test
    fun anExpiredSessionIsRenewedAndTheInfoShows() {
        val activity = launchMain()
        activity.signIn("anna", "qwerty12")
        stub.server.expireSessions()
        activity.tap(activity.getString(R.string.info_title))
        waitFor { "Ivanova Anna" in activity.texts() }
    }

    @Test
    fun signedOutTheInfoScreenShowsTheFailure() {
        val activity = launchMain()
        activity.signIn()
        // Clearing the preferences after sign-in removes the stored session before the info is
        // requested.
        prefs().edit().clear().commit()
        activity.tap(activity.getString(R.string.info_title))
        waitFor { activity.getString(R.string.info_failed) in activity.texts() }
    }
}
