/*
 * Holds the views of a profile form for a subclass binding: a save button, a gender selector, an
 * included sub-binding, a card, three text inputs with their layouts, and a title. The constructor
 * stores each view passed by the subclass, and the includedBinding field takes the partialProfile
 * argument. setViewModel is declared for the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;
import com.valrevo.staypia.ui.view.MyProfileGenderSelectorView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class EditProfileFragmentBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final MyProfileGenderSelectorView genderSelector;

  public final EditProfileBindingBase includedBinding;

  public final MaterialCardView profileCard;

  public final TextInputEditText nicknameInput;

  public final TextInputEditText birthInput;

  public final TextInputEditText phoneInput;

  public final NonErrorPaddingTextInputLayout nicknameLayout;

  public final NonErrorPaddingTextInputLayout birthLayout;

  public final NonErrorPaddingTextInputLayout phoneLayout;

  public final AppCompatTextView titleView;

  /**
   * Not assigned in this class.
   */
  public EditProfileViewModel mViewModel;

  public EditProfileFragmentBinding(Object _bindingComponent, View _root,
      MaterialButton saveButton, MyProfileGenderSelectorView genderSelector,
      EditProfileBindingBase partialProfile, MaterialCardView profileCard,
      TextInputEditText nicknameInput, TextInputEditText birthInput, TextInputEditText phoneInput,
      NonErrorPaddingTextInputLayout nicknameLayout, NonErrorPaddingTextInputLayout birthLayout,
      NonErrorPaddingTextInputLayout phoneLayout, AppCompatTextView titleView) {
    // Reserves 12 observed-field slots, so a subclass may track observables with local ids 0 to
    // 11.
    super(_bindingComponent, _root, 12);
    this.saveButton = saveButton;
    this.genderSelector = genderSelector;
    this.includedBinding = partialProfile;
    this.profileCard = profileCard;
    this.nicknameInput = nicknameInput;
    this.birthInput = birthInput;
    this.phoneInput = phoneInput;
    this.nicknameLayout = nicknameLayout;
    this.birthLayout = birthLayout;
    this.phoneLayout = phoneLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(EditProfileViewModel viewModel);
}
