/*
 * Shows a screen bound to a view model shared with the activity, sets up its own toolbar in place
 * of the action bar, and puts focus and the soft keyboard on the email field when the view is
 * created.
 */
package app.account.password

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import ui.base.BaseFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel
import app.databinding.FindPasswordBinding3 as FragmentSendCodeBinding
import app.analytics.hideActionBar
import app.analytics.setupFragmentToolbar

class SendCodeFragment : BaseFragment<FragmentSendCodeBinding>(R.layout.fragment_send_code) {
    /**
     * Scoped to the activity, so every fragment that asks for FindPasswordViewModel this way
     * shares one instance and its state.
     */
    private val viewModel by activityViewModels<FindPasswordViewModel>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The home/up action goes to the view model rather than popping the back stack here;
            // returning true marks it handled.
            viewModel.handleBack()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Lets LiveData bound in the layout update, tied to the view's lifecycle rather than
            // the fragment's.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@SendCodeFragment.viewModel)
            executePendingBindings()
            setupFragmentToolbar(toolbar, R.drawable.common_ar_close_24_b)
            hideActionBar()

            // emailInput is nullable, so focus and keyboard are skipped when it is null.
            emailInput?.apply {
                takeIf { !hasFocus() }?.requestFocus()
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // The keyboard is only requested when isActive reports true.
                imm?.takeIf { it.isActive }?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    companion object
}
