/*
 * Holds view references for a screen with five loading buttons, a blocking overlay, a card, email
 * and password inputs, an icon, a button group, a radio group, a toolbar and four labels. Binding
 * logic is left to a subclass. The constructor only stores the views that subclass hands over, in
 * the order of its parameters. setViewModel and bindHost are declared for the subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;

public abstract class DeleteAccountBinding extends ViewDataBinding {
  public final LoadingButton firstButton;

  public final LoadingButton secondButton;

  public final LoadingButton thirdButton;

  public final LoadingButton fourthButton;

  public final LoadingButton fifthButton;

  public final EventBlockingView blockingView;

  public final MaterialCardView card;

  public final AppCompatEditText emailInput;

  public final TextInputEditText passwordInput;

  public final AppCompatImageView iconView;

  public final LinearLayoutCompat buttonGroupLayout;

  public final RadioGroup optionGroup;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public final AppCompatTextView fourthLabel;

  /**
   * Not assigned in this class.
   */
  public DeleteAccountViewModel viewModel;

  public DeleteAccountBinding(Object _bindingComponent, View _root,
      LoadingButton firstButton, LoadingButton secondButton, LoadingButton thirdButton,
      LoadingButton fourthButton, LoadingButton fifthButton, EventBlockingView blockingView,
      MaterialCardView card, AppCompatEditText emailInput, TextInputEditText passwordInput,
      AppCompatImageView iconView, LinearLayoutCompat buttonGroupLayout, RadioGroup optionGroup,
      MaterialToolbar toolbar, AppCompatTextView firstLabel, AppCompatTextView secondLabel,
      AppCompatTextView thirdLabel, AppCompatTextView fourthLabel) {
    // Reserves 5 observed-field slots in ViewDataBinding, so a subclass may watch observables with
    // local ids 0 to 4.
    super(_bindingComponent, _root, 5);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.blockingView = blockingView;
    this.card = card;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.iconView = iconView;
    this.buttonGroupLayout = buttonGroupLayout;
    this.optionGroup = optionGroup;
    this.toolbar = toolbar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  public abstract void setViewModel(DeleteAccountViewModel viewModel);

  public abstract void bindHost();
}
