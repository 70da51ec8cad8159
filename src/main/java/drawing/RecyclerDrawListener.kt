/*
 * Registered as a draw listener, it checks the bar's height on every frame and changes the padding
 * only when the two differ.
 */
package drawing

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.updatePadding
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualadex.mospolyhelper.R

/**
 * Keeps the last preference of [recyclerView] clear of the fragment's bottom app bar: on every draw
 * the list's bottom padding follows the bar's height.
 */
class RecyclerDrawListener(
    private val recyclerView: RecyclerView,
    private val fragment: PreferenceFragmentCompat
) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        // Does nothing while the fragment has no view or no bar in it.
        val bar = fragment.view?.findViewById<View>(R.id.bottomAppBar) ?: return
        // Once the posted padding lands, the heights match and later draws skip this branch.
        if (recyclerView.paddingBottom != bar.height) {
            // Lets rows scroll into the padded area behind the bar instead of being clipped there.
            recyclerView.clipToPadding = false
            // The padding cannot change while the view tree draws.
            recyclerView.post { recyclerView.updatePadding(bottom = bar.height) }
        }
    }
}
