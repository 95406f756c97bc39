/*
 * Builds a simple toolbar from a back image and a title text, each created lazily and added to
 * this frame on first use. The setters only forward to those child views.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class FragmentToolbar(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Created and added only when first touched, so the child order follows whichever setter runs
     * first. A view whose setters never run is never added at all.
     */
    private val backView by lazy {
        AppCompatImageView(context).also { addView(it) }
    }

    private val titleView by lazy {
        AppCompatTextView(context).also { addView(it) }
    }

    fun setBackImageResource(@DrawableRes resId: Int) {
        backView.setImageResource(resId)
    }

    fun setBackImageDrawable(drawable: Drawable) {
        backView.setImageDrawable(drawable)
    }

    fun setTitle(text: String) {
        titleView.setText(text)
    }

    fun setTitle(@StringRes stringResId: Int) {
        titleView.setText(stringResId)
    }

    fun setOnBackClickListener(onClickListener: OnClickListener) {
        backView.setOnClickListener(onClickListener)
    }
}
