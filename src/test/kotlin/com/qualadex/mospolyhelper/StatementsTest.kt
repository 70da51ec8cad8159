/*
 * Robolectric tests of the statements screen, reached after signing in through the account
 * section. One checks the share text and that picking the second semester replaces the list; the
 * other opens a statement's grade sheet and its download link. Both call expireSessions first,
 * which makes the held access token answer 401 while its refresh token still works, so each later
 * load has to pass through a session renewal.
 */
package com.qualadex.mospolyhelper

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.Spinner
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The statements of a semester and the group grade sheet a statement opens. */
@RunWith(RobolectricTestRunner::class)
class StatementsTest {
    @get:Rule
    val stub = StubRule()

    private fun MainActivity.openStatements() {
        signIn()
        tap(getString(R.string.statements_title))
        waitFor { "Mathematical Analysis" in texts() }
    }

    @Test
    fun eachSemesterShowsItsOwnStatementsAndTheShareTextGroupsThemByCategory() {
        val activity = launchMain()
        activity.openStatements()
        activity.tap(activity.getString(R.string.statements_share))
        // nextStartedActivity returns and removes the chooser intent; the shared text is in the
        // intent it wraps: two category headers, each followed by "name, date", with a blank line
        // between the groups.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Credit\nHistory, 2024-05-30\n\nExam\nMathematical Analysis, 2024-06-14", shared.getStringExtra(Intent.EXTRA_TEXT))

        // The other semester loads after the expired session is renewed.
        stub.server.expireSessions()
        activity.findViewById<Spinner>(R.id.statementsSemesters).setSelection(1)
        waitFor { "Programming Basics" in activity.texts() }
        // History was in the first semester's list, so its absence shows the list was replaced,
        // not added to.
        assertFalse("History" in activity.texts())
    }

    @Test
    fun aStatementOpensItsGradeSheetAfterRenewingAnExpiredSession() {
        val activity = launchMain()
        activity.openStatements()
        stub.server.expireSessions()
        (activity.window.decorView.withText("Mathematical Analysis")!!.parent.parent as View).performClick()
        waitFor { activity.texts().containsAll(listOf("Chen Ivan", "Satisfactory", "Belova Irina Sergeevna, signed")) }
        assertTrue(activity.texts().any { it.endsWith("Chen Ivan (181003): Satisfactory") })

        activity.findViewById<View>(R.id.btnMenu).performClick()
        // The menu button only shows the popup; the download item is then triggered directly on
        // the latest popup menu the shadow recorded.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_download, 0)
        assertEquals("https://e.qualadex.ru/assets/stats_marks.php?s=7f3c1a20-0001-4b2e-9c11-181721000001",
            shadowOf(activity).nextStartedActivity.dataString)
    }
}
