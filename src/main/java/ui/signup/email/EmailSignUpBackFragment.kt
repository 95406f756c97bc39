/*
 * Sets up a later email sign-up screen. It binds the activity-wide EmailSignUpViewModel into the
 * layout, shows a back-arrow toolbar and puts the cursor in the password field. The home button
 * does not close anything here; it calls clearCloseEvent on the shared model instead.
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
import app.databinding.EmailSignUpBinding6
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel

class EmailSignUpBackFragment : BaseEmailSignUpBackFragment<EmailSignUpBinding6>() {

    /**
     * Scoped to the host activity, so every fragment using activityViewModels gets this same
     * instance and the input already entered.
     */
    private val viewModel: EmailSignUpViewModel by activityViewModels()


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returning true consumes the tap so the superclass does not also handle home.
                viewModel.clearCloseEvent()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData expressions in the layout update with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshState()
        binding.setViewModel(viewModel)

        setupFragmentToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)
        hideActionBar()

        // Focus the field and show the keyboard if the input method is active
        binding.passwordInput?.let {
            (if (!it.hasFocus()) it else null)?.requestFocus()
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                .apply {
                    // Here the argument is the password field from the outer let, not the manager
                    // named inside takeIf. A null manager skips the call.
                    this?.takeIf { it.isActive }?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
        }
    }

    companion object {
    }
}
