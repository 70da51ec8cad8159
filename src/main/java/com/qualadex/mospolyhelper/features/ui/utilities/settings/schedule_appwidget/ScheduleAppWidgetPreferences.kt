/*
 * Shows the settings screen built from the settings XML resource and sets up its view once it is
 * created. It attaches a draw listener to the preference list and installs the layout's toolbar as
 * the activity's support action bar, with a back icon whose clicks go to a ClickRouter. The hook
 * for opening a nested preference screen is routed back to this fragment and reports it as not
 * handled.
 */
package com.qualadex.mospolyhelper.features.ui.utilities.settings.schedule_appwidget

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.features.ui.main.MainActivity
import drawing.RecyclerDrawListener
import ui.clicks.ClickRouter

class ScheduleAppWidgetPreferences : PreferenceFragmentCompat(),
    PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    companion object {
        const val DEFAULT_ID: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preference list's RecyclerView is looked up by id, and the draw listener is added
        // only if that view is found.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.viewTreeObserver?.addOnDrawListener(RecyclerDrawListener(recyclerView, this))

        val toolbar = view.findViewById<Toolbar>(R.id.bottomAppBar)
        toolbar.title = getString(R.string.settings_title)
        (activity as MainActivity).delegate.setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        toolbar.setNavigationOnClickListener(ClickRouter(this))
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Because getCallbackFragment returns this fragment, nested-screen requests arrive here, and
     * returning false reports them as not handled.
     */
    override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen) = false

    override fun getCallbackFragment(): Fragment {
        return this
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // A non-null rootKey makes the fragment show only the preference screen with that key from
        // the XML.
        setPreferencesFromResource(R.xml.settings, rootKey)
    }
}
