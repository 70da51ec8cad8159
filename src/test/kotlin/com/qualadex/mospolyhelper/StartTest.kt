/*
 * Launches MainActivity directly through Robolectric and checks that the running Koin graph holds
 * an AssetTextReader and an App as the Application, and that the bottom navigation is on screen.
 * It then prints every visible non-blank text and writes a PNG of the whole window to
 * target/screenshots/start.png, relative to the working directory.
 */
package com.qualadex.mospolyhelper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import android.app.Application
import app.asset.AssetTextReader
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command: App starts Koin, MainActivity opens with its bottom
 * navigation, with the stand-in server of stubs/ started and api.redirect pointing at it; prints
 * the texts of the first screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @get:Rule
    val stub = StubRule()

    @Test
    fun appStartsOnMainActivityWithBottomNavigation() {
        // visible() attaches the window; without it isShown stays false and the decor view has no
        // size to draw into.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        // GlobalContext.get() throws when no Koin context is running, so this line alone fails if
        // App did not start Koin.
        val koin = GlobalContext.get()
        assertNotNull(koin.get<AssetTextReader>())
        assertTrue(koin.get<Application>() is App)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(nav.isShown)

        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown also checks every ancestor, so texts inside hidden groups drop out here even
            // though the walk still enters those groups.
            if (view is TextView && view.isShown && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        val root = activity.window.decorView
        collect(root)
        println("first screen shows: $texts")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
