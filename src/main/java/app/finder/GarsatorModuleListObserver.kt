/*
 * Handles two kinds of observed values, chosen by kind: 0 takes the module list and rebuilds the
 * module adapter, anything else takes a result count and posts a tutorial Success state. For
 * modules it refills the first adapter of the ConcatAdapter, builds and binds one holder per
 * module up front, then refreshes the whole list.
 */
package app.finder

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.valrevo.staypia.R
import androidx.recyclerview.widget.ConcatAdapter
import app.databinding.FlowLayoutBinding as ViewholderFenmeFenModuleBinding
import app.velratix.FenmeFenHolder
import app.model.FenmeFenModule
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import fenmefen.FenmeFenAdapter as FenmeFenModuleAdapter

class GarsatorModuleListObserver(private val activity: FenmeFenActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> (value as List<FenmeFenModule>).let {
                val adapter = activity.binding.rvGarsatorModule.adapter as ConcatAdapter
                val diffMediaAdapter = adapter.adapters[0] as FenmeFenModuleAdapter
                // Cleared and refilled rather than reassigned, so the list object the adapter
                // holds stays the same.
                diffMediaAdapter.modules.clear()
                diffMediaAdapter.modules.addAll(it)
                // Old holders are dropped so none outlive their list: going from 5 modules to 3
                // would otherwise leave holders at positions 3 and 4.
                diffMediaAdapter.viewHolders.clear()
                // Build one bound view holder per module, keyed by its position.
                it.forEachIndexed { index, module ->
                    val binding = DataBindingUtil.inflate<ViewholderFenmeFenModuleBinding>(
                        LayoutInflater.from(diffMediaAdapter.contextProvider()), R.layout.viewholder_garsator_finder_module, null, false
                    )
                    val holder = FenmeFenHolder(
                        binding,
                        diffMediaAdapter.garsatorViewModel,
                        diffMediaAdapter.onItemClick
                    )
                    holder.bind(module)
                    diffMediaAdapter.viewHolders[index] = holder
                }
                // A full refresh, since nothing here computes a diff.
                diffMediaAdapter.notifyDataSetChanged()
            }

            else -> (value as Int).let {
                val model = activity.tutorialViewModel
                val state = FenmeFenState.Fetching.Success(it)
                // Nothing is posted once the tutorial is complete.
                if (!model.tutorialComplete) {
                    model.postState(state)
                }
            }
        }
    }
}
