/*
 * Robolectric tests of deadlines. The first test adds a deadline through the sheet and checks both
 * the server's stored JSON and the local store. It then edits the deadline after the session has
 * expired and finds it on the schedule. The other tests cover refusing an empty subject and
 * keeping the sheet closed when deadlines fail to load. The helpers reach the pager, the sheet
 * fragment and the server's account data.
 */
package com.qualadex.mospolyhelper

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.qualadex.mospolyhelper.databinding.BottomSheetDeadlineBinding
import com.qualadex.mospolyhelper.features.ui.account.deadlines.DeadlinesBottomSheetFragment
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import deadlinesstore.DeadlinesStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** Pages the schedule to the next [day] (today if it is one). */
fun MainActivity.showNext(day: DayOfWeek) {
    val pager = findViewById<ViewPager2>(R.id.schedulePager)
    waitFor { pager.adapter!!.itemCount > 0 }
    val date = LocalDate.now().with(TemporalAdjusters.nextOrSame(day))
    // Moves by the number of days from today, for example 3 pages from a Friday to the next
    // Monday.
    pager.setCurrentItem(pager.currentItem + ChronoUnit.DAYS.between(LocalDate.now(), date).toInt(), false)
    // Waits until that day's title is shown.
    waitFor { date.format(DateTimeFormatter.ofPattern("EEEE, d MMMM")) in texts() }
}

/** The account's deadlines, added or edited in the deadline sheet, and shown on their lessons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DeadlinesTest {
    @get:Rule
    val stub = StubRule()

    /**
     * The deadlines array of the student account as the server holds it, read fresh on every call.
     */
    private fun stubDeadlines() = stub.server.accounts.first { it.login == "student" }.section("deadlines").jsonArray

    /**
     * The sheet is a child fragment of the fragment in fragmentContainer, and this is null while
     * the sheet is not open.
     */
    private fun MainActivity.sheet(): DeadlinesBottomSheetFragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.fragments
            .filterIsInstance<DeadlinesBottomSheetFragment>().firstOrNull()

    /** Opens the sheet from the deadlines of the student's account. */
    private fun MainActivity.openSheet(): BottomSheetDeadlineBinding {
        signIn()
        tap(getString(R.string.deadlines_title))
        // Waits for an existing deadline so the list has loaded before add is tapped.
        waitFor { texts().any { it.startsWith("Databases coursework") } }
        tap(getString(R.string.deadlines_add))
        return BottomSheetDeadlineBinding.bind(sheet()!!.requireView())
    }

    @Test
    fun aDeadlineForALessonOfTheSelectedScheduleIsSavedAndListedAfterReopening() {
        val activity = launchMain()
        activity.chooseSource("181-721")
        val form = activity.openSheet()
        // The subject choices come from the selected schedule, so the test waits until they have
        // entries.
        waitFor { (form.subjectInput.adapter?.count ?: 0) > 0 }
        val subjects = form.subjectInput.adapter.let { a -> (0 until a.count).map { a.getItem(it) } }
        assertTrue("Programming Basics" in subjects)
        form.subjectInput.setText("Programming Basics")
        form.descriptionInput.setText("Lab report")
        form.dateInput.setText("2031-03-03")
        form.timeInput.setText("10:30")
        form.highChip.performClick()
        form.pinnedLabel.performClick()
        form.addButton.performClick()
        // The sheet closes once the save has gone through.
        waitFor { activity.sheet() == null }

        // The new entry is the third one: id 3, importance 2 from the high chip, pinned, not
        // completed, and without the time.
        assertEquals("""{"id":3,"name":"Programming Basics","description":"Lab report","pinned":true,"date":"2031-03-03","completed":false,"importance":2}""",
            stubDeadlines().last().toString())
        val kept = runBlocking { GlobalContext.get().get<DeadlinesStore>().getAll() }
        // The time is kept only in DeadlinesStore. The two existing deadlines have "" there and
        // the new one has 10:30.
        assertEquals(listOf("" to "Databases coursework", "" to "Networks lab 4", "10:30" to "Programming Basics"), kept.map { it.time to it.name })

        activity.onBackPressed()
        waitFor { activity.getString(R.string.deadlines_title) in activity.texts() }
        // An expired session is renewed for the list, and again for the save of an edit.
        stub.server.expireSessions()
        val session = prefs().getString("SessionId", "")
        activity.tap(activity.getString(R.string.deadlines_title))
        // The list loads only after a new session replaces the expired one, and it shows the card
        // in SheetAdapter's text format.
        waitFor { prefs().getString("SessionId", "") != session && "Programming Basics\n2031-03-03 Lab report" in activity.texts() }
        stub.server.expireSessions()
        (activity.window.decorView.withText("Programming Basics\n2031-03-03 Lab report")!!.parent.parent as View).performClick()
        // Clicking the card root, two levels above its text, opens the sheet with that deadline.
        waitFor { activity.sheet() != null }
        val edit = BottomSheetDeadlineBinding.bind(activity.sheet()!!.requireView())
        // The edit sheet reads the time back from the local store.
        waitFor { edit.timeInput.text.toString() == "10:30" }
        edit.descriptionInput.setText("Lab report, part 2")
        edit.addButton.performClick()
        waitFor { activity.sheet() == null }
        // The server's last entry is changed in place; no new entry is added.
        assertEquals("Lab report, part 2", stubDeadlines().last().jsonObject["description"]!!.jsonPrimitive.content)

        activity.openSection(R.id.scheduleFragment)
        // On the next Monday of 181-721, a lesson shows the deadline's date, time and new
        // description.
        activity.showNext(DayOfWeek.MONDAY)
        assertTrue("2031-03-03 10:30 Lab report, part 2" in activity.texts())
    }

    @Test
    fun anEmptySubjectIsRefusedAndNothingSaved() {
        val activity = launchMain()
        val form = activity.openSheet()
        form.descriptionInput.setText("No subject")
        form.addButton.performClick()
        waitFor { form.subjectInput.error != null }
        // The subject field shows the no-subject error, and the sheet stays open.
        assertEquals(activity.getString(R.string.deadlines_no_subject), form.subjectInput.error)
        assertTrue(activity.sheet() != null)
        // The server still holds only its two original deadlines.
        assertEquals(2, stubDeadlines().size)
    }

    @Test
    fun deadlinesNotLoadedKeepTheSheetClosed() {
        val activity = launchMain()
        activity.signIn()
        // Stopping the server after sign-in makes the deadlines load fail.
        stub.server.stop()
        activity.tap(activity.getString(R.string.deadlines_title))
        waitFor { activity.getString(R.string.deadlines_failed) in activity.texts() }
        activity.tap(activity.getString(R.string.deadlines_add))
        // Tapping add shows a toast instead of opening the sheet.
        assertEquals("Дедлайны не загружены", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.sheet() == null)
    }
}
