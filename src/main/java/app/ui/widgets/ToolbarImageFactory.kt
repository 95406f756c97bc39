/*
 * Supplies a function that creates an image view, centres it vertically 16 dp from the toolbar's
 * start edge, and adds it to the toolbar.
 */
package app.ui.widgets

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valrevo.staypia.ui.view.FragmentToolbar
import extensions.dp

fun ToolbarImageFactory(context: Context, toolbar: FragmentToolbar): () -> AppCompatImageView = {
    AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL)
            .apply {
                marginStart = 16.dp
            }
        // Each call adds another image view.
        toolbar.addView(this)
    }
}
