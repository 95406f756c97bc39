package app.garsator.main

import android.view.View
import com.valrevo.staypia.ui.view.LoadingView

// View helpers the Keytalks main screen calls on its binding's views.

/** Shows the loading spinner (LoadingView starts its animation when made visible). */
internal fun LoadingView.show() {
    visibility = View.VISIBLE
}

/** Hides the loading spinner (LoadingView stops its animation when hidden). */
internal fun LoadingView.hide() {
    visibility = View.GONE
}

/** Shows the tutorial overlay when it is hidden, and hides it when it is shown. */
internal fun View.toggleOverlay() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
