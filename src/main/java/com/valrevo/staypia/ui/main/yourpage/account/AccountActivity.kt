/*
 * Hosts the account screen. Email sign-ins get edit-profile and change-password tabs, driven by
 * AccountTabListener, and open on the edit-profile fragment. Other providers get the tab bar
 * hidden and only the edit-profile fragment. The fragment is always looked up by the tag
 * "EditProfileFragment" first, so a restored copy is not added twice.
 */
package com.valrevo.staypia.ui.main.yourpage.account

import app.account.AccountBaseActivity
import app.account.AccountStateViewModel
import app.account.AccountTabListener
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import auth2.SignInProvider
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import app.databinding.AccountBindingBase
import app.editprofile.EditProfileFragment
import app.analytics.getSignInProvider
import app.analytics.setupToolbar
import app.util2.makeGone

class AccountActivity : AccountBaseActivity<AccountBindingBase>() {
    private val viewModel: AccountStateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.executePendingBindings()

        setupToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)

        if (Amplify.Auth.currentUser.getSignInProvider() == SignInProvider.EMAIL) {
            val editProfileTab = binding.tlAccount.newTab().apply {
                text = resources.getString(R.string.my_profile_edit_profile)
            }
            val changePasswordTab = binding.tlAccount.newTab().apply {
                text = resources.getString(R.string.my_profile_change_password)
            }
            // Add tabs to TabLayout
            binding.tlAccount.run {
                addTab(editProfileTab)
                addTab(changePasswordTab)
            }
            binding.tlAccount.addOnTabSelectedListener(AccountTabListener(this))
            showEditProfileFragment()
        }
        else {
            binding.tlAccount.makeGone()
            // This path adds the fragment without a back stack entry and skips the add when a
            // restored fragment already carries the tag.
            if (supportFragmentManager.findFragmentByTag("EditProfileFragment") == null) supportFragmentManager.beginTransaction().run {
                add(binding.flFragmentsContainer.id, EditProfileFragment(), "EditProfileFragment")
                commit()
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back finishes the activity directly instead of popping the back stack, so the entry added in
     * showEditProfileFragment is never popped by back.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Reuses the tagged fragment when one exists and adds it only if it is not already added; only
     * a newly created fragment gets a back stack entry. On a first call nothing is found, so a new
     * fragment is added with a back stack entry; after recreation the restored fragment is found
     * and already added, so the commit is empty.
     */
    fun showEditProfileFragment() {
        supportFragmentManager.run {
            var fragment = findFragmentByTag("EditProfileFragment")
            beginTransaction().run {
                val isNew = (fragment == null)
                if (isNew) {
                    fragment = EditProfileFragment()
                }
                if (!fragment!!.isAdded) add(binding.flFragmentsContainer.id, fragment!!, "EditProfileFragment")
                if (isNew) {
                    addToBackStack(null)
                }
                commit()
            }
        }
    }

    companion object
}
