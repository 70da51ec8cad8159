/*
 * A navigation direction with a fixed action id and an empty argument bundle, so a single object
 * serves every use.
 */
package calendar

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualadex.mospolyhelper.R

/**
 * Leaves the calendar for the schedule.
 */
object CalendarNavAction : NavDirections {
    override fun getActionId(): Int = R.id.action_calendarFragment_to_scheduleFragment
    override fun getArguments(): Bundle = Bundle()
}
