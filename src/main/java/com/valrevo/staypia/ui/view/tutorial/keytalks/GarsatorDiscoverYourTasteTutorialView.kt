/*
 * A dimmed tutorial overlay that draws attention to chipFilter with a frame animation and a
 * bouncing animator. Only touches inside chipFilter's on-screen bounds pass through to the real
 * control behind. Both the binding and the animator are created lazily, so the first touch or
 * visibility change builds them. Showing the overlay restarts both animations, and hiding it stops
 * both.
 */
package com.valrevo.staypia.ui.view.tutorial.keytalks

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import app.databinding.ChipImagesBinding
import caldafen.BounceAnimatorFactory
import caldafen.DiscoverTasteTutorialInflater

class GarsatorDiscoverYourTasteTutorialView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding by lazy(DiscoverTasteTutorialInflater(context, this))
    private val shakeTailAnimSet: ValueAnimator by lazy(BounceAnimatorFactory(this))
    // A reused buffer for chipFilter's window position, holding x first and y second.
    val location = IntArray(2)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_D9FFFFFF))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return true
        binding.chipFilter.getLocationInWindow(location)
        val xRange = (location.firstOrNull() ?: 0).let { start -> IntRange(start, start + binding.chipFilter.width) }
        val yRange = (location.lastOrNull() ?: 0).let { start -> IntRange(start, start + binding.chipFilter.height) }
        // For example, chipFilter at (16, 400) with a size of 80×32 passes through a touch at (50,
        // 410) and consumes one at (50, 500).
        val canConsume = xRange.contains(event.rawX.toInt()) && yRange.contains(event.rawY.toInt())
        return !canConsume
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            (binding.iconFirst.drawable as? AnimationDrawable)?.start()
            // Cancelling before starting ends any run in progress, so each VISIBLE call begins the
            // bounce from its start.
            shakeTailAnimSet.cancel()
            shakeTailAnimSet.start()
        } else {
            (binding.iconFirst.drawable as? AnimationDrawable)?.stop()
            // Hidden overlays keep neither animation running.
            shakeTailAnimSet.cancel()
        }
    }

    companion object {
        /**
         * The getter reads the private lazy member, which takes precedence over this extension of
         * the same name.
         */
        val GarsatorDiscoverYourTasteTutorialView.binding: ChipImagesBinding
            get() = binding
    }
}
