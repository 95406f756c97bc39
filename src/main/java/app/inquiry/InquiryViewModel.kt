package app.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amplifyframework.core.Amplify

/**
 * State of the inquiry screen shared by its tabs (activity-scoped): the selected tab (0 = new
 * inquiry form, 1 = my inquiries), whether the tab strip is shown (signed-in users only), and the
 * event sent when a signed-out user's inquiry has been submitted, which closes the screen.
 */
class InquiryViewModel : ViewModel() {

    @JvmField
    val selectedTab = MutableLiveData(0)

    @JvmField
    val tabVisible = MutableLiveData(Amplify.Auth.currentUser != null)

    @JvmField
    val submitEvent = MutableLiveData<Any>()
}
