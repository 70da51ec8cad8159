/*
 * Builds a screen of buttons in code, one per entry in screens, each navigating to its destination
 * id. Subclasses override screens to give a section its own list; the base class shows UTILITIES.
 */
package com.qualadex.mospolyhelper.features.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.qualadex.mospolyhelper.R

/**
 * A section of the bottom navigation that lists its screens as buttons; a tap opens the screen.
 */
open class SectionFragment : Fragment() {

    /** Title and destination of each screen of this section. */
    protected open val screens: List<Pair<Int, Int>> = UTILITIES

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Each pair is a string resource id followed by a navigation destination id. The order
            // of the list is the order of the buttons.
            for ((title, destination) in screens) {
                addView(Button(context).apply {
                    setText(title)
                    // Uses the navigation controller that hosts this fragment, resolved at the
                    // time of the tap.
                    setOnClickListener { NavHostFragment.findNavController(this@SectionFragment).navigate(destination) }
                })
            }
        }

    companion object {
        val UTILITIES: List<Pair<Int, Int>> = listOf(
            R.string.news_title to R.id.newsFragment,
            R.string.addresses_title to R.id.addressesFragment,
            R.string.settings_title to R.id.settingsFragment,
        )
    }
}
