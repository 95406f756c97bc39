/*
 * A Paging load-state adapter that shows one loading row only while its state is Loading. In the
 * NotLoading and Error states it shows no row. The row comes from a fixed layout, so binding it
 * does nothing for any state.
 */
package ui.wishlist

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import app.databinding.EmptyBinding
import app.analytics.inflateBinding

class LoadingAdapter : LoadStateAdapter<LoadingAdapter.LoadingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadingViewHolder(inflateBinding(parent, R.layout.viewholder_wishlist_loading))

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: LoadState) {
    }

    /**
     * Returning true only for Loading keeps errors and finished loads from adding a row.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading
    }

    inner class LoadingViewHolder(binding: EmptyBinding) : RecyclerView.ViewHolder(binding.root)
}
