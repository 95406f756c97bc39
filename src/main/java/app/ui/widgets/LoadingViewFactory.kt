/*
 * Supplies a function that creates a new, unattached loading indicator, 48 dp square and centred
 * once placed in a FrameLayout.
 */
package app.ui.widgets

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.valrevo.staypia.ui.view.LoadingView
import extensions.dp

fun LoadingViewFactory(context: Context): () -> LoadingView.LoadingIndicatorView = {
    LoadingView.LoadingIndicatorView(context).apply {
        layoutParams = FrameLayout.LayoutParams(48.dp, 48.dp).apply {
            gravity = Gravity.CENTER
        }
    }
}
