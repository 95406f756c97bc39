/*
 * Shows or hides the scroll-to-top button from the first visible item position. It changes
 * visibility only when it differs, so repeated scroll callbacks do no work.
 */
package app.search_result

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import app.util2.AppUtils

class RecyclerScrollListener(
    val activity: SearchResultActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The list must use a LinearLayoutManager, or this cast throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        // The scroll-to-top button is shown only once the list has moved past its first items.
        if (first > 1) {
            if (activity.binding.btnTop.visibility == View.GONE) {
                AppUtils.makeVisible(activity.binding.btnTop)
            }
        } else {
            // Positions 0 and 1, and -1 when no item is visible, hide the button.
            if (activity.binding.btnTop.visibility == View.VISIBLE) {
                AppUtils.makeGone(activity.binding.btnTop)
            }
        }
    }

}
