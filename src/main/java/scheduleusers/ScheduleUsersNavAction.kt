/*
 * A fixed direction with no arguments, usable wherever NavDirections is expected.
 */
package scheduleusers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualadex.mospolyhelper.R

/**
 * Opens the schedule ids to add a source.
 */
object ScheduleUsersNavAction : NavDirections {
    /**
     * Navigation succeeds only when the current destination defines this action id.
     */
    override fun getActionId(): Int = R.id.action_scheduleUsersFragment_to_scheduleIdsFragment
    override fun getArguments(): Bundle = Bundle()
}
