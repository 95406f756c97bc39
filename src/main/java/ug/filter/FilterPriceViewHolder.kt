/*
 * Drives the nightly price slider. bind loads the price's bounds and interval into the slider and
 * stores the price. Dragging updates the label with amounts snapped to the interval and prefixed
 * with the currency symbol. Finishing a drag sends the view model a Price built from the stored
 * one and the raw thumb values.
 */
package ug.filter

import app.databinding.RangeSliderBinding
import app.misc.ThousandsFormatter
import app.model.Price
import app.search.filter.SearchFilter
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import com.valrevo.staypia.ui.view.StaypiaRangeSliderView
import kotlin.math.floor
import kotlin.math.round as rint
import ui.base.BaseViewHolder

class FilterPriceViewHolder(
    val binding: RangeSliderBinding,
    val viewModel: FilterViewModel
) : BaseViewHolder<RangeSliderBinding, SearchFilter.PricePerNight>(binding) {
    
    /**
     * Set in bind; both listener methods read it, for the interval and currency symbol and as the
     * base of the new Price.
     */
    lateinit var data: Price
    
    init {
        binding.viewModel = viewModel
        binding.rangeSlider.setOnRangeSliderChangeListener(object :
            StaypiaRangeSliderView.OnRangeSliderChangeListener {
            
            override fun onRangeChanged(minValue: Float, maxValue: Float) {
                binding.run {
                    // Snap both values down to a multiple of the interval
                    val minValue =
                        floor(rint(minValue) / data.intervalValue) * data.intervalValue
                    val maxValue =
                        floor(rint(maxValue) / data.intervalValue) * data.intervalValue
                    // Example with interval 1000: a thumb at 2499.6 rounds to 2500, 2500 / 1000 =
                    // 2.5 floors to 2, giving 2000; the max thumb is snapped the same way.
                    val roundedMinValue = minValue.toInt()
                    val roundedMaxValue = maxValue.toInt()
                    val absMinValue = rangeSlider.absoluteMinValue.toInt()
                    val absMaxValue = rangeSlider.absoluteMaxValue.toInt()
                    val currencySymbolRes = data.currencySymbol
                    // When both snapped values sit at the bounds, the label shows the all string.
                    // When only the max is at its bound, it shows the lower amount with a trailing
                    // tilde. Otherwise it shows both amounts, each prefixed with the currency
                    // symbol.
                    maxLabel.text =
                        if (roundedMinValue == absMinValue && roundedMaxValue == absMaxValue) {
                            itemView.resources.getString(R.string.filter_all)
                        } else {
                            if (roundedMaxValue == absMaxValue) {
                                "$currencySymbolRes${ThousandsFormatter.formatThousands(roundedMinValue)} ~"
                            } else {
                                "$currencySymbolRes${ThousandsFormatter.formatThousands(roundedMinValue)} ~ $currencySymbolRes${ThousandsFormatter.formatThousands(roundedMaxValue)}"
                            }
                        }
                }
            }
            
            override fun onRangeChangeFinished(minValue: Float, maxValue: Float) {
                // Unlike the label, the emitted Price gets the raw, unsnapped thumb values.
                viewModel.pricePerNightSubject.onNext(
                    Price.withRange(
                        data,
                        minValue,
                        maxValue
                    )
                )
            }
        })
    }
    
    override fun bind(data: SearchFilter.PricePerNight) {
        data.pricePerNight.run {
            with(binding) {
                // Each slider property is assigned only when it differs, so rebinding unchanged
                // data leaves the slider's bounds and interval untouched.
                if (rangeSlider.absoluteMinValue != minRangeValue) {
                    rangeSlider.absoluteMinValue = minRangeValue
                }
                if (rangeSlider.absoluteMaxValue != maxRangeValue) {
                    rangeSlider.absoluteMaxValue = maxRangeValue
                }
                if (rangeSlider.minThumbInterval != intervalValue) {
                    rangeSlider.minThumbInterval = intervalValue
                }
            }
            // Stored before notifyRangeChanged, so any listener call that it triggers reads this
            // price's interval and currency.
            this@FilterPriceViewHolder.data = this@run
            binding.rangeSlider.notifyRangeChanged(minValue, maxValue)
        }
    }
    
}
