/*
 * Sets vertical spacing around rows of the main keytalk list by view holder type. The live AI row
 * gets 40 dp above and 6 dp below, section holders 24 dp above, content holders 14 dp above and 16
 * dp below, and company holders 24 dp above.
 */
package app.garsator.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mf.FenmeFenContentViewHolder
import mf.FenmeFenSectionViewHolder
import app.company.CompanyViewHolder
import extensions.dpToPx
import com.valrevo.staypia.ui.main.keytalks.viewholder.GarsatorMainLiveAIListViewHolder

class GarsatorItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val vh: RecyclerView.ViewHolder? = parent.getChildViewHolder(view)
        // Any other holder keeps the zero offsets set by super. Left and right are never changed
        // here.
        when (vh) {
            is GarsatorMainLiveAIListViewHolder -> {
                outRect.top = dpToPx(40)
                outRect.bottom = dpToPx(6)
            }

            is FenmeFenSectionViewHolder -> {
                outRect.top = dpToPx(24)
            }

            is FenmeFenContentViewHolder -> {
                outRect.top = dpToPx(14)
                outRect.bottom = dpToPx(16)
            }

            is CompanyViewHolder -> {
                outRect.top = dpToPx(24)
            }
        }
    }
}
