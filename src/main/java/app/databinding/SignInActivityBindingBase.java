/*
 * Declares an abstract binding for a sign-in screen with three LoadingButtons, a MaterialButton,
 * an EventBlockingView, a toolbar and a title text. It also carries two variables, the
 * SignInActivity and the SignInViewModel, and each has an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.ui.account.signin.SignInActivity;
import com.valrevo.staypia.ui.account.signin.SignInViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;

public abstract class SignInActivityBindingBase
        extends ViewDataBinding {

    // ---- Variables ----
    public SignInActivity activity;
    /**
     * Both variables are public mutable fields with no getters, so callers read them directly.
     */
    public SignInViewModel viewModel;

    // ---- Views ----
    public final LoadingButton signInButton;
    public final LoadingButton signUpButton;
    public final LoadingButton socialButton;
    public final MaterialButton loginButton;

    public final EventBlockingView eventBlocker;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView titleText;

    public SignInActivityBindingBase(
            Object bindingComponent,
            View root,
            LoadingButton signInButton,
            LoadingButton signUpButton,
            LoadingButton socialButton,
            MaterialButton loginButton,
            EventBlockingView eventBlocker,
            MaterialToolbar toolbar,
            AppCompatTextView titleText
    ) {
        // No observable-field slots are reserved, so the base keeps no listener slots for watching
        // data.
        super(bindingComponent, root, 0);

        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.socialButton = socialButton;
        this.loginButton = loginButton;
        this.eventBlocker = eventBlocker;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    // ---- Setters ----
    public abstract void setViewModel(SignInViewModel vm);

    public abstract void setActivity(SignInActivity activity);
}
