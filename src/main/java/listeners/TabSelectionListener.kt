package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

class TabSelectionListener(
    val selection: Ref.IntRef,
    val gate: Ref.BooleanRef,
    val tabLayout: TabLayout,
    val layoutManager: LinearLayoutManager,
    val position: Int

) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(t: TabLayout.Tab?) {}
    override fun onTabUnselected(t: TabLayout.Tab?) {}
    override fun onTabSelected(t: TabLayout.Tab?) {
        // A null tab scrolls to 0; selecting the tab already matching the item does nothing.
        if (t == null || t.position != selection.element) {
            scrollToTabPosition(t?.position ?: 0)
        }
    }
    private fun scrollToTabPosition(targetPosition: Int){
        gate.element = false         // the scroll listener ignores callbacks until re-enabled
        tabLayout.postDelayed(Runnable { gate.element = true }, 200) // re-enable after 200 ms
        // move the list to the selected tab's item with the given offset
        layoutManager.scrollToPositionWithOffset(targetPosition, position)
        // Set here because the gated scroll listener will not update it during this scroll.
        selection.element = targetPosition
    }


}
