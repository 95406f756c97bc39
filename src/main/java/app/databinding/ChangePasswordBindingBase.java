/*
 * Holds the change-password screen's submit button plus three input fields, three input layouts
 * and three labels. It declares setViewModel for a subclass to bind a ChangePasswordViewModel. The
 * base itself only stores the views it is handed and moves no data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class ChangePasswordBindingBase extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final TextInputEditText currentPasswordInput;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText confirmPasswordInput;
    public final NonErrorPaddingTextInputLayout currentPasswordLayout;
    public final NonErrorPaddingTextInputLayout newPasswordLayout;
    public final NonErrorPaddingTextInputLayout confirmPasswordLayout;
    public final AppCompatTextView confirmPasswordLabel;
    public final AppCompatTextView currentPasswordLabel;
    public final AppCompatTextView newPasswordLabel;
    /**
     * Not final; the constructor never sets it, so it stays null until assigned.
     */
    public ChangePasswordViewModel viewModel;

    /**
     * Each argument is stored in the like-named field, so callers must pass the views in this
     * parameter order.
     */
    public ChangePasswordBindingBase(Object _bindingComponent, View _root,
            MaterialButton submitButton, TextInputEditText currentPasswordInput,
            TextInputEditText newPasswordInput, TextInputEditText confirmPasswordInput,
            NonErrorPaddingTextInputLayout currentPasswordLayout,
            NonErrorPaddingTextInputLayout newPasswordLayout,
            NonErrorPaddingTextInputLayout confirmPasswordLayout, AppCompatTextView confirmPasswordLabel,
            AppCompatTextView currentPasswordLabel, AppCompatTextView newPasswordLabel) {
        // The 5 passed up is the number of local observable field ids the subclass may register
        // for its observed values.
        super(_bindingComponent, _root, 5);
        this.submitButton = submitButton;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.currentPasswordLabel = currentPasswordLabel;
        this.newPasswordLabel = newPasswordLabel;
    }

    public abstract void setViewModel(ChangePasswordViewModel viewModel);
}
