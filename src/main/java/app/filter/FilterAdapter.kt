package app.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.util.inflateBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import com.valrevo.staypia.ui.search_result.filter.data.FilterViewData
import ui.base.BaseViewHolder
import ug.filter.FilterAccommodationTypesViewHolder
import ug.filter.FilterOtherFeaturesViewHolder
import ug.filter.FilterPriceRangeViewHolder
import ug.filter.FilterPriceViewHolder
import ug.filter.FilterRatingViewHolder

internal class FilterAdapter(
  private val viewModel: FilterViewModel,
) : ListAdapter<FilterViewData, BaseViewHolder<*, *>>(diffCallback) {

  /**
   * The view type is the layout id, and onCreateViewHolder switches on that same constant. A new
   * FilterViewData kind needs a branch here, in onCreateViewHolder and in onBindViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    val result =
      when (item) {
        is FilterViewData.PricePerNight -> R.layout.viewholder_filter_price_per_night
        is FilterViewData.HotelRatings -> R.layout.viewholder_filter_hotel_ratings
        is FilterViewData.UserRatings -> R.layout.viewholder_filter_user_ratings
        is FilterViewData.AccommodationType -> R.layout.viewholder_filter_accommodation_type
        is FilterViewData.OtherFeatures -> R.layout.viewholder_filter_other_features
      }
    return result
  }

  override fun onBindViewHolder(
    holder: BaseViewHolder<*, *>,
    position: Int
  ) {
    // Each holder class is paired with one item kind, so the cast throws if the view type and the
    // item at this position disagree. A holder of any other class is left unbound.
    if (holder is FilterPriceViewHolder) {
      holder.bind(getItem(position) as FilterViewData.PricePerNight)
    } else if (holder is FilterRatingViewHolder) {
      holder.bind(getItem(position) as FilterViewData.HotelRatings)
    } else if (holder is FilterPriceRangeViewHolder) {
      holder.bind(getItem(position) as FilterViewData.UserRatings)
    } else if (holder is FilterAccommodationTypesViewHolder) {
      holder.bind(getItem(position) as FilterViewData.AccommodationType)
    } else if (holder is FilterOtherFeaturesViewHolder) {
      holder.bind(getItem(position) as FilterViewData.OtherFeatures)
    }
  }

  /**
   * viewType only comes from getItemViewType. Any value it cannot return ends in the exception
   * below.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
    val result: BaseViewHolder<*, *> =
      when (viewType) {
        R.layout.viewholder_filter_price_per_night -> {
          // Every holder gets the adapter's own viewModel.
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
    /**
     * Identity is the filter kind alone. A new value of the same kind is therefore reported as a
     * change to the existing row, which keeps its holder and is rebound rather than removed and
     * inserted.
     */
    private val diffCallback =
      object : DiffUtil.ItemCallback<FilterViewData>() {
        // Items are the same when they are the same kind of filter.
        override fun areItemsTheSame(
          oldItem: FilterViewData,
          newItem: FilterViewData
        ) = (oldItem is FilterViewData.PricePerNight &&
            newItem is FilterViewData.PricePerNight) ||
            (oldItem is FilterViewData.HotelRatings &&
                newItem is FilterViewData.HotelRatings) ||
            (oldItem is FilterViewData.UserRatings &&
                newItem is FilterViewData.UserRatings) ||
            (oldItem is FilterViewData.AccommodationType &&
                newItem is FilterViewData.AccommodationType) ||
            (oldItem is FilterViewData.OtherFeatures &&
                newItem is FilterViewData.OtherFeatures)

        // The row is rebound only when equals reports the old and new values differ.
        override fun areContentsTheSame(
          oldItem: FilterViewData,
          newItem: FilterViewData
        ) = oldItem == newItem
      }
  }
}
