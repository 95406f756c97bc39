package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import xi.p_2
import xi.q

class TabSelectionListener(
    val selection: q,
    val gate: p_2,
    val tabLayout: TabLayout,
    val layoutManager: LinearLayoutManager,
    val position: Int

) : TabLayout.d_2 {
    override fun a(t: TabLayout.f_2?) {}
    override fun b(t: TabLayout.f_2?) {}
    override fun c(t: TabLayout.f_2?) {
        // A null tab scrolls to 0; selecting the tab already matching the item does nothing.
        if (t == null || t.e != selection.u) {
            scrollToTabPosition(t?.e ?: 0)
        }
    }
    private fun scrollToTabPosition(targetPosition: Int){
        gate.u = false         // the scroll listener ignores callbacks until re-enabled
        tabLayout.postDelayed(Runnable { gate.u = true }, 200) // re-enable after 200 ms
        // move the list to the selected tab's item with the given offset
        layoutManager.z = targetPosition
        layoutManager.A = position
        layoutManager.B?.u = -1
        layoutManager.w0()
        // Set here because the gated scroll listener will not update it during this scroll.
        selection.u = targetPosition
    }


}
