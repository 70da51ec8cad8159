/*
 * Robolectric tests of the signed-in lists. In the portfolio search, filtered results must reach a
 * second server page and be shared once each. In the teacher and classmate lists, tapping a row
 * must open that person's dialog, recognised by a header of name, date and time.
 */
package com.qualadex.mospolyhelper

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Student portfolios search (paged, filter, share), teachers and classmates: writing to one. */
@RunWith(RobolectricTestRunner::class)
class StudentsTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun aNameSearchFindsOnlyMatchingPortfoliosPageAfterPageAndSharesThem() {
        val activity = launchMain()
        activity.signIn()
        activity.tap(activity.getString(R.string.students_title))
        waitFor { "Belyaeva Daria" in activity.texts() }
        activity.findViewById<EditText>(R.id.searchInput).setText("ov")
        // Both parts must hold at once, so the wait ends only after the unfiltered entries are
        // gone and matching ones have arrived.
        waitFor { "Belyaeva Daria" !in activity.texts() && "Gromova Elena" in activity.texts() }
        // A server page holds 5: the list goes on to page 2 as it is shown.
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 5 }
        activity.findViewById<View>(R.id.fabShare).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!.lines()
        assertTrue(shared.size > 5)
        // Dropping each "N. " prefix (as in "1. Gromova Elena") must leave every line distinct, so
        // no portfolio was listed twice across pages.
        assertEquals(shared.size, shared.map { it.substringAfter(". ") }.toSet().size)
        // Numbers must run 1, 2, 3 in order, and each line must contain the query; the line itself
        // is the failure message.
        shared.forEachIndexed { i, line -> assertTrue(line, line.startsWith("${i + 1}. ") && "ov" in line) }

        activity.tap("Master")
        // Choosing Master must change the result: one name appears and another goes.
        waitFor { "Ershova Galina" in activity.texts() && "Abramov Anton" !in activity.texts() }
    }

    @Test
    fun tappingATeacherOpensTheirDialog() {
        val activity = launchMain()
        activity.signIn()
        activity.tap(activity.getString(R.string.teachers_title))
        waitFor { "Carter Alexei Ivanovich" in activity.texts() }
        activity.tapRow("Carter Alexei Ivanovich")
        waitFor { "Carter Alexei Ivanovich, 2021-04-07 12:22" in activity.texts() }
    }

    @Test
    fun tappingAClassmateOpensTheirDialog() {
        val activity = launchMain()
        activity.signIn()
        activity.tap(activity.getString(R.string.classmates_title))
        waitFor { "Orlova Vera" in activity.texts() }
        activity.tapRow("Orlova Vera")
        waitFor { "Orlova Vera, 2021-04-11 18:01" in activity.texts() }
    }
}
