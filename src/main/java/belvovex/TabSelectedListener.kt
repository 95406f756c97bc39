package belvovex

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val fragment: BelvoVexFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.updateTabStyle(tab, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab tag must be an Int city index, or this cast throws. The tab's own position is
        // selected again when the cities arrive. Reselecting a tab does nothing.
        val cityIndex = tab.tag as Int
        fragment.recommendedViewModel.selectCity(cityIndex, tab.position)
        fragment.updateTabStyle(tab, true)
    }
}
