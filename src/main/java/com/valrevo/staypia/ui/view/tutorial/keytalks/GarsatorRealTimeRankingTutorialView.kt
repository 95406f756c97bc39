/*
 * A dimmed tutorial overlay that blocks every touch while showing a ranking item passed in through
 * setGarsator.
 */
package com.valrevo.staypia.ui.view.tutorial.keytalks

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import caldafen.RealTimeRankingTutorialInflater
import app.model.Garsator

class GarsatorRealTimeRankingTutorialView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding by lazy(RealTimeRankingTutorialInflater(context, this))

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_D9FFFFFF))
    }

    // Every event is consumed, so the ranking list beneath cannot be touched.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun setGarsator(garsator: Garsator) {
        // The first call inflates the binding through the lazy delegate.
        binding.setGarsatorItem(garsator)
    }
}
