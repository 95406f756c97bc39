/*
 * Lists property types for the filter screen. Each row gets a holder built from the item layout
 * and the shared filter view model, and the diff callback keys rows by id and compares contents by
 * equals.
 */
package ug.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewUtils
import app.databinding.FilterBindingBase
import app.model.PropertyType
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel

class FilterAccommodationTypeAdapter(
    val viewModel: FilterViewModel
) : ListAdapter<PropertyType, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    
    companion object {
        
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PropertyType>() {
            
            override fun areContentsTheSame(oldItem: PropertyType, newItem: PropertyType): Boolean {
                return oldItem == newItem
            }
            
            // Rows match by id, so a type whose other fields change keeps its row and is rebound
            // in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: PropertyType, newItem: PropertyType): Boolean {
                return oldItem.id == newItem.id
            }
            
        }
    }
    
    /**
     * The cast holds because onCreateViewHolder makes only FilterAccommodationTypeViewHolder,
     * whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterAccommodationTypeViewHolder).bind(getItem(position))
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterAccommodationTypeViewHolder(
            ViewUtils.inflateBinding<FilterBindingBase>(
                parent,
                R.layout.viewholder_filter_accommodation_type_item
            ), viewModel
        )
    }
    
}
