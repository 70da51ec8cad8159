package com.qualadex.mospolyhelper.features.ui.schedule.calendar

import androidx.fragment.app.Fragment

/**
 * The calendar of the selected schedule.
 */
class CalendarFragment : Fragment()
