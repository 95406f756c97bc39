/*
 * Change-password screen: when its view is created, it binds the layout to a fragment-scoped
 * ChangePasswordViewModel, observes four of its LiveData streams through observer objects built
 * from this fragment and a number, and appends a styled asterisk to the three password labels.
 */
package app.changepassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.account.AccountStateViewModel
import app.databinding.ChangePasswordBindingBase
import app.analytics.setSpannable
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.signin.policy.TaggedObserver
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel

class ChangePasswordFragment : BaseChangePasswordFragment<ChangePasswordBindingBase>() {
    /**
     * Shared with the hosting activity and with any of its fragments that ask for the same type;
     * it is created lazily on first access.
     */
    val accountViewModel: AccountStateViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared once the
     * fragment is finally destroyed.
     */
    val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData-backed bindings in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(changePasswordViewModel)
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and are
        // not stacked again when it is recreated.
        changePasswordViewModel.loadingState.observe(viewLifecycleOwner, LiveDataObserver(this,12))
        changePasswordViewModel.progressVisible.observe(viewLifecycleOwner, SwitchObserver(this, 14))
        changePasswordViewModel.resultEvent.observe(viewLifecycleOwner, TaggedObserver(this, 7))
        changePasswordViewModel.completeEvent.observe(viewLifecycleOwner, ObserverDispatcher(this,13))
        // mark required fields with a colored asterisk
        binding.currentPasswordLabel.text= "${this@ChangePasswordFragment.resources.getString(R.string.change_password_current_password)}*".setSpannable {
            setText("*")
            setColor(this@ChangePasswordFragment.requireContext().getColor(R.color.color_E67C36))
        }
        binding.newPasswordLabel.text= "${this@ChangePasswordFragment.resources.getString(R.string.change_password_new_password)}*".setSpannable {
            setText("*")
            setColor(this@ChangePasswordFragment.requireContext().getColor(R.color.color_E67C36))
        }
        binding.confirmPasswordLabel.text= "${this@ChangePasswordFragment.resources.getString(R.string.change_password_confirm_new_password)}*".setSpannable {
            setText("*")
            setColor(this@ChangePasswordFragment.requireContext().getColor(R.color.color_E67C36))
        }
    }

    companion object
}
