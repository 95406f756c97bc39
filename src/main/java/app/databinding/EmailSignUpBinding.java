/*
 * Holds the views of the email sign-up layout, which a subclass constructor hands in once, plus a
 * public viewModel slot. Subclasses implement setViewModel and clearErrors.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class EmailSignUpBinding extends ViewDataBinding {


    public final LoadingButton loadingButton;
    public final EventBlockingView eventBlockingView;
    public final TextInputEditText etEmail;
    public final FrameLayout flContainer;
    public final NonErrorPaddingTextInputLayout tilEmail;
    public final MaterialToolbar toolbar;

    public EmailSignUpBinding(Object _bindingComponent, View _root,
                         LoadingButton loadingButton,
                         EventBlockingView eventBlockingView,
                         TextInputEditText etEmail,
                         FrameLayout flContainer,
                         NonErrorPaddingTextInputLayout tilEmail,
                         MaterialToolbar toolbar) {
        // The 4 is the count of observable local fields a subclass may register, and it sizes the
        // base class's listener table, so every localFieldId a subclass uses must be below 4.
        super(_bindingComponent, _root, 4);
        
        this.loadingButton = loadingButton;
        this.eventBlockingView = eventBlockingView;
        this.etEmail  = etEmail;
        this.flContainer = flContainer;
        this.tilEmail = tilEmail;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EmailSignUpViewModel ViewModel);

    public abstract void clearErrors();

    /**
     * Public and mutable, unlike the final view fields, and null until a model is assigned.
     */
    public EmailSignUpViewModel viewModel;

}
