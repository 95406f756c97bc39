/*
 * Reacts to two inquiry-form streams of UserInquiryFragment, and kind picks which. With kind 0 the
 * value is a Boolean for email-input visibility, which sets the email hint and the second card's
 * spacing. Any other kind takes a ConsumableValue<Unit> and shows an alert asking the user to
 * enter an inquiry.
 */
package app.ui.wiring

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.analytics.setSpannable
import app.misc.ConsumableValue
import com.valrevo.staypia.R
import app.util.ClickHelper
import extensions.dpToPx

class InquiryObserver(
    private val fragment: UserInquiryFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Only 0 is special; 1, 2 or any other kind falls into the else branch.
        when (kind) {
            0 -> {
                val emailInputVisibility = value as Boolean
                // When false the hint is not touched, so it keeps whatever text it already had.
                if (emailInputVisibility) {
                    fragment.binding.hintText.setText(
                        setSpannable(
                            fragment.getString(R.string.user_inquiry_email).plus("*")
                        ) {
                            setText("*")
                            setColor(fragment.requireContext().getColor(R.color.color_E67C36))
                        }
                    )
                }
                val marginParams =
                    fragment.binding.secondCard.layoutParams as ViewGroup.MarginLayoutParams
                // Visible email input gives 12 dp above the second card, hidden gives 20 dp;
                // assigning layoutParams back makes the view lay out again with the new margin.
                marginParams.topMargin = dpToPx(if (emailInputVisibility) 12 else 20)
                fragment.binding.secondCard.layoutParams = marginParams
            }

            else -> {
                // The cast is unchecked, so a value of another type only fails once it is used.
                val event = value as ConsumableValue<Unit>
                event.consumeWith {
                    ClickHelper.showAlertDialog(
                        fragment.requireContext(),
                        message = fragment.getString(R.string.user_inquiry_please_enter_your_inquiry),
                        onConfirm = DismissEmptyInquiryHandler
                    )
                }
            }
        }
    }
}
