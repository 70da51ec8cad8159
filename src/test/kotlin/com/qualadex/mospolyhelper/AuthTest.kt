/*
 * Robolectric tests of signing in through the account form and of renewing a session the server
 * has expired. Both tell that a session exists from the saved SessionId preference.
 */
package com.qualadex.mospolyhelper

import android.view.View
import android.widget.TextView
import app.util.Result
import auth.AuthUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sign-in against the stand-in server, and the session refresh the account screens run on a 401. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun wrongPasswordShowsTheErrorAndTheRightOneOpensTheAccountList() {
        val activity = launchMain()
        activity.openSection(R.id.accountFragment)
        activity.findViewById<TextView>(R.id.login).text = "student"
        activity.findViewById<TextView>(R.id.password).text = "wrong"
        activity.findViewById<View>(R.id.signInButton).performClick()
        waitFor { activity.findViewById<TextView>(R.id.signInError).text.isNotEmpty() }
        // The error shows the refusal string, and no SessionId has been saved.
        assertEquals(activity.getString(R.string.sign_in_refused), activity.findViewById<TextView>(R.id.signInError).text.toString())
        assertEquals("", prefs().getString("SessionId", ""))

        activity.findViewById<TextView>(R.id.password).text = "secret"
        activity.findViewById<View>(R.id.signInButton).performClick()
        // The form is gone once sign-in succeeds and the account list replaces it.
        waitFor { activity.findViewById<View?>(R.id.signInButton) == null }
        assertTrue(prefs().getString("SessionId", "")!!.isNotEmpty())
    }

    @Test
    fun refreshGetsANewSessionWhenTheOldOneExpired() = runBlocking {
        launchMain().signIn()
        val old = prefs().getString("SessionId", "")!!
        // The server invalidates its sessions, so the saved one is no longer accepted.
        stub.server.expireSessions()
        // last waits for the refresh flow to complete and takes its final emission, which is the
        // outcome after any intermediate states.
        val refreshed = GlobalContext.get().get<AuthUseCase>().refresh().last()
        assertTrue(refreshed is Result.Success)
        assertNotEquals(old, prefs().getString("SessionId", ""))
    }
}
