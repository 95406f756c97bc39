/*
 * Shows the e-mail sign-in form bound to EmailSignInViewModel and reacts to its loading and
 * sign-in results. Intent extras are read lazily with fallbacks, the component manager is created
 * once under a lock, and the view-model factory is wrapped by DefaultViewModelFactories, so
 * viewModels() builds the view model through the Hilt activity factory.
 */
package com.valrevo.staypia.ui.account.email_signin

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.analytics.ViewUtils
import app.databinding.EmailSignInBinding
import app.observer.LiveDataObserver
import app.observer.SwitchObserver
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.main.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base.BaseActivity

/**
 * E-mail sign-in screen (layout activity_email_sign_in). The extras are the ones SignInActivity
 * passes on: from_activity, new_intent_type, path_for_ga; each falls back like SignInActivity's.
 * Loading shows the progress dialog (LiveDataObserver kind 2); the sign-in result returns to
 * from_activity or shows the incorrect-credentials alert (SwitchObserver kind 2).
 */
class EmailSignInActivity : BaseActivity<EmailSignInBinding>(R.layout.activity_email_sign_in),
    GeneratedComponentManager<Any> {
    companion object

    @JvmField var dialog: AlertDialog? = null

    val viewModel: EmailSignInViewModel by viewModels()

    /**
     * A missing extra, or one that is not a Class, falls back to MainActivity; lazy delays the
     * read until first access.
     */
    val fromActivity by lazy {
        intent.getSerializableExtra("from_activity") as? Class<*> ?: MainActivity::class.java
    }
    val newIntentType by lazy {
        intent.getStringExtra("new_intent_type") ?: "new_intent_type_sign_in"
    }
    val pathForGa by lazy {
        intent.getSerializableExtra("path_for_ga") as? MyTrackerAdjust.Path ?: MyTrackerAdjust.Path.MAIN
    }

    @Volatile private var componentManager: ActivityComponentManager? = null

    override fun generatedComponent(): Any {
        // Double-checked locking: once the volatile field is set, the outer check skips the lock,
        // and the inner check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(this) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * viewModels() reads this property, so the view model is created by the Hilt activity factory,
     * which wraps the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setActivity(this)

        ViewUtils.setupToolbar(this, binding.toolbar, R.drawable.common_arr_back_b_24)
        // setupToolbar installs the toolbar, so the action bar exists here; the title is hidden,
        // leaving the back arrow.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewModel.loadingState.observe(this, LiveDataObserver(this, 2))
        viewModel.loginSucceeded.observe(this, SwitchObserver(this, 2))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's back arrow only finishes this screen, returning to whichever screen is
        // below it.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
