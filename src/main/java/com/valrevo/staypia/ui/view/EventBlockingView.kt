/*
 * Consumes every touch event its children leave unhandled, because onTouchEvent always reports it
 * handled, so none pass on to views behind it.
 */
package com.valrevo.staypia.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class EventBlockingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = true
}
