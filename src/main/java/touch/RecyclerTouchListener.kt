/*
 * A stateless singleton that never consumes or handles a touch itself. It only asks ancestors to
 * stop intercepting while the list is being dragged.
 */
package touch

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Shared by the address pages: while a list is being dragged, the views around it (the pager) must
 * not take the gesture over.
 */
object RecyclerTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // This runs on every intercepted event. The request travels up through each ancestor
        // ViewGroup, so it reaches the pager even when the pager is not the direct parent.
        if (rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) rv.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves every event to the RecyclerView's own scrolling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
