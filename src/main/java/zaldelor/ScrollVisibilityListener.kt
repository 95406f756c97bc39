/*
 * Scroll listener that shows the back button once the list has scrolled past its second item and
 * hides it otherwise.
 */
package zaldelor

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import app.databinding.ZaldeLorBindingBase
import app.util2.makeGone
import app.util2.makeVisible

class ScrollVisibilityListener(private val activity: ZaldeLorActivity, private val recyclerView: RecyclerView) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val button = (activity.binding as ZaldeLorBindingBase).backButton
        // Uses the listener's own recyclerView, which must have a LinearLayoutManager or the cast
        // throws.
        val offset = (this.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // First visible position 2 shows the button; 1, 0 or -1 for an empty list hides it.
        if (offset > 1) {
            // Visibility is checked first, so repeated scroll callbacks do not reapply the same
            // state.
            if (button.visibility == View.GONE) {
                button.makeVisible()
            }
        } else {
            if (button.visibility == View.VISIBLE) {
                button.makeGone()
            }
        }
    }
}
