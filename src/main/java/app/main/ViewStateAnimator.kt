/*
 * Plays a coach mark for a LoadStateType on the main activity and keeps the running AnimatorSet in
 * activity.coachMark so a later Dismissed state can end it. Touch and swipe coach marks share one
 * shape: a 500 ms fade in that shows the view and starts its frame animation, a hold, then a 500
 * ms fade out that stops the frames and hides the view. When the whole set ends, a set listener
 * reports the state through completeCoachMark. PromotionAvailable opens the promotion bottom
 * sheet.
 */
package app.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import com.valrevo.staypia.ui.main.MainActivity
import bottomsheet.PromotionBottomSheetFragment
import app.home.tutorial.LoadStateType

/**
 * Animator for different view states.
 */
class ViewStateAnimator(private val activity: MainActivity) : (LoadStateType) -> Unit {
    override fun invoke(viewState: LoadStateType) {
        when (viewState) {
            is LoadStateType.TouchCoachShown -> {
                // The icon's drawable must be an AnimationDrawable, or this cast throws
                // ClassCastException.
                val drawable = activity.binding.tabWishlist.icon.drawable as AnimationDrawable
                val fadeIn = ObjectAnimator.ofFloat(activity.binding.tabWishlist.root, "alpha", 0.0f, 1.0f)
                fadeIn.duration = 500L
                fadeIn.addListener(CoachMarkTouchShowListener(activity))
                fadeIn.addListener(AnimationDrawableRestartListener(drawable))
                val fadeOut = ObjectAnimator.ofFloat(activity.binding.tabWishlist.root, "alpha", 1.0f, 0.0f)
                fadeOut.duration = 500L
                // In a sequential set this delay counts after fadeIn ends, so the touch hint runs
                // 500 + 2000 + 500 = 3000 ms.
                fadeOut.startDelay = 2000L
                fadeOut.addListener(AnimationDrawableStopAltListener(drawable))
                fadeOut.addListener(CoachMarkTouchHideListener(activity))
                val set = AnimatorSet()
                set.playSequentially(fadeIn, fadeOut)
                // The set listener fires once after the set ends, including when end() is called
                // for Dismissed.
                set.addListener(SequenceEndShowListener(activity))
                set.start()
                // Only the most recently started set is kept, so Dismissed ends that one.
                activity.coachMark = set
            }
            is LoadStateType.SwipeCoachShown -> {
                val drawable = activity.binding.tabTrips.icon.drawable as AnimationDrawable
                val fadeIn = ObjectAnimator.ofFloat(activity.binding.tabTrips.root, "alpha", 0.0f, 1.0f)
                fadeIn.duration = 500L
                fadeIn.addListener(CoachMarkSwipeShowListener(activity))
                fadeIn.addListener(AnimationDrawableStartListener(drawable))
                val fadeOut = ObjectAnimator.ofFloat(activity.binding.tabTrips.root, "alpha", 1.0f, 0.0f)
                fadeOut.duration = 500L
                // The swipe hint holds longer: 500 + 3000 + 500 = 4000 ms in total.
                fadeOut.startDelay = 3000L
                fadeOut.addListener(AnimationDrawableStopListener(drawable))
                fadeOut.addListener(CoachMarkSwipeHideListener(activity))
                val set = AnimatorSet()
                set.playSequentially(fadeIn, fadeOut)
                set.addListener(SequenceEndDismissListener(activity))
                set.start()
                activity.coachMark = set
            }
            // Home hidden: the running coach mark ends at once (its listeners hide it and report it).
            is LoadStateType.Dismissed -> activity.coachMark?.end()
            is LoadStateType.PromotionAvailable -> {
                // Nothing is shown while activity.promotion is null.
                activity.promotion?.let { PromotionBottomSheetFragment.show(activity.supportFragmentManager, it) }
            }
            else -> {}
        }
    }
}
