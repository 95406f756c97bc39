/*
 * Shows one city's hotel card and, while ticking, cycles through the city's hotels and flips the
 * four price rows in one by one. The adapter sets onCityClick and isHidden; onViewCreated reads
 * the city from the arguments and shows hotel 0 with its rates. onResume starts and onPause stops
 * the ticker unless isHidden reports true, and onDestroyView always stops it.
 */
package citycountry

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.databinding.HotelCardBinding
import app.misc.AppSchedulers
import app.model.CityOfCountry
import app.util.ClickHelper
import extensions.dp
import com.valrevo.staypia.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import ui.base.BaseFragment

// The four price rows of the card, in binding slot order.
private val HotelCardBinding.clTopPrice: View get() = root
private val HotelCardBinding.llSecondPrice: View get() = priceRow
private val HotelCardBinding.llThirdPrice: View get() = tagRow
private val HotelCardBinding.llFourthPrice: View get() = infoRow

class CityOfCountryFragment :
    BaseFragment<HotelCardBinding>(R.layout.fragment_city_of_country) {
    var onCityClick: ((CityOfCountry, Int) -> Unit)? = null
    var isHidden: (() -> Boolean)? = null
    /**
     * Index into cityOfCountry.hotels of the hotel on show; a click reports it.
     */
    private var selectedIndex = 0
    private set
    lateinit var cityOfCountry: CityOfCountry
    private var ticker: Disposable? = null
    private var priceAnimator: AnimatorSet? = null
    /**
     * Built on first use, in the same order as the index checked in doOnStart.
     */
    private val priceViews by lazy { arrayOf<View>(binding.clTopPrice, binding.llSecondPrice, binding.llThirdPrice, binding.llFourthPrice) }

    private fun selectCity(index: Int) {
        selectedIndex = index
        binding.hotel = cityOfCountry.hotels[index]
        binding.executePendingBindings()
    }

    // Periodically moves on to the next hotel and flips the price rows in one after another.
    fun startTicking() {
        // Stopping first keeps repeated starts from stacking two tickers.
        stopTicking()
        // First tick after 600 ms, then every 4100 ms; with 3 hotels the index goes 1, 2, 0, 1. An
        // empty hotels list makes the modulo throw, which goes to the error consumer and ends
        // ticking.
        ticker = Observable.interval(600, 4100, TimeUnit.MILLISECONDS)
            .map { (selectedIndex + 1) % cityOfCountry.hotels.size }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ cityIndex ->
                selectCity(cityIndex)
                // Four 100 ms flips played one after another take about 400 ms, well inside one
                // tick.
                priceAnimator = AnimatorSet().apply {
                    playSequentially(priceViews.mapIndexed { index, view ->
                        ValueAnimator.ofFloat(90f, 0f).apply {
                            duration = 100
                            addUpdateListener { animation ->
                                val value = animation.animatedValue as Float
                                // Pivot at half the measured height so the row turns about its
                                // horizontal centre.
                                view.pivotY = view.measuredHeight / 2f
                                view.rotationX = value
                                view.alpha = 1f - value / 90f
                            }
                            // A row gets its new price only as its own flip starts; getOrNull
                            // leaves null when the hotel has fewer than four rates.
                            doOnStart {
                                val hotel = binding.hotel
                                if (hotel != null) {
                                    val prices = hotel.rates
                                    when (index) {
                                        0 -> binding.checkInPrice = prices.getOrNull(0)
                                        1 -> binding.totalPrice = prices.getOrNull(1)
                                        2 -> binding.discountPrice = prices.getOrNull(2)
                                        3 -> binding.checkOutPrice = prices.getOrNull(3)
                                    }
                                }
                                binding.executePendingBindings()

                                if (index == 0) {
                                    binding.card.cardElevation = 0f
                                }
                            }
                            // Animator.cancel also fires the end listener, so the elevation is
                            // restored to 4 dp even when a flip is cut short.
                            doOnEnd {
                                if (index == 0) {
                                    binding.card.cardElevation = 4.dp.toFloat()
                                }
                            }
                            // A cancelled flip leaves its row flat and fully opaque rather than
                            // half turned.
                            doOnCancel {
                                view.rotationX = 0f
                                view.alpha = 1f
                            }
                        }
                    })
                }
                priceAnimator?.start()
            }, { it.printStackTrace() })
    }

    /**
     * Both fields are nulled, so calling this again does nothing more.
     */
    fun stopTicking() {
        priceAnimator?.cancel()
        priceAnimator = null

        ticker?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        ticker = null
    }

    override fun onDestroyView() {
        // Drops the adapter's click callback along with the view.
        onCityClick = null
        stopTicking()
        super.onDestroyView()
    }

    override fun onPause() {
        // A null isHidden counts as not hidden; when it reports true, pausing leaves the ticker
        // running.
        if (isHidden?.invoke() != true) {
            stopTicking()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isHidden?.invoke() != true) {
            startTicking()
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle must hold a CityOfCountry under this key, as the adapter's createFragment
        // sets it, or this throws.
        cityOfCountry = arguments?.getParcelable<CityOfCountry>("city_of_country")!!

        binding.run {
            lifecycleOwner = viewLifecycleOwner
            title = cityOfCountry.cityName
            // Needs at least one hotel, since selectCity indexes hotels directly.
            selectCity(0)
            // Fills all four prices before the first tick, so hotel 0's rates show straight away.
            val hotelRates = hotel?.rates
            if (hotelRates != null) {
                checkInPrice = hotelRates.getOrNull(0)
                totalPrice = hotelRates.getOrNull(1)
                discountPrice = hotelRates.getOrNull(2)
                checkOutPrice = hotelRates.getOrNull(3)
            }
        }
        // A click reports the index of the hotel on show at that moment.
        // (anywhere on the card: the layout's root, not the binding's field for the inner view with id root)
        ClickHelper.setClickListener(binding.getRoot(), 0L) { onCityClick?.invoke(cityOfCountry, selectedIndex) }
        binding.executePendingBindings()
    }

    companion object
}
