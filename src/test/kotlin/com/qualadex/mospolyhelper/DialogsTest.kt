/*
 * Drives the dialogs screen of MainActivity against stub.server and checks each step both on
 * screen and in the server's stored data. The first test signs in, opens a teacher's dialog and
 * sends a message, then copies and deletes it through the long-press menu. served reads the
 * server's copy of dialog dlg-103, so what the screen shows can be compared with what was stored.
 * longPress finds a row by its text, so it only works while that row is on screen. The second test
 * invalidates the sessions after sign-in, so the teacher row only appears once the app holds a
 * working session again.
 */
package com.qualadex.mospolyhelper

import android.app.AlertDialog
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Long-presses the message row that shows [text] and picks [item] in its menu. */
private fun MainActivity.longPress(text: String, item: String) {
    (window.decorView.withText(text)!!.parent.parent as View).performLongClick()
    // The menu is taken to be the most recent dialog, so this lookup must follow the long-click
    // before any other dialog opens.
    val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    // The entry is found by its label, not by a fixed index; first throws NoSuchElementException
    // when no entry matches.
    menu.performItemClick(null, (0 until menu.count).first { menu.adapter.getItem(it).toString() == item }, 0)
}

/** Dialogs and messages: read, send, delete through the long-press menu. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule
    val stub = StubRule()

    private val teacher = "Carter Alexei Ivanovich"

    /** The texts of dialog dlg-103 of the account "student" as the stand-in keeps them. */
    private fun served() = stub.server.section("dialogs").jsonObject.getValue("student").jsonObject
        .getValue("dialogs").jsonArray.map { it.jsonObject }.first { it["dialogKey"]!!.jsonPrimitive.content == "dlg-103" }
        .getValue("messages").jsonArray.map { it.jsonObject.getValue("message").jsonPrimitive.content }

    @Test
    fun aSentMessageShowsAndDeletingItRemovesItForGood() {
        val activity = launchMain()
        activity.signIn()
        activity.tap(activity.getString(R.string.dialogs_title))
        waitFor { teacher in activity.texts() }
        activity.tapRow(teacher)
        waitFor { "No, it takes place as scheduled." in activity.texts() }
        val input = activity.findViewById<EditText>(R.id.messageInput)
        input.setText("hello")
        activity.tap(activity.getString(R.string.send))
        // The input empties once the server's list came back; the text then shown is the message's.
        waitFor { input.text.isEmpty() && "hello" in activity.texts() }
        // The sent text must be the last message the server now holds for dlg-103.
        assertEquals("hello", served().last())

        activity.longPress("hello", activity.getString(R.string.cop))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        activity.longPress("hello", activity.getString(R.string.delete_message))
        waitFor { "hello" !in activity.texts() }
        assertTrue("hello" !in served())

        // Leaving and reopening the dialog loads it anew, so the check below shows that the
        // deletion held beyond the screen's own list.
        activity.onBackPressed()
        waitFor { activity.findViewById<View?>(R.id.messageInput) == null }
        activity.tapRow(teacher)
        waitFor { "No, it takes place as scheduled." in activity.texts() }
        assertTrue("hello" !in activity.texts())
    }

    @Test
    fun anExpiredSessionIsRefreshedAndTheDialogsLoad() {
        val activity = launchMain()
        activity.signIn("anna", "qwerty12")
        stub.server.expireSessions()
        activity.tap(activity.getString(R.string.dialogs_title))
        waitFor { teacher in activity.texts() }
    }
}
