package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import xi.p_2
import xi.q

class TabSyncScrollListener(
    val gate: p_2,
    val layoutManager: LinearLayoutManager,
    val recyclerView: RecyclerView,
    val selection: q,
    val tabLayout: TabLayout

) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // While the gate is off, scrolls started by a tab selection do not feed back into the
        // tabs.
        if (!gate.u) return

        val i = layoutManager.X0()
        // At the last index (item count minus one, or 0 with no adapter), that index is selected
        // instead of W0().
        if (i == (this.recyclerView.adapter?.f()?.minus(1) ?: 0)) {
            selection.u = i
            val tabAt = tabLayout.i(i)
            tabAt?.b() // <- changing selected tab attached to selected item
        } else {
            selection.u = layoutManager.W0()
            // Skips -1 and tabs already selected.
            if (selection.u != -1 && tabLayout.selectedTabPosition != selection.u) {
                val tabAt = tabLayout.i(selection.u)
                tabAt?.b() // <- changing selected tab attached to selected item
            }
        }
    }


}
