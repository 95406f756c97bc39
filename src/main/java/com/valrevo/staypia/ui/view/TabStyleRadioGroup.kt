/*
 * Groups TabStyleRadioButton children in a LinearLayout so that checking one unchecks the
 * previously recorded one and reports the checked child's position. Its own HierarchyChangeRelay
 * is installed as the hierarchy listener, so every added button gets the group's
 * ButtonCheckedListener, and a hierarchy listener set from outside is forwarded through the relay.
 * addView gives buttons ids and records one that arrives already checked. checkedId holds the
 * current id, with -1 meaning none.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class TabStyleRadioGroup (context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    /**
     * Does nothing when the id is not found or is not a TabStyleRadioButton, so calling it with -1
     * is harmless.
     */
    fun checkButton(id: Int, checked: Boolean) {
        val button = findViewById<View?>(id)
        (button as? TabStyleRadioButton)?.isChecked = checked
    }

    // region fields

    private var checkedId = -1

    // endregion

    // region listener

    fun interface OnCheckedIdChangeListener {
        fun onCheckedIdChanged(position: Int)
    }

    private var onCheckedIdChangeListener: OnCheckedIdChangeListener? = null

    private var hierarchyChangeRelay: HierarchyChangeRelay? = HierarchyChangeRelay()
    private var buttonCheckedListener: ButtonCheckedListener? = ButtonCheckedListener()

    // endregion

    // region initialization

    init {
        // Calls super directly so the relay itself becomes the hierarchy listener and is not
        // wrapped in itself.
        super.setOnHierarchyChangeListener(hierarchyChangeRelay)
    }

    /**
     * After detach the relay and button listener are null, so buttons added later get no group
     * listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        onCheckedIdChangeListener = null
        hierarchyChangeRelay = null
        buttonCheckedListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Re-applies the check to the button recorded during inflation.
        checkedId.takeIf { it != -1 }?.let {
            checkButton(checkedId, true)
            checkedId = checkedId
        }
    }

    // endregion

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is TabStyleRadioButton) {
            val radioButton = child
            // Each button needs a real id so that checkedId can find it again through
            // findViewById.
            radioButton.id = if (radioButton.id == View.NO_ID) {
                View.generateViewId()
            } else {
                radioButton.id
            }

            // 이전에 선택된 버튼은 선택을 해제하고
            // 그리고 새로운 버튼만 선택된 버튼으로 적용한다
            if (radioButton.isChecked) {
                // The previous button is unchecked before the new id is stored; with checkedId -1
                // nothing is found.
                checkButton(checkedId, false)
                checkedId = radioButton.id
            }
        }
        super.addView(child, index, params)
    }

    // region listener

    private fun setCheckedId(id: Int) {
        checkedId = id
    }

    fun setOnCheckedChangeListener(listener: OnCheckedIdChangeListener) {
        onCheckedIdChangeListener = listener
    }

    /**
     * The outside listener is stored in the relay, which stays installed; once the relay is null,
     * the listener is installed directly.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener?) {
        hierarchyChangeRelay?.apply {
            this.listener = listener
        }
        super.setOnHierarchyChangeListener(hierarchyChangeRelay ?: listener)
    }

    /**
     * When buttonCheckedListener is null, onChildViewAdded returns early and also skips forwarding
     * to the delegated listener.
     */
    private inner class HierarchyChangeRelay: OnHierarchyChangeListener {

        // region fields

        // delegated listener
        var listener: OnHierarchyChangeListener? = null

        // endregion

        // region callback

        override fun onChildViewAdded(parent: View, child: View) {
            (child as? TabStyleRadioButton)?.setOnCheckedChangeListener(buttonCheckedListener ?: return)

            listener?.onChildViewAdded(parent, child)
        }

        /**
         * A removed button loses its group listener, so its changes no longer affect checkedId.
         */
        override fun onChildViewRemoved(parent: View, child: View) {
            (child as? TabStyleRadioButton)?.onCheckedChangeListener = null

            listener?.onChildViewRemoved(parent, child)
        }

        // endregion
    }

    private inner class ButtonCheckedListener: TabStyleRadioButton.OnCheckedChangeListener {

        /**
         * With A (id 1) checked, checking B (id 2) first unchecks A, whose own callback finds
         * nothing to change and stores 1; then checkedId becomes 2 and B's position is reported.
         */
        override fun onCheckedChanged(view: TabStyleRadioButton, checked: Boolean) {
            checkButton(checkedId, false)
            setCheckedId(view.id)
            if (checked) {
                val position = indexOfChild(view)
                if (position != -1) {
                     onCheckedIdChangeListener?.onCheckedIdChanged(position)
                }
            }
        }
    }

    // endregion
}
