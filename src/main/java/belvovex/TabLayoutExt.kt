package belvovex

import app.model.Region
import com.google.android.material.tabs.TabLayout

/**
 * One tab per area, tagged with the area's index, which TabSelectedListener hands to selectCity.
 * Earlier tabs are removed first; adding the first tab selects it.
 */
fun TabLayout.applyWith(areas: List<Region.Area>) {
    removeAllTabs()
    areas.forEachIndexed { index, area ->
        addTab(newTab().setText(area.name).setTag(index))
    }
}
