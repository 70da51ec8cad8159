package com.qualadex.mospolyhelper.features.ui.schedule.users

import androidx.fragment.app.Fragment

/**
 * The user's schedule sources, one of them selected.
 */
class ScheduleUsersFragment : Fragment()
