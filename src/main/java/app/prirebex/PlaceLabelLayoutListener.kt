/*
 * Runs once after a layout pass. It chooses the activity's collapsed layout when the address text
 * is ellipsized, and the floating layout otherwise.
 */
package app.prirebex

import android.view.View
import app.util2.AppUtils
import com.valrevo.staypia.ui.map.PrireBexActivity

class PlaceLabelLayoutListener(private val activity: PrireBexActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first means later layout changes don't switch the layout again. The
        // listener must be re-added to run again.
        v.removeOnLayoutChangeListener(this)
        val binding = activity.binding
        if(AppUtils.isEllipsized(binding.addressText)) {
            activity.applyCollapsedLayout()
        } else {
            activity.applyFloatingLayout()
        }
    }
}
