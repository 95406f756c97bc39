/*
 * Supplies a single footer row for a RecyclerView. The holder gets the shared view model when it
 * is created from the footer layout, so binding has nothing to set per position.
 */
package app.searchresult2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.SearchResultViewModel

import util.BindingUtils

import app.databinding.SearchResultBinding2 as ViewholderSearchResultFooterBinding

import searchresult.PaginationViewHolder as SearchResultFooterViewHolder

class FooterAdapter(val viewModel:SearchResultViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast requires inflate to return the footer layout's binding class; any other class
        // throws ClassCastException.
        val binding = BindingUtils.inflate(parent,R.layout.viewholder_search_result_footer) as ViewholderSearchResultFooterBinding
        return SearchResultFooterViewHolder(binding,viewModel)
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SearchResultFooterViewHolder
    }
}
