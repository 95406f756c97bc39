/*
 * A FrameLayout filled with the color_D9FFFFFF color resource that keeps touches from reaching
 * views beneath it.
 */
package com.valrevo.staypia.ui.view.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R

class TutorialLoadingDimView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_D9FFFFFF))
    }

    // Returning true for every event, null included, consumes all touches.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
