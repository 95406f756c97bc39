/*
 * Handles values chosen by kind: with 0 it adds one tab per title and links the tab layout with
 * the module list, otherwise it hands a consumable tutorial state to FenmeFenLambda. Both
 * listeners receive the same IntRef and BooleanRef, so a write by one is seen by the other.
 */
package app.finder

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import app.misc.ConsumableValue
import kotlin.jvm.internal.Ref
import listeners.TabSelectionListener
import listeners.TabSyncScrollListener

/**
 * kind 0 expects tab titles, and anything else a ConsumableValue of tutorial states.
 */
class GarsatorTabObserver(private val activity: FenmeFenActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> (value as List<String>).let {
                it.forEach { item ->
                    activity.binding.tlGarsatorModule.addTab(activity.binding.tlGarsatorModule.newTab().apply {
                        text = item
                    })
                }

                // Keep the tabs and the module list scrolled in sync.
                val tabLayout = activity.binding.tlGarsatorModule
                val recyclerView = activity.binding.rvGarsatorModule
                // Mutable holders let the two listeners share these values by reference.
                val tabPosition = Ref.IntRef()
                val isScrollSyncEnabled = Ref.BooleanRef()
                // Sync starts enabled; a new BooleanRef holds false.
                isScrollSyncEnabled.element = true
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Each kind-0 value adds another scroll listener and tab listener; earlier ones
                // are not removed.
                recyclerView.addOnScrollListener(
                    TabSyncScrollListener(isScrollSyncEnabled, manager, recyclerView, tabPosition, tabLayout)
                )
                tabLayout.addOnTabSelectedListener(
                    TabSelectionListener(tabPosition, isScrollSyncEnabled, tabLayout, manager, 0)
                )
            }

            else -> (value as ConsumableValue<FenmeFenState>).consumeWith(FenmeFenLambda(activity))
        }
    }
}
