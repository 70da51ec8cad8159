/*
 * An argument-free direction object that can be passed wherever NavDirections is expected.
 */
package scheduleids

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualadex.mospolyhelper.R

/**
 * Opens advanced search from the schedule ids.
 */
object ScheduleIdsNavAction : NavDirections {
    override fun getActionId(): Int = R.id.action_scheduleIdsFragment_to_advancedSearchFragment
    /**
     * Returns a fresh empty Bundle each time; the action takes no arguments.
     */
    override fun getArguments(): Bundle = Bundle()
}
