/*
 * Supplies a function that creates a text view centred in the toolbar and adds it there as a
 * child.
 */
package app.ui.widgets

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valrevo.staypia.ui.view.FragmentToolbar

fun ToolbarTextFactory(context: Context, toolbar: FragmentToolbar): () -> AppCompatTextView = {
    AppCompatTextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
        // Repeated calls add more text views.
        toolbar.addView(this)
    }
}
