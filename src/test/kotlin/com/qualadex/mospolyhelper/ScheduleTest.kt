/*
 * Covers schedule sources and their day pages through MainActivity, plus a database upgrade.
 * tapRow and chooseSource are top-level so that other test classes can use them. tapRow climbs
 * from a text view to the nearest clickable ancestor. chooseSource adds a group from the ids
 * screen, selects it and returns to the schedule. The tests check next Monday's lessons for one
 * group, online and after stub.server stops, and that removing the only source leaves the
 * no-source text. A last test checks that a database file left at version 1 opens and that its
 * schedule version table works.
 */
package com.qualadex.mospolyhelper

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.qualadex.mospolyhelper.data.core.local.AppDatabase
import com.qualadex.mospolyhelper.data.schedule.model.ScheduleVersionDb
import com.qualadex.mospolyhelper.features.ui.schedule.DayPagerAdapter
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** Taps the clickable view holding [text] (a list row). */
fun MainActivity.tapRow(text: String) {
    // The failure message lists the texts on screen, showing what was visible when the row was not
    // found.
    var view: View = checkNotNull(window.decorView.withText(text)) { "no \"$text\" in ${texts()}" }
    // The listener may sit on a container rather than on the text view itself. If no ancestor has
    // one, the climb ends with a failed cast at the top of the hierarchy.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    // Idling the main looper runs what the click posted before the caller looks at the screen.
    ShadowLooper.idleMainLooper()
}

/** From the schedule screen: adds [title] from the ids screen to the sources, selects it, goes back. */
fun MainActivity.chooseSource(title: String) {
    tap(getString(R.string.schedule_choose_source))
    tap(getString(R.string.schedule_users_add))
    // The title is awaited once on the ids list before it is tapped, and again on the source list,
    // where the tap selects it.
    waitFor { window.decorView.withText(title) != null }
    tapRow(title)
    waitFor { window.decorView.withText(title) != null }
    tap(title)
    onBackPressed()
    waitFor { title in texts() }
}

/** Schedule sources, the day pages of the selected one, downloaded and cached. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ScheduleTest {
    @get:Rule
    val stub = StubRule()

    /**
     * nextOrSame gives today itself when today is a Monday.
     */
    private val monday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))

    /** Pages from today's page to next Monday's and returns what the screen shows. */
    private fun MainActivity.mondayPage(): List<String> {
        val pager = findViewById<ViewPager2>(R.id.schedulePager)
        waitFor { pager.adapter!!.itemCount > 0 }
        // Monday's page is found by its offset from the current page, which takes the pager to
        // open on today with one page per day; on a Thursday, for example, the offset is 4.
        pager.setCurrentItem(pager.currentItem + ChronoUnit.DAYS.between(LocalDate.now(), monday).toInt(), false)
        // The header in the EEEE, d MMMM form (full weekday, day, full month) confirms that the
        // pager landed on Monday.
        waitFor { monday.format(DateTimeFormatter.ofPattern("EEEE, d MMMM")) in texts() }
        return texts()
    }

    @Test
    fun aSelectedGroupShowsItsMondayLessonsOnMondayAndAgainOffline() {
        val activity = launchMain()
        activity.chooseSource("181-721")
        val shown = activity.mondayPage()
        assertTrue(shown.containsAll(listOf("Mathematical Analysis", "Programming Basics", "Physical Education", "Break")))
        assertFalse("Discrete Mathematics" in shown)

        // The day list walks back from its end, and previous() after next() gives the same day.
        val days = (activity.findViewById<ViewPager2>(R.id.schedulePager).adapter as DayPagerAdapter).days!!
        // An iterator made at index size sits after the last day, so its previousIndex is size -
        // 1.
        val back = days.listIterator(days.size)
        assertEquals(days.size - 1, back.previousIndex())
        assertSame(days.last(), back.previous())
        val forth = days.listIterator()
        assertSame(forth.next(), forth.previous())
        assertFalse(forth.hasPrevious())

        // With the server stopped, the second launch's Monday page can only come from what was
        // stored during the first.
        stub.server.stop()
        assertTrue("Physical Education" in launchMain().mondayPage())
    }

    @Test
    fun removingTheLastSourceClearsTheSelection() {
        val activity = launchMain()
        activity.chooseSource("191-711")
        activity.tap("191-711")
        activity.window.decorView.withText("191-711")!!.performLongClick()
        ShadowLooper.idleMainLooper()
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The first menu entry is taken to be removal, as the wait for the row to vanish confirms.
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        waitFor { activity.window.decorView.withText("191-711") == null }
        activity.onBackPressed()
        waitFor { activity.getString(R.string.schedule_choose_source) in activity.texts() }
        assertTrue(activity.getString(R.string.schedule_no_source) in activity.texts())
    }

    @Test
    fun aVersion1DatabaseOpensAfterTheMigration() = runBlocking(Dispatchers.IO) {
        val file = ApplicationProvider.getApplicationContext<App>().getDatabasePath("app_database")
        file.parentFile!!.mkdirs()
        // A raw SQLite file with only the deadlines table and user_version 1 is written before the
        // app's AppDatabase opens it, so opening has to upgrade it from version 1.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL(
                "CREATE TABLE `deadlines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, " +
                    "`completed` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `importance` INTEGER NOT NULL)"
            )
            it.version = 1
        }
        val versions = GlobalContext.get().get<AppDatabase>().scheduleVersionDao()
        // The file written above has no schedule version table, so this write and read only
        // succeed if the upgrade created it.
        versions.setVersion(ScheduleVersionDb("st_181-721", 42))
        assertEquals(42L, versions.getVersion("st_181-721")!!.downloadingDateTime)
    }
}
