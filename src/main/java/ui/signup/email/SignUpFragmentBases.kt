/*
 * Hilt fragment plumbing done by hand in one common base. The fragment's component is created once
 * on demand, the context the fragment hands out is a Hilt wrapper around the host's, and layout
 * inflaters are cloned onto such a wrapper so views inflated by the fragment get a Hilt context.
 * Attaching builds the wrapper, and getContext builds it lazily as well. The three layout-naming
 * bases share all of it.
 */
package ui.signup.email

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.valrevo.staypia.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import ui.base.BaseFragment

/**
 * Hilt base shared by the three e-mail sign-up steps, as the other Hilt fragment bases of the app
 * (e.g. BaseChangePasswordFragment): the fragment component, the Hilt context wrapper and the Hilt
 * view-model factory. Each step's base below only names its layout.
 */
abstract class HiltSignUpFragment<T : ViewDataBinding>(layoutResId: Int) : BaseFragment<T>(layoutResId),
    GeneratedComponentManager<Any> {
    /**
     * Volatile together with the lock below makes generatedComponent a double-checked lazy init,
     * so concurrent callers share one FragmentComponentManager.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * Taken from FragmentGetContextFix: when the fix is disabled, getContext keeps returning the
     * wrapper even after the fragment is detached.
     */
    private var hasHiltContext = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is made once, from the first real context, and kept for every later
            // call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Detached with the fix enabled: null, as a plain Fragment returns.
        if (super.getContext() == null && !hasHiltContext) return null
        initContextWrapper()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach must be to the same activity the wrapper was made for, or the state
        // check throws, since the wrapper would still hold the old activity's component.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone carries a context wrapper built over the inflater, so views inflated through
        // it see the fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory wraps the default one, so Hilt view models are created without naming a
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}

/** Base of EmailSignUpFragment, the e-mail step (fragment_email_register). */
abstract class PagedSource<T : ViewDataBinding> : HiltSignUpFragment<T>(R.layout.fragment_email_register)

/** Base of PolicyAgreementFragment, the agreement step (fragment_email_sign_up_policy_agreement). */
abstract class BasePolicyAgreementFragment<T : ViewDataBinding> : HiltSignUpFragment<T>(R.layout.fragment_email_sign_up_policy_agreement)

/** Base of EmailSignUpBackFragment, the password step (fragment_password_register). */
abstract class BaseEmailSignUpBackFragment<T : ViewDataBinding> : HiltSignUpFragment<T>(R.layout.fragment_password_register)
