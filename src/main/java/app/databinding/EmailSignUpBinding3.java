/*
 * Abstract base binding for an email sign-up layout. It holds a button, a checked text, two
 * checkboxes with their cards, a toolbar and five text views, all passed in by a concrete
 * subclass, plus two view model fields. Subclasses supply the setters and executeOnBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.account.signup.fragments.EmailSignUpPolicyAgreementViewModel;

public abstract class EmailSignUpBinding3 extends ViewDataBinding {
    public final MaterialButton signUpButton;

    public final CheckedTextView checkedText;

    public final AppCompatCheckBox firstCheckBox;

    public final AppCompatCheckBox secondCheckBox;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final MaterialToolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    public final AppCompatTextView emailText;

    public final AppCompatTextView passwordText;

    public final AppCompatTextView confirmText;

    /**
     * Both view model fields start null until a subclass setter assigns them.
     */
    public EmailSignUpPolicyAgreementViewModel policyViewModel;

    public EmailSignUpViewModel viewModel;

    /**
     * Each view argument is stored once into a final field, so a subclass must pass the views in
     * exactly this parameter order.
     */
    public EmailSignUpBinding3(final Object bindingComponent, final View root, final MaterialButton signUpButton,
            final CheckedTextView checkedText, final AppCompatCheckBox firstCheckBox,
            final AppCompatCheckBox secondCheckBox, final MaterialCardView firstCard,
            final MaterialCardView secondCard, final MaterialToolbar toolbar, final AppCompatTextView titleText,
            final AppCompatTextView descText, final AppCompatTextView emailText,
            final AppCompatTextView passwordText, final AppCompatTextView confirmText) {
        // Reserves five local field slots for observables that a subclass registers and then sees
        // through onFieldChange ids.
        super(bindingComponent, root, 5);
        this.signUpButton = signUpButton;
        this.checkedText = checkedText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descText = descText;
        this.emailText = emailText;
        this.passwordText = passwordText;
        this.confirmText = confirmText;
    }

    public abstract void executeOnBindings();

    public abstract void setPolicyViewModel(EmailSignUpPolicyAgreementViewModel policyViewModel);

    public abstract void setViewModel(EmailSignUpViewModel viewModel);
}
