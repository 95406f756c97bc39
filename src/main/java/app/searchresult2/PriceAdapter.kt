/*
 * Lists a hotel's rates in a RecyclerView section capped at five rows. While items is empty it
 * shows a loading row; otherwise it shows one row per rate, and the fifth slot becomes a view-all
 * row once items reaches five. The row count and layout choice come from items, while row contents
 * come from hotel, so both must be set before rows are bound. View types are layout ids, which
 * onCreateViewHolder maps back to holder classes.
 */
package app.searchresult2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.SearchResultViewModel

import util.BindingUtils

import app.databinding.SearchResultItemBinding2 as ViewholderSearchResultPriceItemBinding
import app.databinding.PlainBindingBase2 as ViewholderSearchResultPriceLoadingBinding
import app.databinding.SearchResultBinding3 as ViewholderSearchResultPriceViewAllPriceBinding

import app.model.Hotel

import searchresult.HotelCardViewHolder as PriceItemViewHolder
import searchresult.PlaceholderViewHolder as PriceLoadingViewHolder
import searchresult.SearchResultItemViewHolder as ViewAllPriceViewHolder

import ui.base.BaseViewHolder

class PriceAdapter(val viewModel: SearchResultViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Must be assigned before any rate or view-all row binds, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hotel:Hotel
    /**
     * Only the size of items is read here; the rate rows take their data from hotel.rates.
     */
    val items = arrayListOf<Any>()

    /**
     * For example, 0 items give 1 row, 3 give 3, and 7 give 5.
     */
    override fun getItemCount(): Int {
       return if (items.size ==0){
            (1)
            } else if (items.size >4){
           (5)
        }else  items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list shows the loading row at position 0; a capped count of five puts the
        // view-all row at position 4.
        return if(items.isEmpty() && position == 0){
            R.layout.viewholder_search_result_price_loading
            }else if (getItemCount() > 4 && position == 4){
            R.layout.viewholder_search_result_price_view_all_price
         }else R.layout.viewholder_search_result_price_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<*, *>
        when(viewHolder){
            is PriceLoadingViewHolder ->{

            }
            is ViewAllPriceViewHolder ->{
                val binding = viewHolder.binding
                binding.setHandler(hotel)
                binding.executePendingBindings()
            }
            is PriceItemViewHolder ->{
                // Indexes hotel.rates, not items, by adapter position, so rates needs at least as
                // many entries as there are rate rows shown.
                val rate = hotel.rates[position]
                viewHolder.bind(Pair(hotel,rate))
            }
        }

    }

    /**
     * Unknown types throw; each case must match a value returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            R.layout.viewholder_search_result_price_loading ->{
                val binding = BindingUtils.inflate(parent,R.layout.viewholder_search_result_price_loading)as ViewholderSearchResultPriceLoadingBinding
                PriceLoadingViewHolder(binding)
            }

            R.layout.viewholder_search_result_price_item ->{
                val binding = BindingUtils.inflate(parent, R.layout.viewholder_search_result_price_item) as ViewholderSearchResultPriceItemBinding
                PriceItemViewHolder(binding,viewModel)
            }

            R.layout.viewholder_search_result_price_view_all_price ->{
                val binding = BindingUtils.inflate(parent,R.layout.viewholder_search_result_price_view_all_price) as ViewholderSearchResultPriceViewAllPriceBinding
                ViewAllPriceViewHolder(binding,viewModel)
            }else -> throw Exception("not handle view type")
        }
    }

    /**
     * The cast requires every holder created here to be a BaseViewHolder; recycling is forwarded
     * to its onRecycled hook.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<*, *>).onRecycled()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<*, *>).onAttached()
    }


}
