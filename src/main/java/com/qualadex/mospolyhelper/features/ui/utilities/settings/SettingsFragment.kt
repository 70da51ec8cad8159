package com.qualadex.mospolyhelper.features.ui.utilities.settings

import androidx.fragment.app.Fragment

/**
 * The app's settings.
 */
class SettingsFragment : Fragment()
