/*
 * A dimmed, touch-blocking tutorial overlay that plays the right image's frame animation while
 * visible. The animation stops when the overlay is hidden and again when it is detached from the
 * window.
 */
package com.valrevo.staypia.ui.view.tutorial.keytalks

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import caldafen.ScrollUpTutorialInflater

class GarsatorScrollUpTutorialView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding by lazy(ScrollUpTutorialInflater(context, this))

    init { setBackgroundColor(ContextCompat.getColor(context, R.color.color_D9FFFFFF)) }

    override fun onTouchEvent(event: MotionEvent?): Boolean { return true }

    override fun onDetachedFromWindow() {
        // Detaching stops the animation even if the view is still marked visible, so frames do not
        // keep advancing after the view has left the window.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    fun stopAnimation() {
        (binding.rightImage.drawable as? AnimationDrawable)?.stop()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The first visibility change triggers lazy inflation. A drawable that is not an
        // AnimationDrawable is ignored by the safe cast.
        if (visibility == VISIBLE) (binding.rightImage.drawable as? AnimationDrawable)?.start()
        else stopAnimation()
    }
}
