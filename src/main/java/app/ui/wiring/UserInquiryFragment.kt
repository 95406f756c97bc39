/*
 * Screen for writing a user inquiry. It binds the form to a fragment-scoped UserInquiryViewModel
 * and reads a CategoryViewModel shared with the activity. Two activity-result launchers feed
 * reservation and image picks back into the form. In onViewCreated, observers tied to the view
 * lifecycle relay view-model states and events to the handler classes, each given this fragment
 * and a kind number.
 */
package app.ui.wiring

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.setSpannable
import app.databinding.BaseUserInquiryBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel
import app.inquiry.InquiryViewModel as CategoryViewModel
import app.home.tutorial.ViewCallbacks

class UserInquiryFragment : BaseBindingFragment<BaseUserInquiryBinding>() {

    companion object {}

    @JvmField var categoryDialog: AlertDialog? = null

    /**
     * Scoped to this fragment, so the form state lasts as long as the fragment instance.
     */
    val viewModel by viewModels<UserInquiryViewModel>()

    /**
     * Scoped to the hosting activity, so tab and submit state are shared with it and with other
     * fragments.
     */
    val categoryViewModel by activityViewModels<CategoryViewModel>()

    /**
     * Registered as a field initializer, which keeps registration before the fragment starts, as
     * registerForActivityResult requires.
     */
    @JvmField val reservationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled or any non-OK result is ignored and leaves the current selection unchanged.
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // the picked reservations ("selected_reservation_list") become the form's selection
                ViewCallbacks(this, 4).onActivityResult(it)
            }

            else -> {
            }
        }
    }

    @JvmField val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Both the result Intent and its data Uri may be null; in either case valueC is
                // left as it was.
                result.data?.data
                    ?.let { uri ->
                        viewModel.valueC.value = uri
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so returning from the back stack logs it again.
        MyScreenTracker.MyPage.screen_view_support_request_write()
        binding.apply {
            // Lets LiveData bound in the layout update only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            setPresenter(this@UserInquiryFragment)
            setViewModel(this@UserInquiryFragment.viewModel)
            // The category hint gets the same coloured trailing asterisk that InquiryObserver puts
            // on the email hint.
            labelText.hint = setSpannable(
                resources.getString(R.string.user_inquiry_select_a_category).plus("*")
            ) {
                setText("*")
                setColor(requireContext().getColor(R.color.color_E67C36))
            }

            contentInput.setOnTouchListener(FocusTouchListener.INSTANCE)
        }

        with(viewModel) {
            // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed
            // and registered again on re-creation.
            stateA.observe(viewLifecycleOwner, DialogObserver(this@UserInquiryFragment, 0))
            eventD_disposable.observe(viewLifecycleOwner, FragmentObserver(this@UserInquiryFragment, 0))
            stateB.observe(viewLifecycleOwner, ToggleObserver(this@UserInquiryFragment, 0))
            // stateB has two observers; InquiryObserver with kind 0 expects it to carry a Boolean.
            stateB.observe(viewLifecycleOwner, InquiryObserver(this@UserInquiryFragment, 0))
            categoryDialogEvent.observe(viewLifecycleOwner, DialogObserver(this@UserInquiryFragment, 1))
            inquirySuccessEvent.observe(viewLifecycleOwner, FragmentObserver(this@UserInquiryFragment, 1))
            inquirySuccessEventAlt.observe(viewLifecycleOwner, ToggleObserver(this@UserInquiryFragment, 1))
            eventE_disposable.observe(viewLifecycleOwner, InquiryObserver(this@UserInquiryFragment, 1))
            inquiryErrorEvent.observe(viewLifecycleOwner, DialogObserver(this@UserInquiryFragment, 2))
        }
    }
}
