/*
 * Abstract binding for an email sign-up form. It keeps references to the submit and loading views,
 * the email and password inputs with their layouts, the container and the toolbar. The view model
 * is a public field here, so it can be read and written directly as well as through setViewModel.
 * How setViewModel stores and rebinds, and what refreshState does, both come from the concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class EmailSignUpBinding6 extends ViewDataBinding {

    // views
    @NonNull
    public final LoadingButton submitButton;
    @NonNull
    public final EventBlockingView blockingView;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final NonErrorPaddingTextInputLayout emailLayout;
    @NonNull
    public final NonErrorPaddingTextInputLayout passwordLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    // variables
    @Nullable
    public EmailSignUpViewModel viewModel;

    public EmailSignUpBinding6(@Nullable Object _bindingComponent, @NonNull View _root
        , LoadingButton submitButton
        , EventBlockingView blockingView
        , TextInputEditText emailInput
        , TextInputEditText passwordInput
        , FrameLayout frameContainer
        , NonErrorPaddingTextInputLayout emailLayout
        , NonErrorPaddingTextInputLayout passwordLayout
        , MaterialToolbar toolbar
        ) {
        // Reserves four observable-field slots for listeners the concrete subclass registers.
        super(_bindingComponent, _root, 4);
        this.submitButton = submitButton;
        this.blockingView = blockingView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.frameContainer = frameContainer;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EmailSignUpViewModel ViewModel);

    /**
     * Abstract like setViewModel, so its effect on the form is defined only by the subclass.
     */
    public abstract void refreshState();

}
