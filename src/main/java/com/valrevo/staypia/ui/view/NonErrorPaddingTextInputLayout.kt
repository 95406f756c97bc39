/*
 * Each time error display is turned on, finds the grandparent of the error text and queues a
 * one-shot listener that zeroes its padding on the next layout pass.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.valrevo.staypia.R

class NonErrorPaddingTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs, 0) {

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        if (!enabled) {
            return
        }
        val errorTextView = findViewById<TextView>(R.id.textinput_error)
        val parentViewOfError = errorTextView.parent as? ViewGroup
        // If the parent chain is not two ViewGroups, the safe casts yield null and no listener is
        // added.
        val grandParent = parentViewOfError?.parent as? ViewGroup

        grandParent?.viewTreeObserver?.addOnGlobalLayoutListener(PaddingResetListener(grandParent))
    }

}
