/*
 * Drives a user rating range slider. While dragging, the label shows the rounded range, or the all
 * text when both thumbs sit at the slider's bounds. When dragging ends, the raw values go to the
 * view model as a new UserRating. The holder keeps the last bound UserRating to supply that
 * rating's range bounds.
 */
package ug.filter

import app.databinding.RangeFilterBinding
import app.search.filter.SearchFilter
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import com.valrevo.staypia.ui.view.StaypiaRangeSliderView
import app.model.UserRating
import kotlin.math.round as rint
import ui.base.BaseViewHolder

class FilterPriceRangeViewHolder(
    val binding: RangeFilterBinding,
    val viewModel: FilterViewModel
) : BaseViewHolder<RangeFilterBinding, SearchFilter.UserRatings>(binding) {

    /**
     * Set in bind; onRangeChangeFinished reads it, so bind must run before a drag ends.
     */
    lateinit var data: UserRating

    init {
        binding.viewModel = viewModel
        binding.rangeSlider.setOnRangeSliderChangeListener(object :
            StaypiaRangeSliderView.OnRangeSliderChangeListener {

            override fun onRangeChanged(minValue: Float, maxValue: Float) {
                with(binding) {
                    // round breaks ties toward even, so 2.5 becomes 2 and 3.5 becomes 4 before the
                    // comparison with the slider's bounds.
                    val roundedMinValue = rint(minValue).toInt()
                    val roundedMaxValue = rint(maxValue).toInt()
                    val absMinValue = rangeSlider.absoluteMinValue.toInt()
                    val absMaxValue = rangeSlider.absoluteMaxValue.toInt()
                    // Example with bounds 0 to 5: thumbs at 0 and 5 show the all string, 2.6 and 5
                    // show "3 ~", and 1 and 4 show "1 ~ 4".
                    maxText.text = if (roundedMinValue == absMinValue && roundedMaxValue == absMaxValue)
                        itemView.resources.getString(R.string.filter_all)
                    else if (roundedMaxValue == absMaxValue) {
                        "$roundedMinValue ~"
                    } else {
                        "$roundedMinValue ~ $roundedMaxValue"
                    }
                }
            }

            override fun onRangeChangeFinished(minValue: Float, maxValue: Float) {
                viewModel.userRatingSubject.onNext(
                    UserRating(
                        minValue,
                        maxValue,
                        data.minRangeValue,
                        data.maxRangeValue
                    )
                )
            }
        })
    }

    override fun bind(data: SearchFilter.UserRatings) {
        data.userRating.run {
            this@FilterPriceRangeViewHolder.data = this
            binding.rangeSlider.notifyRangeChanged(minValue, maxValue)
        }
    }
}
