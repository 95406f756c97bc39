/*
 * Holds the views of a form for a subclass binding: email, code and password inputs with their
 * layouts, a submit button, a blocking overlay, a scroll container and a toolbar. The constructor
 * stores each view passed in, keeping the submitButton argument as btnNext and container as
 * flScrollViewContainer. setViewModel and setFragment are declared for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class FindPasswordBinding extends ViewDataBinding {
  public final LoadingButton btnNext;

  public final EventBlockingView blockingView;

  public final TextInputEditText emailInput;

  public final TextInputEditText codeInput;

  public final TextInputEditText passwordInput;

  public final FrameLayout flScrollViewContainer;

  public final NonErrorPaddingTextInputLayout emailLayout;

  public final NonErrorPaddingTextInputLayout codeLayout;

  public final NonErrorPaddingTextInputLayout passwordLayout;

  public final MaterialToolbar toolbar;

  /**
   * Not assigned in this class.
   */
  public FindPasswordViewModel mViewModel;

  public FindPasswordBinding(Object _bindingComponent, View _root,
      LoadingButton submitButton, EventBlockingView blockingView, TextInputEditText emailInput,
      TextInputEditText codeInput, TextInputEditText passwordInput, FrameLayout container,
      NonErrorPaddingTextInputLayout emailLayout, NonErrorPaddingTextInputLayout codeLayout,
      NonErrorPaddingTextInputLayout passwordLayout, MaterialToolbar toolbar) {
    // Reserves 5 observed-field slots, local ids 0 to 4.
    super(_bindingComponent, _root, 5);
    this.btnNext = submitButton;
    this.blockingView = blockingView;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.flScrollViewContainer = container;
    this.emailLayout = emailLayout;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(FindPasswordViewModel viewModel);

  public abstract void setFragment();
}
