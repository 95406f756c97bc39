/*
 * Lists facilities for the filter's other-features section, one checkbox row per facility, each
 * built from the item layout with the shared filter view model; diffing keys rows by id and
 * compares contents by equals.
 */
package ug.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewUtils
import app.databinding.FilterCheckBinding
import app.model.Facility
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel

class FilterOtherFeaturesAdapter(
    val viewModel: FilterViewModel
) : ListAdapter<Facility, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    
    companion object {
        
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Facility>() {
            
            override fun areContentsTheSame(oldItem: Facility, newItem: Facility): Boolean {
                return oldItem == newItem
            }
            
            // Example: an old and a new facility with the same id but a changed field count as one
            // row whose contents changed, so it is rebound in place.
            override fun areItemsTheSame(oldItem: Facility, newItem: Facility): Boolean {
                return oldItem.id == newItem.id
            }
            
        }
    }
    
    /**
     * Only FilterOtherFeatureViewHolder is ever created, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterOtherFeatureViewHolder).bind(getItem(position))
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterOtherFeatureViewHolder(
            ViewUtils.inflateBinding<FilterCheckBinding>(
                parent,
                R.layout.viewholder_filter_others_feature_item
            ), viewModel
        )
    }
    
}
