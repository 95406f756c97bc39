package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;
import com.valrevo.staypia.ui.view.MyProfileGenderSelectorView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

/**
 * Base of the binding for the edit-profile form.
 */
public abstract class EditProfileBinding2 extends ViewDataBinding {
    public final MaterialButton saveButton;

    public final MyProfileGenderSelectorView ctGenderSelector;

    public final EditProfileBindingBase includedBinding;

    public final MaterialCardView profileCard;

    public final TextInputEditText birthInput;

    public final TextInputEditText nicknameInput;

    public final TextInputEditText phoneInput;

    public final NonErrorPaddingTextInputLayout birthLayout;

    public final NonErrorPaddingTextInputLayout nicknameLayout;

    public final NonErrorPaddingTextInputLayout phoneLayout;

    public final AppCompatTextView titleView;

    @Nullable
    protected EditProfileViewModel mViewModel;

    protected EditProfileBinding2(Object bindingComponent, View root, MaterialButton saveButton, MyProfileGenderSelectorView ctGenderSelector, EditProfileBindingBase includedBinding, MaterialCardView profileCard, TextInputEditText birthInput, TextInputEditText nicknameInput, TextInputEditText phoneInput, NonErrorPaddingTextInputLayout birthLayout, NonErrorPaddingTextInputLayout nicknameLayout, NonErrorPaddingTextInputLayout phoneLayout, AppCompatTextView titleView) {
        super(bindingComponent, root, 12);
        this.saveButton = saveButton;
        this.ctGenderSelector = ctGenderSelector;
        this.includedBinding = includedBinding;
        this.profileCard = profileCard;
        this.birthInput = birthInput;
        this.nicknameInput = nicknameInput;
        this.phoneInput = phoneInput;
        this.birthLayout = birthLayout;
        this.nicknameLayout = nicknameLayout;
        this.phoneLayout = phoneLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

    @Nullable
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }
}
