/*
 * Turns each LoadStateType event into animation or text work on section A of the home fragment,
 * and ignores any other value. ShowBubble scales up the loading container with
 * FindingPricesAnimationListener attached. FindingPrices types out a loading message through an Rx
 * chain kept in fragment.disposable. ShowContent fades the container out and the city pager in,
 * and CityListAnimationListener swaps view visibility when the pager's fade ends.
 */
package app.home.tutorial

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import app.actions.TypingSubscribeConsumer
import app.handlers.PrintViewMessageEmitter
import app.misc.AppSchedulers
import app.di.TaskRunnable
import com.valrevo.staypia.R
import http.TextEmitter
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

internal class HomeViewStateObserver(private val fragment: HomeFragment) : (Any) -> Unit {

    override fun invoke(viewState: Any) {
        when (viewState) {
            is LoadStateType.ShowBubble -> {
                // Both the bubble and the typing effect are skipped while recent searches are null
                // or empty.
                if (fragment.homeViewModel.recentSearches.value.isNullOrEmpty()) {
                    return
                }

                val scaleUpAnimation = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.scale_bubble
                ).apply {
                    val interpolator = AccelerateDecelerateInterpolator()
                    this.interpolator = interpolator
                    setAnimationListener(FindingPricesAnimationListener(fragment))
                }

                fragment.binding.sectionA.containerLayout.startAnimation(scaleUpAnimation)
            }

            is LoadStateType.FindingPrices -> {
                if (fragment.homeViewModel.recentSearches.value.isNullOrEmpty()) {
                    return
                }

                // Any earlier typing subscription is disposed first, so only one chain writes into
                // the view at a time.
                fragment.disposable?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }

                val timeText =
                    fragment.getString(R.string.home_finding_the_lowest_hotel_prices_on_the_planet)
                // The delay is 2900 ms divided by the text length, using integer division. A
                // 58-character message waits 50 ms, any message longer than 2900 characters gives
                // 0, and an empty message would divide by zero.
                fragment.disposable = Observable.timer((2900 / timeText.length).toLong(), TimeUnit.MILLISECONDS)
                    .concatMap(TextEmitter(timeText))
                    .map { TextPrefixFunction(timeText, 0).apply(it) as CharSequence }
                    .observeOn(AppSchedulers.mainScheduler)
                    .doOnSubscribe(TypingSubscribeConsumer(fragment))
                    .doOnComplete(TaskRunnable(fragment, 3))
                    .subscribe(
                        PrintViewMessageEmitter(fragment),
                        TypingErrorConsumer
                    )
            }

            is LoadStateType.ShowContent -> {
                val hideAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_out).apply {
                    interpolator = DecelerateInterpolator()
                }

                val showAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_in).apply {
                    interpolator = DecelerateInterpolator()
                    setAnimationListener(CityListAnimationListener(fragment))
                }

                // Both fades start together. Only the pager's fade-in has a listener.
                fragment.binding.sectionA.containerLayout.startAnimation(hideAnimation)
                fragment.binding.sectionA.pager.startAnimation(showAnimation)
            }

            else -> {}
        }
    }
}
