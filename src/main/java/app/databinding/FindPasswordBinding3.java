/*
 * Abstract binding that keeps six views in final fields: a LoadingButton, an EventBlockingView, a
 * TextInputEditText inside a NonErrorPaddingTextInputLayout, a FrameLayout and a MaterialToolbar.
 * It also holds a FindPasswordViewModel. A concrete subclass passes in the views it found in the
 * inflated layout and implements setViewModel and executeOnBindings.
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

public abstract class FindPasswordBinding3 extends ViewDataBinding {

  public final LoadingButton submitButton;

  public final EventBlockingView eventBlocker;

  public final TextInputEditText emailInput;

  public final FrameLayout container;

  public final NonErrorPaddingTextInputLayout inputLayout;

  public final MaterialToolbar toolbar;

  /**
   * Stays null until a subclass's setViewModel stores a value here.
   */
  public FindPasswordViewModel viewModel;

  public FindPasswordBinding3(Object _bindingComponent, View _root,
      LoadingButton submitButton, EventBlockingView eventBlocker, TextInputEditText emailInput,
      FrameLayout container, NonErrorPaddingTextInputLayout inputLayout,
      MaterialToolbar toolbar) {
    // The 3 passed to ViewDataBinding is its count of local observed-field slots, so a subclass
    // can register up to three observables under ids 0 to 2.
    super(_bindingComponent, _root, 3);
    this.submitButton = submitButton;
    this.eventBlocker = eventBlocker;
    this.emailInput = emailInput;
    this.container = container;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(FindPasswordViewModel viewModel);

  public abstract void executeOnBindings();
}
