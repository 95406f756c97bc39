/*
 * Hides the soft keyboard for a view or an activity, and puts a KeyboardDismissTouchListener on
 * every view of a tree except text fields and web views. Hiding clears focus first, then asks the
 * input method manager to hide, but only when the manager is active.
 */
package app.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboardFromView(view: View) {
        val viewToClearFocus: View? = if (view.hasFocus()) {
            view
        } else {
            null
        }
        viewToClearFocus?.clearFocus()

        // Because of the as? cast, a missing service or an inactive manager skips the hide call.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
        val immIfActive = imm?.takeIf { it.isActive }

        immIfActive?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun setupHideKeyboardOnTouch(activity: FragmentActivity, view: View) {
        // EditText and WebView get no listener, but the children of any ViewGroup are still
        // visited recursively.
        if (view !is EditText && view !is WebView) {
            view.setOnTouchListener(KeyboardDismissTouchListener(activity))
        }

        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val innerView = view.getChildAt(i)
                setupHideKeyboardOnTouch(activity, innerView)
            }
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, a new View built on the activity is passed instead.
        hideKeyboardFromView(activity.currentFocus ?: View(activity))
    }
}
