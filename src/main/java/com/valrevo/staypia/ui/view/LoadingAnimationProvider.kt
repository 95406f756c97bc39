/*
 * Builds a looping animation for LoadingView.LoadingIndicatorView that runs eight staggered pulses
 * together. For each indicator index it creates a float animator (1 → 0.4 → 1) and an int animator
 * (255 → 77 → 255) with the same one-second duration and start delay, and passes updates to
 * listeners keyed by that index; all sixteen animators go into one AnimatorSet that plays them
 * together.
 */
package com.valrevo.staypia.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import app.ui.widgets.LoadingViewAnimatorListener
import resetpassword.SlideAnimListener

class LoadingAnimationProvider(private val target: LoadingView.LoadingIndicatorView) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        val set = AnimatorSet()
        // 1,000 : 애니메이션 진행시간
        val delays = listOf<Long>(0, 120, 240, 360, 480, 600, 720, 780, 840)
        val animators = mutableListOf<Animator>()

        // Each index takes its start delay from the list by position, so index 3 begins after 360
        // ms and index 7 after 780 ms, then repeats forever.
        for (indicatorIndex in 0 until 8) {
            val alphaAnimator = ValueAnimator.ofFloat(1f, 0.4f, 1f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                startDelay = delays[indicatorIndex]
                this.addUpdateListener(SlideAnimListener(target, indicatorIndex, 1))
            }

            val alphaIntAnimator = ValueAnimator.ofInt(0xff, 0x4d, 0xff).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                startDelay = delays[indicatorIndex]
                addUpdateListener(LoadingViewAnimatorListener(target, indicatorIndex))
            }

            animators.add(alphaAnimator)
            animators.add(alphaIntAnimator)
        }

        set.playTogether(animators)
        return set
    }
}
