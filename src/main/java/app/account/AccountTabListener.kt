/*
 * Swaps the account screen's content when a tab is selected. Tab 0 asks the activity to show the
 * profile editor. Tab 1 puts a change-password fragment into the container, reusing one found by
 * its tag. Other positions and reselection do nothing.
 */
package app.account

import app.changepassword.ChangePasswordFragment
import com.google.android.material.tabs.TabLayout
import com.valrevo.staypia.ui.main.yourpage.account.AccountActivity

class AccountTabListener(val activity: AccountActivity): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> activity.showEditProfileFragment()
            1 -> activity.apply {
                val fragmentByTag = supportFragmentManager.findFragmentByTag("ChangePasswordFragment")
                supportFragmentManager.beginTransaction()
                    .replace(binding.flFragmentsContainer.id, fragmentByTag ?: ChangePasswordFragment(), "ChangePasswordFragment")
                    .apply {
                        // Only a newly created fragment adds a back-stack entry; a reused one is
                        // replaced in place.
                        if (fragmentByTag == null) {
                            addToBackStack(null)
                        }
                    }
                    .commit()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
