/*
 * Hosts the e-mail sign-up flow: it draws the window edge to edge and pads the root for the system
 * bars, binds the Activity-scoped view model to the layout and places the sign-up fragment in the
 * container. The view model's LiveData drives the loading and error dialogs, the paging observers
 * and the final navigation. Leaving re-launches the screen named by the "from_activity" extra, or
 * MainActivity when that is absent. Back presses go through the view model instead of the default
 * handling.
 */
package com.valrevo.staypia.ui.account.signup

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.commit
import base.PagedSource
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.main.MainActivity
import app.misc.KeyboardUtils
import app.databinding.EmailSignUpBinding5 as EmailSignUpActivityBinding
import app.util.ClickHelper
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.signin.policy.TaggedObserver
import ui.signup.email.EmailSignUpFragment
import androidx.core.view.WindowCompat

class EmailSignUpActivity : PagedSource<EmailSignUpActivityBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance of the target already in the back stack is
         * brought forward and receives the intent instead of a new copy being stacked. Everything
         * above it, this screen included, is cleared.
         */
        fun startTargetActivity(source: EmailSignUpActivity) {
            Intent(source, source.fromActivityClass.value).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("new_intent_type", source.newIntentType.value)
            }.also { source.startActivity(it) }
        }
    }

    // ViewModel은 Activity 기준 1개
    private val viewModel : EmailSignUpViewModel by viewModels()

    private var dialog:AlertDialog ?=null

    /**
     * The value is lazy because the intent can only be read once the Activity exists, not while
     * its properties are built. If the extra is missing or is not a Class, MainActivity is used.
     */
    private val fromActivityClass: Lazy<Class<*>> = lazy {
        (intent.getSerializableExtra("from_activity") as? Class<*>) ?: MainActivity::class.java
    }

    private val newIntentType: Lazy<String> = lazy {
        // This value is forwarded unchanged in startTargetActivity.
        intent.getStringExtra("new_intent_type") ?: "new_intent_type_sign_in"
    }

    private val pathForGa: Lazy<MyTrackerAdjust.Path> = lazy {
        (intent.getSerializableExtra("path_for_ga") as? MyTrackerAdjust.Path) ?: MyTrackerAdjust.Path.MAIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content is drawn behind the status and navigation bars, so the root padding set
        // below keeps it clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        MyScreenTracker.Login.screen_view_signup()


        binding.apply {
            setVariable(58, this@EmailSignUpActivity.viewModel)
            // The lifecycle owner is needed for LiveData expressions in the layout to update the
            // views.
            this.lifecycleOwner = this@EmailSignUpActivity
        }

        // ViewModel 결과를 Observe
        this.viewModel.apply {

            this.loadingState.observe(this@EmailSignUpActivity) {
                it.processLoadingDialog()
            }

            this.closeEvent.observe(this@EmailSignUpActivity, SwitchObserver(this@EmailSignUpActivity, 6))

            this.emailCheckState.observe(this@EmailSignUpActivity, TaggedObserver(this@EmailSignUpActivity, 1))

            this.confirmErrorState.observe(this@EmailSignUpActivity) {

                // When the value is true, a dialog is shown. Its OK button writes false back,
                // which runs this observer again to dismiss the dialog and drop the reference.
                dialog = if(it){
                    AlertDialog.Builder(this@EmailSignUpActivity)
                        .setTitle(R.string.app_name)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            this.confirmErrorState.value = false
                        }
                        .show()
                }else{
                    dialog?.dismiss()
                    null
                }
            }

            this.successState.observe(this@EmailSignUpActivity, ObserverDispatcher(this@EmailSignUpActivity, 5))


            this.navigationEvent.observe(this@EmailSignUpActivity){
                startTargetActivity(this@EmailSignUpActivity)
            }



            // status bar, bottom navigation 설정
            val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
                .let{
                    // getIdentifier returns 0 when the resource does not exist, so the padding
                    // falls back to 0.
                    if(it > 0) resources.getDimensionPixelSize(it)
                    else 0
                }

            val navigationBarHeight = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                .let{
                    if (it > 0) resources.getDimensionPixelSize(it)
                    else 0
                }

            // Only the top and bottom padding are replaced. The left and right padding are kept.
            binding.root.setPadding(
                binding.root.paddingLeft,
                statusBarHeight,
                binding.root.paddingRight,
                navigationBarHeight
            )
        }

        KeyboardUtils.hideKeyboard(this)


        val frag = EmailSignUpFragment.newInstance()
        supportFragmentManager.commit {
            // Fragment 전환 애니메이션 설정
            setCustomAnimations(
                R.anim.slide_enter_right,     // 시작화면
                R.anim.nav_default_exit_anim,  // 끝화면
                R.anim.slide_enter_left,
                R.anim.nav_default_pop_exit_anim  // 끝화면
            )
            // 첫 fragment
            replace(binding.container.id, frag)
        }
    }

    /**
     * Back is routed to the ViewModel's closeEvent. The closeEvent observer above goes back a page,
     * or calls finish() on the first one.
     */
    override fun onBackPressed() {
        // super is not called, so the default back behaviour never runs here.
        this.viewModel.clearCloseEvent()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window goes away, and the reference is cleared.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    private var loadingDialog: AlertDialog? = null

    /** Shows the progress dialog while loading is true and dismisses it otherwise. */
    private fun Boolean.processLoadingDialog() {
        // The previous dialog is always dismissed first, so repeated true values never stack
        // dialogs. A false value leaves loadingDialog null.
        loadingDialog?.dismiss()
        loadingDialog = if (this) ClickHelper.createDialog(this@EmailSignUpActivity) else null
    }
}
