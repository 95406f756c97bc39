/*
 * Listens to the bubble scale-up. On start it hides the pager, clears the title, shows the
 * container and restarts the robot. On end it publishes ShowBubble.
 */
package app.home.tutorial

import android.view.animation.Animation
import app.util2.AppUtils

internal class FindingPricesAnimationListener(private val fragment: HomeFragment) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        fragment.tutorialViewModel.eventSubject.onNext(LoadStateType.ShowBubble)
    }

    override fun onAnimationStart(animation: Animation?) {
        val binding = fragment.binding.sectionA
        AppUtils.makeInvisible(binding.pager)
        binding.titleText.text = null
        AppUtils.makeVisible(binding.containerLayout)

        // Marks every binding expression dirty so the view changes above are rebound.
        binding.invalidateAll()
        fragment.startRobotAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
