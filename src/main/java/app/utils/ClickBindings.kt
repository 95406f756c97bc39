package app.utils

import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * Click handlers that the generated bindings attach to toolbars: the listener runs when the
 * toolbar's navigation (back) icon is tapped.
 */
object ClickBindings {

    @JvmStatic
    fun setNavigationClick(toolbar: Toolbar, listener: View.OnClickListener?) {
        toolbar.setNavigationOnClickListener(listener)
    }

    @JvmStatic
    fun setClickListener(toolbar: Toolbar, listener: View.OnClickListener?) {
        toolbar.setNavigationOnClickListener(listener)
    }
}
