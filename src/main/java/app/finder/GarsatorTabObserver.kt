package app.finder

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import app.misc.ConsumableValue
import kotlin.jvm.internal.Ref
import listeners.TabSelectionListener
import listeners.TabSyncScrollListener

/**
 * kind 0 expects tab titles, and anything else a ConsumableValue of intents.
 */
class GarsatorTabObserver(private val activity: FenmeFenActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> (value as List<String>).let {
                // Tabs and listeners are added on each call and never removed here.
                it.forEach { item ->
                    activity.binding.tlGarsatorModule.addTab(activity.binding.tlGarsatorModule.newTab().apply {
                        text = item
                    })
                }

                // Keep the tabs and the module list scrolled in sync.
                val tabLayout = activity.binding.tlGarsatorModule
                val recyclerView = activity.binding.rvGarsatorModule
                val tabPosition = xi.q()
                // Both listeners share this flag, so either can see the other's change. It starts
                // enabled.
                val isScrollSyncEnabled = Ref.BooleanRef()
                isScrollSyncEnabled.element = true
                val manager = recyclerView.layoutManager as LinearLayoutManager
                recyclerView.addOnScrollListener(
                    TabSyncScrollListener(isScrollSyncEnabled, manager, recyclerView, tabPosition, tabLayout)
                )
                tabLayout.addOnTabSelectedListener(
                    TabSelectionListener(tabPosition, isScrollSyncEnabled, tabLayout, manager, 0)
                )
            }

            else -> (value as ConsumableValue<FenmeFenActivity.FenmeFenIntent>).consumeWith { intent ->
                with(activity) {
                    // ShowFoodAndRelax and ShowShares both show endList, and only the former also
                    // scrolls.
                    when (intent) {
                        is FenmeFenActivity.FenmeFenIntent.ScrollToTop -> {
                            binding.rvGarsatorModule.smoothScrollToPosition(0)
                        }

                        // true opens the add dialog and false opens the list dialog.
                        FenmeFenActivity.FenmeFenIntent.ShowFlightAddDialog -> showFlightEditDialog(true)
                        FenmeFenActivity.FenmeFenIntent.ShowFlightListDialog -> showFlightEditDialog(false)
                        FenmeFenActivity.FenmeFenIntent.ShowFoodAndRelax -> {
                            showFenmeFenSelect(endList)
                            binding.rvGarsatorSelect.scrollToPosition(2)
                        }

                        FenmeFenActivity.FenmeFenIntent.ShowShares -> showFenmeFenSelect(endList)
                    }
                }
            }
        }
    }
}
