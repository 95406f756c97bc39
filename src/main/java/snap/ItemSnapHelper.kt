package snap

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the map's hotel card list to one card at a time and reports the adapter position of the
 * card it settles on to [onSnapListener], once per change of position.
 */
class ItemSnapHelper : LinearSnapHelper() {

    var onSnapListener: ((Int) -> Unit)? = null

    private var recyclerView: RecyclerView? = null
    private var snappedPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val view = findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(view)
            if (position != RecyclerView.NO_POSITION && position != snappedPosition) {
                snappedPosition = position
                onSnapListener?.invoke(position)
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        snappedPosition = RecyclerView.NO_POSITION
        recyclerView?.addOnScrollListener(scrollListener)
    }
}
