/*
 * Shows a Garsator model through one of several data-binding layouts chosen by LayoutType. The
 * model and the selected flag are kept in fields so they survive a layout change. setGarsator and
 * setSelect store their value and push it into the current binding only if one exists. setType
 * swaps the inflated layout and replays both stored values into the new binding, so setters called
 * before any setType simply wait until it runs.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valrevo.staypia.R
import app.model.Garsator

class GarsatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var garsatorModel: Garsator? = null
    /**
     * Defaults to false, so a setType before any setSelect binds an unselected state.
     */
    private var selected: Boolean = false
    private var binding: ViewDataBinding? = null

    fun getGarsator(): Garsator {
        // Throws if setGarsator has never been called.
        return garsatorModel!!
    }

    fun getSelect(): Boolean = selected

    /**
     * Removes and unbinds the previous layout before inflating the new one attached to this view,
     * so only one layout root is a child at a time.
     */
    private fun setupGarsatorBinding(type: LayoutType) {
        binding?.root?.let { removeView(it) }
        binding?.unbind()
        binding = null
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), type.layoutRes, this, true, null)
    }

    fun setGarsator(garsator: Garsator) {
        garsatorModel = garsator
        binding?.apply {
            // binding variable id of the garsator
            setVariable(32, garsator)
            executePendingBindings()
        }
    }

    fun setSelect(isSelect: Boolean) {
        selected = isSelect
        binding?.apply {
            // binding variable id of the selection state
            setVariable(28, isSelect)
            executePendingBindings()
        }
    }

    /**
     * The new binding is created first, so the stored selection and model that follow are pushed
     * into the freshly inflated layout.
     */
    fun setType(type: LayoutType) {
        setupGarsatorBinding(type)
        setSelect(selected)
        garsatorModel?.let { setGarsator(it) }
    }

    enum class LayoutType(
        @LayoutRes
        val layoutRes: Int,
    ) {
        DoubleQuoteFinder(R.layout.view_double_quote_garsator_finder),
        Finder(R.layout.view_garsator_finder),
        FinderGray(R.layout.view_garsator_finder_gray),
        ClosableFinder(R.layout.view_garsator_finder_closable),
        Meta(R.layout.view_meta_garsator),
    }
}
