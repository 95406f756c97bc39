/*
 * A dimmed tutorial overlay over the discover-result screen that lets touches through only on the
 * message text. setLoadingState turns the binding's enabled flag on, and onTouchEvent then blocks
 * every touch. setSuccessState turns the flag off, which reopens the message area. The left
 * image's frame animation runs only while the overlay is visible.
 */
package com.valrevo.staypia.ui.view.tutorial.finder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import app.finder.FenmeFenState
import findertutorial.DiscoverResultBindingFactory

class FinderDiscoverResultTutorialView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding by lazy(DiscoverResultBindingFactory(context, this))
    // A reused buffer that getLocationInWindow fills with x and then y, so no array is allocated
    // per touch.
    val location = IntArray(2)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_D9FFFFFF))
        // Reading binding here forces the lazy inflation during construction.
        binding.garsatorView.setSelect(true)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return true
        if (binding.enabled == true) return true
        binding.tvMessage.getLocationInWindow(location)
        // IntRange is inclusive at both ends. For example, a message at (40, 300) that is 200×50
        // gives x in 40..240 and y in 300..350. A touch at (100, 320) returns false and passes
        // through, while a touch at (10, 320) is consumed.
        val xRange = (location.firstOrNull() ?: 0).let { IntRange(it, it + binding.tvMessage.width) }
        val yRange = (location.lastOrNull() ?: 0).let { IntRange(it, it + binding.tvMessage.height) }
        val canConsume =
            xRange.contains(event.rawX.toInt()) && yRange.contains(event.rawY.toInt())
        return !canConsume
    }

    fun setLoadingState(state: FenmeFenState.Fetching.Loading) {
        binding.garsatorView.setGarsator(state.garsator)
        // Setting enabled makes onTouchEvent consume every touch until setSuccessState clears it.
        binding.setEnabled(true)
        binding.setTitleResId(null)
    }

    fun setSuccessState(state: FenmeFenState.Fetching.Success) {
        binding.setEnabled(false)
        binding.setTitleResId(state.resultCount)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // Stopping first makes a repeated VISIBLE call replay the frames from the start,
            // rather than leaving the running animation untouched.
            stopAnimation()
            (binding.ivLeft.drawable as? AnimationDrawable)?.start()
        } else stopAnimation()
    }

    fun setActivity(activity: FenmeFenActivity) {
        binding.setActivity(activity)
    }

    fun stopAnimation() {
        (binding.ivLeft.drawable as? AnimationDrawable)?.stop()
    }
}
