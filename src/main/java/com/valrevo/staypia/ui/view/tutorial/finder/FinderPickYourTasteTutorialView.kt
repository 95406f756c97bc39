/*
 * A dimmed tutorial overlay that points at garsatorView and lets touches reach only the area that
 * view covers. The frame animation on the first image starts when the overlay becomes visible and
 * stops when it is hidden. setGarsator forwards the item shown inside that view.
 */
package com.valrevo.staypia.ui.view.tutorial.finder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import findertutorial.PickYourTasteBindingFactory
import app.model.Garsator

class FinderPickYourTasteTutorialView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding by lazy(PickYourTasteBindingFactory(context, this))
    // A reused buffer for garsatorView's window position, holding x first and y second.
    var location = IntArray(2)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_D9FFFFFF))
        // Using binding here forces the lazy inflation while the view is being constructed.
        binding.garsatorView.setSelect(false)
    }

    // Only touches outside garsatorView are consumed. A touch on it passes through to the real
    // control behind.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return true
        binding.garsatorView.getLocationInWindow(location)
        // Both ends of each range are inclusive. For example, with a left edge of 20 and a width
        // of 100, rawX values from 20 to 120 count as inside.
        val xRange = (location.firstOrNull() ?: 0).let { start -> IntRange(start, start + binding.garsatorView.width) }
        val yRange =
            (location.lastOrNull() ?: 0).let { start -> IntRange(start, start + binding.garsatorView.height) }
        val canConsume = xRange.contains(event.rawX.toInt()) &&
                yRange.contains(event.rawY.toInt())
        return !canConsume
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // Stopping before starting makes a repeated VISIBLE call restart the frames from the
            // first one.
            stopAnimation()
            (binding.firstImage.drawable as? AnimationDrawable)?.start()
        } else stopAnimation()
    }

    fun setGarsator(garsator: Garsator) {
        // This is the first use of binding if it runs before the init block has touched it;
        // otherwise it reuses the same inflated binding.
        binding.garsatorView.setGarsator(garsator)
    }

    fun stopAnimation() {
        (binding.firstImage.drawable as? AnimationDrawable)?.stop()
    }
}
