/*
 * A RecyclerView holder for one month. It keeps the month containers, optional day and footer
 * binders, and header and footer views looked up inside the group.
 */
package calendar2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class MonthViewHolder(
    adapter: MonthAdapter,
    group: ViewGroup,
    val months: List<MonthContainer>,
    internal var dayBinder: ViewBinder<ViewContainer>?,
    internal var footerBinder: ViewBinder<ViewContainer>?,
) : RecyclerView.ViewHolder(group) {

    internal var headerContainer: ViewContainer? = null
    internal var footerContainer: ViewContainer? = null
    /**
     * findViewById yields null when the group has no view with the adapter's id.
     */
    val headerView: View? = group.findViewById(adapter.headerRes)
    val footerView: View? = group.findViewById(adapter.footerRes)
}
