/*
 * Wraps NavController.navigate with a check against the current destination.
 */
package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination has the action, so a second tap during the
 * transition does nothing instead of throwing.
 */
fun navigateSafe(navController: NavController, directions: NavDirections) {
    // Null when there is no current destination or it lacks this action id.
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
