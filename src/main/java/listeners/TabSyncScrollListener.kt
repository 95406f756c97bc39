package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

class TabSyncScrollListener(
    val gate: Ref.BooleanRef,
    val layoutManager: LinearLayoutManager,
    val recyclerView: RecyclerView,
    val selection: Ref.IntRef,
    val tabLayout: TabLayout

) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // While the gate is off, scrolls started by a tab selection do not feed back into the
        // tabs.
        if (!gate.element) return

        val i = layoutManager.findLastCompletelyVisibleItemPosition()
        // At the last index (item count minus one, or 0 with no adapter), that index is selected
        // instead of findFirstVisibleItemPosition().
        if (i == (this.recyclerView.adapter?.itemCount?.minus(1) ?: 0)) {
            selection.element = i
            val tabAt = tabLayout.getTabAt(i)
            tabAt?.select() // <- changing selected tab attached to selected item
        } else {
            selection.element = layoutManager.findFirstVisibleItemPosition()
            // Skips -1 and tabs already selected.
            if (selection.element != -1 && tabLayout.selectedTabPosition != selection.element) {
                val tabAt = tabLayout.getTabAt(selection.element)
                tabAt?.select() // <- changing selected tab attached to selected item
            }
        }
    }


}
