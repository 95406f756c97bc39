/*
 * Small adapters over LoadingButton. setLoading keeps the button's mode and the event-blocking
 * view in step, showing the blocking view only while the button is in LOADING mode.
 * setupInsetsAnimation ties window insets animations to the button and its scroll container.
 */
@file:JvmName("LoadingButtonKt")

package app.ui.loading

import android.view.View
import android.view.ViewGroup
import app.util2.makeGone
import app.util2.makeVisible
import com.valrevo.staypia.ui.view.EventBlockingView
import com.valrevo.staypia.ui.view.LoadingButton
import androidx.core.view.ViewCompat

fun setupInsetsAnimation(btn: LoadingButton, scrollContainer: ViewGroup) {
    // Replaces any insets animation callback already set on btn.
    ViewCompat.setWindowInsetsAnimationCallback(btn, LoadingInsetsCallback(btn, scrollContainer))
}

fun setLoading(v: LoadingButton, blockingEventView: EventBlockingView, loading: Boolean) {
    if (loading) {
        v.setMode(LoadingButton.LoadingMode.LOADING)
        blockingEventView.makeVisible()
    } else {
        v.setMode(LoadingButton.LoadingMode.BASIC)
        blockingEventView.makeGone()
    }
}

fun setClickListener(v: LoadingButton, onButtonClick: View.OnClickListener) {
    v.setOnButtonClick {
        onButtonClick.onClick(it)
    }
}

fun setEnabled(v: LoadingButton, enabled: Boolean) {
    v.isEnabled = enabled
}
