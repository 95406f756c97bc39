/*
 * Shows a spinner of eight dots and consumes every touch event its children leave unhandled,
 * because onTouchEvent always reports it handled. The outer frame starts or cancels the inner
 * view's AnimatorSet on inflation, visibility changes and window attachment. On detach it cancels
 * the set and strips the animators' listeners. Eight staggered animators write each dot's scale
 * and alpha into shared lists that onDraw reads. The dot positions are computed once from the
 * view's size.
 */
package com.valrevo.staypia.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class LoadingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val loadingIndicator by lazy {
        LoadingIndicatorView(context)
    }

    init {
        addView(loadingIndicator)
    }

    /**
     * Calls the inner override, which cancels the set and removes every child animator's
     * listeners, so no update callback keeps invalidating a detached view.
     */
    override fun onDetachedFromWindow() {
        loadingIndicator.clearAnimation()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check keeps a set that is already running, such as one started in
        // onFinishInflate, from being started again.
        if (visibility == VISIBLE && !loadingIndicator.animSet.isStarted) {
            loadingIndicator.animSet.start()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (visibility == VISIBLE) {
            loadingIndicator.animSet.start()
        } else {
            loadingIndicator.animSet.cancel()
        }
    }

    /**
     * Runs on every visibility change: INVISIBLE or GONE cancels the animation, and VISIBLE starts
     * it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            loadingIndicator.animSet.start()
        } else {
            loadingIndicator.animSet.cancel()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?) = true

    // Draws eight dots whose alpha and scale are animated by animSet
    class LoadingIndicatorView(context: Context) : View(context, null) {

        private val paint: Paint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.color_E67C36)
        }

        /**
         * Lazy, so width and height are read at the first onDraw, after layout, and are not
         * recomputed if the view is resized later. For example, a 60 px view gives center 30, dot
         * radius 5 and orbit 25, placing dot 0 at (55, 30) and dot 2 at (30, 55).
         */
        private val circles: List<CircleIndicatorView> by lazy {
            val center = min(width, height) / 2f
            val dotRadius = center / 6f
            val orbit = center - dotRadius
            List(8) { index ->
                val angle = Math.toRadians(index * 45.0)
                CircleIndicatorView(
                    center + (orbit * cos(angle)).toFloat(),
                    center + (orbit * sin(angle)).toFloat(),
                    dotRadius,
                )
            }
        }

        /**
         * One entry per dot, starting fully opaque; each animator writes only its own index.
         */
        val alphas: ArrayList<Int> = ArrayList<Int>(8).apply {
            repeat(8) {
                add(255)
            }
        }

        val scales: ArrayList<Float> = ArrayList<Float>(8).apply {
            repeat(8) {
                add(1f)
            }
        }

        /**
         * Each animator runs from 1 to 0.5 and back over 1000 ms, repeating forever. Start delays
         * of index × 125 ms spread the eight dots across one cycle, so the dimmest dot travels
         * around the ring. At value 0.5 a dot is half size with alpha 127.
         */
        val animSet: AnimatorSet by lazy {
            AnimatorSet().apply {
                playTogether(List<Animator>(8) { index ->
                    ValueAnimator.ofFloat(1f, 0.5f, 1f).apply {
                        duration = 1000L
                        repeatCount = ValueAnimator.INFINITE
                        startDelay = index * 125L
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            scales[index] = value
                            alphas[index] = (value * 255).toInt()
                            invalidate()
                        }
                    }
                })
            }
        }

        /**
         * Each dot is drawn at the origin after translating to its centre, so the scale shrinks it
         * around that centre. save and restore keep the transforms from piling up across dots.
         */
        override fun onDraw(canvas: Canvas) {
            circles.forEachIndexed { i, state ->
                canvas.run {
                    save()
                    translate(state.x, state.y)
                    scale(scales[i], scales[i])

                    paint.alpha = alphas[i]

                    drawCircle(0f, 0f, state.radius, paint)
                    restore()
                }
            }
        }

        override fun clearAnimation() {
            animSet.cancel()
            animSet.childAnimations.forEach {
                it.removeAllListeners()
            }
        }

        data class CircleIndicatorView(
            val x: Float,
            val y: Float,
            val radius: Float,
        )

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }
}
