/*
 * Hosts the password reset screen and builds the value animators that move its next button and
 * scroll padding when the keyboard shows or hides. InsetsAnimationCallback is registered on the
 * button in onViewCreated; it calls ShowAnimate, ScrollPaddingAnimate, HideAnimate and
 * ExpandAnimate and plays what they return. Each animator only carries an update listener that
 * writes to binding, so the view must still exist while they run. The activity-scoped view model's
 * isButtonVisible value decides which of these animations apply.
 */
package resetpassword

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import app.databinding.FindPasswordBinding
import app.observer.SwitchObserver
import app.analytics.hideActionBar
import app.analytics.setupFragmentToolbar
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel

class FindPasswordFragment : BaseResetPasswordFragment<FindPasswordBinding>() {

    companion object

    /**
     * Resolved from the activity's store and factory, so other fragments in the same activity get
     * this same instance.
     */
    val viewModel: FindPasswordViewModel by createViewModelLazy(
        FindPasswordViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Reverse of ShowAnimate: animator1 runs 1 to 0 to bring the button's offset back to zero, and
     * animator2 runs 0 to 1 to restore the full margins and corner radius.
     */
    fun HideAnimate(): List<ValueAnimator> {
        val animator1 = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(ButtonTranslationListener(this@FindPasswordFragment))
        }
        val animator2 = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(FindPasswordAnimListener(this@FindPasswordFragment, FindPasswordAnimListener.DEFAULT))
        }

        return listOf(animator1, animator2)
    }

    /**
     * Starts at 0.90 so the first frame already cuts the current bottom padding by a tenth;
     * because BOTTOM multiplies the live padding, the padding reaches 0 on the final frame.
     */
    fun ExpandAnimate(): ValueAnimator =
        ValueAnimator.ofFloat(0.90f, 0f).apply {
            addUpdateListener(FindPasswordAnimListener(this@FindPasswordFragment, FindPasswordAnimListener.BOTTOM))
        }

    /**
     * i is the keyboard's bottom inset. animator1 slides the button above the keyboard, and
     * animator2 takes away the side margins and corner radius.
     */
    fun ShowAnimate(i: Int) : List<ValueAnimator> {
        val animator1 = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(SlideAnimListener(this@FindPasswordFragment, i, 0))
        }
        val animator2 = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(FindPasswordAnimListener(this@FindPasswordFragment, FindPasswordAnimListener.DEFAULT))
        }

        return listOf(animator1, animator2)
    }

    /**
     * The target padding is i minus _height minus the navigation bar height. When isButtonVisible
     * is true, _height is only the bottom margin; when it is false or null, the button's height is
     * added. For example, i 800, margin 40, button 120 and bar 0 give 760 when visible and 640
     * otherwise.
     */
    fun ScrollPaddingAnimate(i: Int): ValueAnimator {
        val _height = if (viewModel.isButtonVisible.value == true)
            resources.getDimension(R.dimen.account_btn_bottom_margin).toInt()
        else
            resources.getDimension(R.dimen.account_btn_bottom_margin).toInt() +
                    binding.btnNext.height
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(ScrollPaddingListener(i, _height, this@FindPasswordFragment))
        }
    }

    /**
     * Looks up the platform's navigation_bar_height dimension by name; getIdentifier gives 0 when
     * it is not found, and then the height is 0.
     */
    fun getNavigationBarHeight(context: Context): Int {
        val resourceId: Int =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId);
        } else 0;
    }

    /**
     * The toolbar's up button goes to the view model's back handling and is consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            viewModel.handleBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The lifecycle owner lets LiveData bound in the layout update the views, and
            // executePendingBindings applies them now rather than on the next frame.
            lifecycleOwner = this@FindPasswordFragment
            setViewModel(viewModel)
        }.executePendingBindings()

        setupFragmentToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)
        hideActionBar()

        // Tied to the view's lifecycle, so the observer stops when the view is destroyed.
        viewModel.isButtonVisible.observe(viewLifecycleOwner, SwitchObserver(this, 3))

        // Hooks the keyboard's insets animation on the button, which starts the button and padding
        // animators.
        ViewCompat.setWindowInsetsAnimationCallback(binding.btnNext, InsetsAnimationCallback(this))
        // Focus the input and show the keyboard if the input method is active.
        binding.passwordInput?.run {
            // Nothing here runs when passwordInput is null, and showSoftInput is only called when
            // the input method manager reports itself active.
            if (!hasFocus()) requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                if (isActive) this
                else null
            }?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
