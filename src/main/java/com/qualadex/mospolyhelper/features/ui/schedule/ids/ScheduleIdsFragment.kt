package com.qualadex.mospolyhelper.features.ui.schedule.ids

import androidx.fragment.app.Fragment

/**
 * The ids (groups, teachers, auditoriums) a schedule source is picked from.
 */
class ScheduleIdsFragment : Fragment()
