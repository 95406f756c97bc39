/*
 * Abstract binding base for an email sign-in screen. It holds final references to the button, two
 * input fields with their layouts, the toolbar and two texts, plus nullable viewModel and activity
 * variables. Subclasses fill those variables through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class EmailSignInBinding extends ViewDataBinding {
    /**
     * Public and nullable, and written through setViewModel. It stays null until that setter runs.
     */
    @androidx.annotation.Nullable
    public EmailSignInViewModel viewModel;
    @androidx.annotation.Nullable
    public EmailSignInActivity activity;
    public final MaterialButton signInButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final NonErrorPaddingTextInputLayout emailLayout;
    public final NonErrorPaddingTextInputLayout passwordLayout;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView helpText;

    public EmailSignInBinding(Object _bindingComponent, View _root, MaterialButton signInButton, TextInputEditText emailInput, TextInputEditText passwordInput, NonErrorPaddingTextInputLayout emailLayout, NonErrorPaddingTextInputLayout passwordLayout, MaterialToolbar toolbar, AppCompatTextView titleText, AppCompatTextView helpText) {
        // 3 reserves three observer slots (0 to 2) for observable fields that a subclass may
        // watch.
        super(_bindingComponent, _root, 3);
        this.signInButton = signInButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.helpText = helpText;
    }

    public abstract void setActivity(EmailSignInActivity activity);

    public abstract void setViewModel(EmailSignInViewModel viewModel);
}
