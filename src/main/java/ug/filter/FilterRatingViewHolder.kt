/*
 * Binds the hotel star rating filter section: six rows, from unrated through five stars. Each row
 * gets the filter view model once, and on every bind its rating feature and localized title. The
 * extension properties give the numbered rows names that match their ratings.
 */
package ug.filter

import app.databinding.BaseFilterHotelRatingsBinding
import app.search.filter.SearchFilter
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import app.databinding.FilterBinding
import ui.base.BaseViewHolder

// The binding holds the six rows in layout order (ratingOne first) and each row's text as ratingText.
private val BaseFilterHotelRatingsBinding.ratingUnrated: FilterBinding get() = ratingOne
private val BaseFilterHotelRatingsBinding.rating1Star: FilterBinding get() = ratingTwo
private val BaseFilterHotelRatingsBinding.rating2Stars: FilterBinding get() = ratingThree
private val BaseFilterHotelRatingsBinding.rating3Stars: FilterBinding get() = ratingFour
private val BaseFilterHotelRatingsBinding.rating4Stars: FilterBinding get() = ratingFive
private val BaseFilterHotelRatingsBinding.rating5Stars: FilterBinding get() = ratingSix
/**
 * Aliases each row's text view so bind can address it as titleText.
 */
private val FilterBinding.titleText get() = ratingText

class FilterRatingViewHolder(
    val binding: BaseFilterHotelRatingsBinding,
    viewModel: FilterViewModel
) : BaseViewHolder<BaseFilterHotelRatingsBinding, SearchFilter.HotelRatings>(binding) {
    
    /**
     * All six rows share the same filter view model, set once here rather than on every bind.
     */
    init {
        binding.ratingUnrated.setFilterViewModel(viewModel)
        binding.rating1Star.setFilterViewModel(viewModel)
        binding.rating2Stars.setFilterViewModel(viewModel)
        binding.rating3Stars.setFilterViewModel(viewModel)
        binding.rating4Stars.setFilterViewModel(viewModel)
        binding.rating5Stars.setFilterViewModel(viewModel)
    }
    
    /**
     * starRatings must hold at least six entries in the order unrated, then 1 to 5 stars. Index 0
     * feeds the unrated row and index 5 the five-star row, and a shorter collection makes the
     * index access throw.
     */
    override fun bind(data: SearchFilter.HotelRatings) {
        // itemView.context is the receiver, so getString resolves the titles from the holder's
        // current resources.
        itemView.context.run {
            with(binding) {
                ratingUnrated.apply {
                    setFeature(data.starRatings[0])
                    titleText.text = getString(R.string.filter_unrated)
                }
                
                rating1Star.apply {
                    setFeature(data.starRatings[1])
                    titleText.text = getString(R.string.filter_1_star)
                }
                
                rating2Stars.apply {
                    setFeature(data.starRatings[2])
                    titleText.text = getString(R.string.filter_2_stars)
                }
                
                rating3Stars.apply {
                    setFeature(data.starRatings[3])
                    titleText.text = getString(R.string.filter_3_stars)
                }
                
                rating4Stars.apply {
                    setFeature(data.starRatings[4])
                    titleText.text = getString(R.string.filter_4_stars)
                }
                
                rating5Stars.apply {
                    setFeature(data.starRatings[5])
                    titleText.text = getString(R.string.filter_5_stars)
                }
                
                // Applies the pending bindings immediately instead of on the next scheduled
                // binding pass.
                executePendingBindings()
            }
        }
    }
}
