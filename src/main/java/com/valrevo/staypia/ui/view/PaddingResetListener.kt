/*
 * Clears all padding of the group on the first global layout after it is registered, then
 * unregisters itself so it runs only once.
 */
package com.valrevo.staypia.ui.view

import android.view.ViewGroup
import android.view.ViewTreeObserver

class PaddingResetListener(val group: ViewGroup) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        group.apply {
            setPadding(0, 0, 0, 0)
            viewTreeObserver.removeOnGlobalLayoutListener(this@PaddingResetListener)
        }
    }

}
