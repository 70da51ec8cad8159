/*
 * Checks the marks screen against stub.server. openMarks launches the app, signs in and opens
 * marks, then waits until the default semester's subjects show. One test switches the semester
 * spinner and checks that subjects from other semesters disappear. Another searches across
 * semesters and then closes the search. The last expires the sessions and checks that the marks
 * still load under a newly stored SessionId.
 */
package com.qualadex.mospolyhelper

import android.widget.EditText
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Marks by semester, subject search, and the session refresh on a 401. */
@RunWith(RobolectricTestRunner::class)
class MarksTest {
    @get:Rule
    val stub = StubRule()

    private fun openMarks() = launchMain().apply {
        signIn()
        tap(getString(R.string.marks_title))
        waitFor { texts().contains("Computer Networks") }
    }

    @Test
    fun eachSemesterShowsItsOwnMarks() {
        val activity = openMarks()
        val spinner = activity.findViewById<Spinner>(R.id.semestersSpinner)
        // The served account has four semesters; positions 0 and 2 are chosen because their
        // subject lists share nothing that is checked.
        assertEquals(4, spinner.count)
        spinner.setSelection(0)
        waitFor { activity.texts().contains("Mathematical Analysis") }
        assertTrue("Databases" !in activity.texts())
        spinner.setSelection(2)
        waitFor { activity.texts().contains("Databases") }
        assertTrue("Mathematical Analysis" !in activity.texts() && "Computer Networks" !in activity.texts())
    }

    @Test
    fun searchNarrowsToTheMatchingSubjectAcrossSemestersAndClosingItShowsTheSemester() {
        val activity = openMarks()
        activity.findViewById<android.view.View>(R.id.buttonSearch).performClick()
        // "ph" matches "Physics" with its capital letter, so the search ignores case and matches
        // anywhere in a title, while the current semester's other subjects drop out.
        activity.findViewById<EditText>(R.id.editSearchMarks).setText("ph")
        waitFor { activity.texts().contains("Physics") }
        assertTrue("Physical Education" in activity.texts() && "Computer Networks" !in activity.texts())
        // Closing the search shows the selected semester's marks again.
        activity.findViewById<android.view.View>(R.id.buttonSearchClear).performClick()
        waitFor { activity.texts().contains("Computer Networks") }
        assertTrue("Physics" !in activity.texts() && "Mathematical Analysis" !in activity.texts())
    }

    @Test
    fun anExpiredSessionIsRefreshedAndTheMarksLoad() {
        val activity = launchMain()
        activity.signIn()
        // The id is read before the expiry so that the check at the end proves a new one was
        // stored rather than the old one kept.
        val old = prefs().getString("SessionId", "")
        stub.server.expireSessions()
        activity.tap(activity.getString(R.string.marks_title))
        waitFor { activity.texts().contains("Computer Networks") }
        assertNotEquals(old, prefs().getString("SessionId", ""))
    }
}
