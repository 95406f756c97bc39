/*
 * Shows search results as a diffed list of three content kinds: hotel data rows, an empty-state
 * row and a spacer. getItemViewType maps each kind to its layout id, onCreateViewHolder turns that
 * id into a holder, and only data rows receive an item at bind time. Lists handed to the
 * ListAdapter are compared by diffCallback, which tracks hotels by id.
 */
package app.searchresult2

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.SearchResultViewModel

import util.BindingUtils

import app.databinding.SearchResultBinding as ViewholderSearchResultBinding
import app.databinding.PlainViewBinding as ViewholderSearchResultEmptyBinding
import app.databinding.PlainBindingBase3 as ViewholderSearchResultSpaceBinding

import content.SearchResultContent

import searchresult.SearchResultViewHolder
import searchresult.HalfScreenViewHolder as SimpleViewHolder

import ui.base.BaseViewHolder

class SearchResultAdapter(val viewModel:SearchResultViewModel) : ListAdapter<SearchResultContent,RecyclerView.ViewHolder>(diffCallback){

    companion object{
        /**
         * Data entries with the same item id count as the same row even if other fields change, so
         * DiffUtil reports a change instead of a remove and insert. Empty and Space entries fall
         * back to equality.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SearchResultContent>() {
            override fun areContentsTheSame(oldItem: SearchResultContent, newItem: SearchResultContent): Boolean=  oldItem==newItem
            override fun areItemsTheSame(oldItem: SearchResultContent, newItem: SearchResultContent): Boolean =
                if (oldItem is SearchResultContent.Data && newItem is SearchResultContent.Data){
                    oldItem.item.id == newItem.item.id
                }else  oldItem==newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while it covers every
        // SearchResultContent kind.
        return when(getItem(position)){
            is SearchResultContent.Data -> R.layout.viewholder_search_result
            is SearchResultContent.Empty -> R.layout.viewholder_search_result_empty
            is SearchResultContent.Space -> R.layout.viewholder_search_result_space
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            R.layout.viewholder_search_result ->{
                val binding = BindingUtils.inflate(parent,R.layout.viewholder_search_result) as ViewholderSearchResultBinding
                SearchResultViewHolder(binding,viewModel)
            }
            R.layout.viewholder_search_result_empty ->{
                val binding = BindingUtils.inflate(parent, R.layout.viewholder_search_result_empty) as ViewholderSearchResultEmptyBinding
                // Empty and Space rows both use SimpleViewHolder and are never bound with data.
                SimpleViewHolder(binding)
            }
            R.layout.viewholder_search_result_space -> {
                val binding = BindingUtils.inflate(parent, R.layout.viewholder_search_result_space) as ViewholderSearchResultSpaceBinding
                SimpleViewHolder(binding)
            }else -> throw Exception("not handle view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<*, *>
        when(viewHolder){
            is SearchResultViewHolder ->{
                // The cast holds because SearchResultViewHolder is only created for the Data
                // layout type.
                viewHolder.bind((getItem(position) as SearchResultContent.Data).item)
            }
        }
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<*, *>).onRecycled()
    }

    /**
     * Forwards attachment to the holder's onAttached hook; every holder here must be a
     * BaseViewHolder, or the cast throws.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<*, *>).onAttached()
    }


}
