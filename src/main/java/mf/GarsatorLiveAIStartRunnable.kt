/*
 * Starts one of two animations on a live list holder, chosen by mode. Mode 0 builds a flip for
 * each item view and chains the flips into one AnimatorSet, which it stores on the holder and
 * starts. The three shared-flag listeners then make the set replay 3000 ms after each end until it
 * is cancelled.
 */
package mf

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.AnimationDrawable
import com.valrevo.staypia.ui.main.keytalks.viewholder.GarsatorMainLiveAIListViewHolder
import kotlin.jvm.internal.Ref

class GarsatorLiveAIStartRunnable(
    private val holder: GarsatorMainLiveAIListViewHolder,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            // 0 flips the garsator items one after another, anything else starts the second icon
            0 -> {
                val animators = arrayListOf<Animator>()

                repeat(holder.binding.recyclerView.adapter?.itemCount ?: 0) { i ->
                    val rv = holder.binding.recyclerView
                    // This return leaves run() itself, so if any position has no laid-out item
                    // holder, no animation starts at all.
                    val garsatorHolder = rv.findViewHolderForAdapterPosition(i) as? GarsatorItemViewHolder ?: return
                    ObjectAnimator.ofPropertyValuesHolder(
                        garsatorHolder.binding.garsatorView,
                        PropertyValuesHolder.ofFloat("rotationX", 0f, -30f, -60f, -90f, 90f, 45f, 0f),
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0.4f, 0.25f, 0f, 0f, 0.3f, 1f),
                    ).apply {
                        addListener(GarsatorItemAnimatorListener(garsatorHolder))
                        animators += this
                    }
                }

                val animatorSet = AnimatorSet().apply {
                    val state = Ref.BooleanRef()
                    addListener(GarsatorAnimationStartListener(state))
                    addListener(GarsatorAnimationCancelListener(state))
                    addListener(GarsatorAnimationRepeatListener(state))
                    // The set's duration is applied to each child, so three items flip for 400 ms
                    // each, 1200 ms in all.
                    duration = 400
                    playSequentially(animators)
                }
                holder.animatorSet = animatorSet
                animatorSet.start()
            }

            else -> {
                (holder.binding.secondIcon.drawable as AnimationDrawable).start()
            }
        }
    }
}
