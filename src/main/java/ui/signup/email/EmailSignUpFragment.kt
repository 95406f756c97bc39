/*
 * Sets up the first email sign-up screen. It binds the activity-wide EmailSignUpViewModel into the
 * layout, shows a close-icon toolbar and puts the cursor in the email field. Unlike the later
 * steps, the home button finishes the whole activity, and newInstance is the only way shown to
 * create it.
 */
package ui.signup.email

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import app.analytics.hideActionBar
import app.analytics.setupFragmentToolbar
import app.databinding.EmailSignUpBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel

class EmailSignUpFragment : PagedSource<EmailSignUpBinding>() {

    /**
     * Scoped to the host activity, so later sign-up fragments read the same instance and the email
     * typed here.
     */
    private val viewModel: EmailSignUpViewModel by activityViewModels()


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Ends the hosting activity rather than popping a step, matching the close icon
                // set below. Returning true stops the superclass from handling home.
                requireActivity().finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData expressions in the layout update with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clearErrors()
        binding.setViewModel(viewModel)

        setupFragmentToolbar(binding.toolbar, R.drawable.common_ar_close_24_b)
        hideActionBar()

        // Focus the field and show the keyboard if the input method is active
        binding.etEmail?.let {
            (if (!it.hasFocus()) it else null)?.requestFocus()
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                .apply {
                    // Here the argument is the email field from the outer let, not the manager
                    // from takeIf. A missing manager skips the call.
                    this?.takeIf { it.isActive }?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
        }

    }


    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun newInstance() = EmailSignUpFragment()
    }
}
