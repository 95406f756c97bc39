/*
 * Feeds a RecyclerView with a list of SearchFilter sections, one row per filter kind, each drawn
 * by its own view holder that shares the FilterViewModel passed in. The item's kind picks a layout
 * id in getItemViewType, onCreateViewHolder turns that id into the matching holder, and
 * onBindViewHolder casts the item back to the kind that holder takes. New lists go through the
 * ListAdapter diff, which matches rows by filter kind and rebinds them when their data differs.
 */
package app.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.inflateBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import app.search.filter.SearchFilter
import ui.base.BaseViewHolder
import ug.filter.FilterAccommodationTypesViewHolder
import ug.filter.FilterOtherFeaturesViewHolder
import ug.filter.FilterPriceRangeViewHolder
import ug.filter.FilterPriceViewHolder
import ug.filter.FilterRatingViewHolder

internal class FilterAdapter(
  private val viewModel: FilterViewModel,
) : ListAdapter<SearchFilter, BaseViewHolder<*, *>>(diffCallback) {

  /**
   * The view type is the layout id, and onCreateViewHolder switches on that same constant. A new
   * SearchFilter kind needs a branch here, in onCreateViewHolder and in onBindViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    // The when has no else branch, so it compiles only while it covers every SearchFilter subtype;
    // a new subtype fails to compile here first, whereas the if chain in onBindViewHolder would
    // just skip it.
    val result =
      when (item) {
        is SearchFilter.PricePerNight -> R.layout.viewholder_filter_price_per_night
        is SearchFilter.HotelRatings -> R.layout.viewholder_filter_hotel_ratings
        is SearchFilter.UserRatings -> R.layout.viewholder_filter_user_ratings
        is SearchFilter.AccommodationType -> R.layout.viewholder_filter_accommodation_type
        is SearchFilter.OtherFeatures -> R.layout.viewholder_filter_other_features
      }
    return result
  }

  override fun onBindViewHolder(
    holder: BaseViewHolder<*, *>,
    position: Int
  ) {
    // The holder's class picks the cast, so this chain must mirror onCreateViewHolder: the user
    // ratings layout is built as a FilterPriceRangeViewHolder, which is why that holder receives
    // SearchFilter.UserRatings. A holder that matches no branch is left unbound.
    if (holder is FilterPriceViewHolder) {
      holder.bind(getItem(position) as SearchFilter.PricePerNight)
    } else if (holder is FilterRatingViewHolder) {
      holder.bind(getItem(position) as SearchFilter.HotelRatings)
    } else if (holder is FilterPriceRangeViewHolder) {
      holder.bind(getItem(position) as SearchFilter.UserRatings)
    } else if (holder is FilterAccommodationTypesViewHolder) {
      holder.bind(getItem(position) as SearchFilter.AccommodationType)
    } else if (holder is FilterOtherFeaturesViewHolder) {
      holder.bind(getItem(position) as SearchFilter.OtherFeatures)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
    // Any view type other than the five layout ids throws, which happens only if getItemViewType
    // returns a value this when does not list.
    val result: BaseViewHolder<*, *> =
      when (viewType) {
        R.layout.viewholder_filter_price_per_night -> {
          FilterPriceViewHolder(
            parent.inflateBinding(R.layout.viewholder_filter_price_per_night),
            viewModel,
          )
        }
        R.layout.viewholder_filter_hotel_ratings -> {
          FilterRatingViewHolder(
            parent.inflateBinding(R.layout.viewholder_filter_hotel_ratings),
            viewModel,
          )
        }
        R.layout.viewholder_filter_user_ratings -> {
          FilterPriceRangeViewHolder(
            parent.inflateBinding(R.layout.viewholder_filter_user_ratings),
            viewModel,
          )
        }
        R.layout.viewholder_filter_accommodation_type -> {
          FilterAccommodationTypesViewHolder(
            parent.inflateBinding(R.layout.viewholder_filter_accommodation_type),
            viewModel,
          )
        }
        R.layout.viewholder_filter_other_features -> {
          FilterOtherFeaturesViewHolder(
            parent.inflateBinding(R.layout.viewholder_filter_other_features),
            viewModel,
          )
        }
        else -> throw Exception("not handled view type")
      }
    return result
  }

  companion object {
    private val diffCallback =
      object : DiffUtil.ItemCallback<SearchFilter>() {
        // Items are the same when they are the same kind of filter.
        override fun areItemsTheSame(
          oldItem: SearchFilter,
          newItem: SearchFilter
        ) = (oldItem is SearchFilter.PricePerNight &&
            newItem is SearchFilter.PricePerNight) ||
            (oldItem is SearchFilter.HotelRatings &&
                newItem is SearchFilter.HotelRatings) ||
            (oldItem is SearchFilter.UserRatings &&
                newItem is SearchFilter.UserRatings) ||
            (oldItem is SearchFilter.AccommodationType &&
                newItem is SearchFilter.AccommodationType) ||
            (oldItem is SearchFilter.OtherFeatures &&
                newItem is SearchFilter.OtherFeatures)

        // Runs only after areItemsTheSame has matched the kind, and compares with equals; for
        // example, a new PricePerNight whose values differ from the old one keeps the same row and
        // triggers a rebind instead of a remove and insert.
        override fun areContentsTheSame(
          oldItem: SearchFilter,
          newItem: SearchFilter
        ) = oldItem == newItem
      }
  }
}
