/*
 * Wires the settings screen. The toolbar's navigation icon hands its click to ClickRouter with
 * this fragment, and the widget button navigates to the scheduleAppWidgetPreferences destination.
 */
package com.qualadex.mospolyhelper.features.ui.utilities.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.qualadex.mospolyhelper.R
import ui.clicks.ClickRouter

/**
 * The app's settings: the schedule widget settings, and back.
 */
class SettingsFragment : Fragment(R.layout.fragment_app_settings) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.settingsToolbar).setNavigationOnClickListener(ClickRouter(this))
        view.findViewById<Button>(R.id.settingsScheduleWidget).setOnClickListener {
            // findNavController requires this fragment to sit inside a NavHostFragment and throws
            // IllegalStateException otherwise.
            NavHostFragment.findNavController(this).navigate(R.id.scheduleAppWidgetPreferences)
        }
    }
}
