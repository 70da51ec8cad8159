/*
 * Shared helpers for the Robolectric UI tests. StubRule gives each test a freshly started server
 * and clears the app's global Koin context afterwards. launchMain, openSection, tap and signIn
 * drive MainActivity; after each action they, or the test through waitFor, idle the main looper so
 * posted work runs. texts and withText walk only views that are shown.
 */
package com.qualadex.mospolyhelper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer

/** Starts the stand-in server on a free port and points the app at it (api.redirect); stops Koin after. */
class StubRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // Port 0 lets the system pick a free port, and the data file is read anew, so changes one
        // test makes on the server never reach the next test.
        server = StubServer.start()
        System.setProperty("api.redirect", server.url)
    }

    override fun after() {
        // Koin's context is global to the JVM, so it is stopped here so that the next test's App
        // can start a new one; starting over a live context throws.
        stopKoin()
        System.clearProperty("api.redirect")
        server.stop()
    }
}

/** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        // The deadline is checked only after the condition, so a condition that turns true on the
        // last pass still succeeds; the 20 ms pause gives background work, such as calls to the
        // server, time to finish between passes.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

/** Taps a bottom navigation section. */
fun MainActivity.openSection(itemId: Int) {
    findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = itemId
    ShadowLooper.idleMainLooper()
}

/** The texts of the shown text views (buttons included) under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun AppCompatActivity.texts(): List<String> = texts(window.decorView)

/** The shown view whose text is [text]. */
fun View.withText(text: String): View? = when {
    !isShown -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

fun AppCompatActivity.tap(text: String) {
    // performClick fires only this view's own listener and does not pass the click to its parents,
    // so rows that are clickable only as a whole do not open through this.
    checkNotNull(window.decorView.withText(text)) { "no view shows \"$text\" in ${texts()}" }.performClick()
    ShadowLooper.idleMainLooper()
}

/** The app's preferences, where the session is kept. */
fun prefs() = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

/** Signs in through the account section's screen with a login of stubs/data.json. */
fun MainActivity.signIn(login: String = "student", password: String = "secret") {
    openSection(R.id.accountFragment)
    findViewById<TextView>(R.id.login).text = login
    findViewById<TextView>(R.id.password).text = password
    findViewById<View>(R.id.signInButton).performClick()
    // Sign-in counts as done once the button has left the view tree, meaning the form has been
    // replaced.
    waitFor { findViewById<View?>(R.id.signInButton) == null }
}
