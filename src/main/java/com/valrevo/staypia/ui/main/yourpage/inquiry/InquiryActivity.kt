/*
 * Shows the inquiry screen in one of two modes, chosen once in onCreate by whether an Amplify user
 * is signed in. A signed-out user gets only the user inquiry form, with the tab bar hidden. A
 * signed-in user gets one tab per entry of the inquiry_tab string array, and the starting tab can
 * be set through the launching intent or a later deep-link intent. Back and the toolbar home
 * button both just finish the activity.
 */
package com.valrevo.staypia.ui.main.yourpage.inquiry

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import app.analytics.setupToolbar
import app.databinding.TabbedFragmentBinding2
import ui.base.BaseActivity
import inquirybase.BaseInquiryActivity
import inquirybase.InquiryTabListener
import app.inquiry.InquiryViewModel
import app.signin.policy.TaggedObserver
import app.ui.wiring.UserInquiryFragment
import app.util2.makeGone

class InquiryActivity : BaseInquiryActivity<TabbedFragmentBinding2>() {

    val viewModel: InquiryViewModel by viewModels()

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.refreshTabs()

        binding.viewModel = viewModel

        setupToolbar( binding.toolbar, R.drawable.common_arr_back_b_24)

        if( Amplify.Auth.currentUser == null) {
            // Signed-out users only get the user inquiry form, without tabs
            binding.tlInquiry.makeGone()
            supportFragmentManager.beginTransaction().apply {
                add( binding.fragmentContainer.id, UserInquiryFragment(), "UserInquiryFragment")
            }.commit()
        }
       else {
            binding.tlInquiry.addOnTabSelectedListener( InquiryTabListener(this) )

            // Tabs are added in array order, and only index 0 is passed as selected, so the first
            // tab is the default until the intent picks another.
            resources.getStringArray(R.array.inquiry_tab).forEachIndexed {
                    index, title ->
                binding.tlInquiry.addTab( binding.tlInquiry.newTab().apply {
                    text = title
                },  index == 0)
            }

            // This must run after the tabs are added, because getTabAt returns null for a position
            // that does not exist yet.
            intent.selectTabFromIntent()
        }

        // This observer is registered in both branches, so submit events are handled whether or
        // not the user is signed in.
        viewModel.submitEvent.observe( this, TaggedObserver(this, 8))
    }

    override fun onNewIntent( intent: Intent?) {
        super.onNewIntent(intent)

        val intentType = intent?.extras?.getString("new_intent_type")
        // Only intents marked as deep links change the tab; any other new intent leaves the
        // current tab as it is.
        if( intentType == "new_intent_type_deeplink")
            intent.selectTabFromIntent()
    }

    override fun onOptionsItemSelected( item: MenuItem ) =
        if( item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * This calls finish directly instead of super, so back always closes the activity.
     */
    override fun onBackPressed() = finish()

    companion object {

        const val TAB_POSITION_KEY = "tab_position"
    }

    private fun Intent?.selectTabFromIntent() {
        // getInt returns 0 when the key is missing, so any intent that has extras but no
        // tab_position selects the first tab.
        this?.extras?.getInt(TAB_POSITION_KEY)?.let { tabIndex ->
            binding.tlInquiry.getTabAt(tabIndex)?.let {
                binding.tlInquiry.selectTab(it, true)
            }
        }
    }
}
