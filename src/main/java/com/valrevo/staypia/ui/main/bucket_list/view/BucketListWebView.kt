package com.valrevo.staypia.ui.main.bucket_list.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * The city profile page of the bucket-list tab. While a finger scrolls the page, the tab's pager
 * holds still; once the page has reached its left or right edge, or the finger is lifted, the
 * pager may take the swipe again. Each change is reported to onPagingEnableChanged.
 */
class BucketListWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var onPagingEnableChanged: ((Boolean) -> Unit)? = null
    private var pagingEnabled = true

    fun setOnPagingEnableChanged(listener: (Boolean) -> Unit) {
        onPagingEnableChanged = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> setPagingEnabled(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setPagingEnabled(true)
        }
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (clampedX) setPagingEnabled(true)
    }

    // Only changes are reported, so a listener sees alternating values.
    private fun setPagingEnabled(enabled: Boolean) {
        if (pagingEnabled == enabled) return
        pagingEnabled = enabled
        onPagingEnableChanged?.invoke(enabled)
    }
}
