/*
 * When a fade animation ends, swaps section A from the loading container to the city pager and
 * description text, then publishes ShowContent on the tutorial view model's event subject.
 */
package app.home.tutorial

import android.view.animation.Animation
import app.util2.AppUtils

internal class CityListAnimationListener(private val fragment: HomeFragment) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        val binding = fragment.binding.sectionA
        AppUtils.makeVisible(binding.pager)
        AppUtils.makeInvisible(binding.containerLayout)
        AppUtils.makeVisible(binding.descText)
        fragment.tutorialViewModel.eventSubject.onNext(LoadStateType.ShowContent)
    }
}
