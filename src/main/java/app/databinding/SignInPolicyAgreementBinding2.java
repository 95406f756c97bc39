/*
 * Abstract binding that holds eleven view references: a button, two CheckedTextViews, two check
 * boxes, two cards and four text views. It also holds a SignInPolicyAgreementViewModel variable.
 * It only stores the views in constructor order and leaves refresh and setViewModel for a concrete
 * subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

public abstract class SignInPolicyAgreementBinding2 extends ViewDataBinding {
    public final MaterialButton proceedButton;
    public final CheckedTextView allAgreeCheck;
    public final AppCompatCheckBox requiredCheckBox;
    public final AppCompatCheckBox marketingCheckBox;
    public final MaterialCardView requiredCard;
    public final MaterialCardView marketingCard;
    public final AppCompatTextView requiredText;
    public final AppCompatTextView marketingText;
    public final AppCompatTextView termsTitle;
    public final CheckedTextView termsCheck;
    public final AppCompatTextView termsDescription;
    public SignInPolicyAgreementViewModel viewModel;

    public SignInPolicyAgreementBinding2(final Object bindingComponent, final View view, final MaterialButton proceedButton, final CheckedTextView allAgreeCheck, final AppCompatCheckBox requiredCheckBox, final AppCompatCheckBox marketingCheckBox, final MaterialCardView requiredCard, final MaterialCardView marketingCard, final AppCompatTextView requiredText, final AppCompatTextView marketingText, final AppCompatTextView termsTitle, final CheckedTextView termsCheck, final AppCompatTextView termsDescription) {
        // Five local observable slots are reserved, so the subclass can observe up to five
        // LiveData or observable fields at once.
        super(bindingComponent, view, 5);
        // Each field takes the argument at the same position. Swapping two arguments of the same
        // type, such as the two cards or two text views, would still compile but would put the
        // wrong view in the field.
        this.proceedButton = proceedButton;
        this.allAgreeCheck = allAgreeCheck;
        this.requiredCheckBox = requiredCheckBox;
        this.marketingCheckBox = marketingCheckBox;
        this.requiredCard = requiredCard;
        this.marketingCard = marketingCard;
        this.requiredText = requiredText;
        this.marketingText = marketingText;
        this.termsTitle = termsTitle;
        this.termsCheck = termsCheck;
        this.termsDescription = termsDescription;
    }

    public abstract void refresh();

    public abstract void setViewModel(final SignInPolicyAgreementViewModel p0);
}
