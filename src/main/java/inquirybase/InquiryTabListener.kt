package inquirybase

import app.inquiry.InquiryDetailFragment
import app.ui.wiring.UserInquiryFragment
import com.google.android.material.tabs.TabLayout
import com.valrevo.staypia.ui.main.yourpage.inquiry.InquiryActivity

/**
 * Tab 0 shows the new inquiry form and tab 1 the user's inquiries with their answers. An existing
 * fragment found by its tag is reused, so its state is kept. The selection is also stored in the
 * view model, whose selectedTab the binding and the form's dialogs use.
 */
class InquiryTabListener(val activity: InquiryActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val tag = when (tab.position) {
            0 -> "UserInquiryFragment"
            1 -> "InquiryDetailFragment"
            else -> return
        }
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
            ?: if (tab.position == 0) UserInquiryFragment() else InquiryDetailFragment()
        activity.supportFragmentManager.beginTransaction()
            .replace(activity.binding.fragmentContainer.id, fragment, tag)
            .commit()
        if (activity.viewModel.selectedTab.value != tab.position) {
            activity.viewModel.selectedTab.value = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
