/*
 * Each function only forwards to a static ViewUtils helper, passing its receiver as the first
 * argument, and keeps no state.
 */
package app.analytics

import android.content.Context
import android.text.Spannable
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.misc.SpannableBuilder

/*
 * Kotlin call forms of the view helpers in ViewUtils.
 */

@JvmName("inflateBindingIn")
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutRes: Int): T = ViewUtils.inflateBinding(this, layoutRes)

/**
 * On the JVM this has the same signature as the receiver form above, which is why that one carries
 * its own JvmName.
 */
fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, layoutRes: Int): T = ViewUtils.inflateBinding(parent, layoutRes)

fun AppCompatActivity.setupToolbar(toolbar: Toolbar, navigationIcon: Int) = ViewUtils.setupToolbar(this, toolbar, navigationIcon)

fun Fragment.setupFragmentToolbar(toolbar: Toolbar, navigationIcon: Int) = ViewUtils.setupFragmentToolbar(this, toolbar, navigationIcon)

/**
 * Forwards to ViewUtils.resetToolbar.
 */
fun Fragment.hideActionBar() = ViewUtils.resetToolbar(this)

fun setSpannable(text: String, block: SpannableBuilder.() -> Unit): Spannable = ViewUtils.buildStyledText(text, block)

fun Context.showToast(message: String) = ViewUtils.showToast(this, message)

/**
 * The JvmName keeps this from clashing with the two-argument setSpannable above, since both
 * compile to (String, block).
 */
@JvmName("spannableOf")
fun String.setSpannable(block: SpannableBuilder.() -> Unit): Spannable = ViewUtils.buildStyledText(this, block)
