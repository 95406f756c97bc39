/*
 * Holds the views of the user inquiry form and the fragment and view model its layout reads. A
 * subclass constructor passes in each view once, and the view fields are final, so they never
 * change after that. Only presenter and viewModel can change. Nothing in this class assigns them,
 * and subclasses supply setPresenter and setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

import app.ui.wiring.UserInquiryFragment;

public abstract class BaseUserInquiryBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final EventBlockingView blockingView;
    public final MaterialCardView firstCard;
    public final TextInputEditText titleInput;
    public final LoadingButton loadingButton;
    public final NonErrorPaddingTextInputLayout inputLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView hintText;
    public final LinearLayoutCompat optionLayout;
    public final MaterialCardView secondCard;
    public final AppCompatImageView iconView;
    public final AppCompatEditText contentInput;
    public final MaterialCardView thirdCard;
    /**
     * presenter and viewModel are the only non-final fields, and both start as null, so layout
     * expressions that read them before a subclass sets them see null.
     */
    public UserInquiryFragment presenter;
    public UserInquiryViewModel viewModel;

    public BaseUserInquiryBinding(final Object o, final View view, final MaterialButton submitButton, final LoadingButton loadingButton, final EventBlockingView blockingView, final MaterialCardView firstCard, final MaterialCardView secondCard, final MaterialCardView thirdCard, final TextInputEditText titleInput, final AppCompatEditText contentInput, final AppCompatImageView iconView, final LinearLayoutCompat optionLayout, final NonErrorPaddingTextInputLayout inputLayout, final AppCompatTextView labelText, final AppCompatTextView hintText) {
        // The 11 passed to ViewDataBinding is the number of observable local fields that subclass
        // code may register for change tracking, numbered from 0 to 10.
        super(o, view, 11);
        this.submitButton = submitButton;
        this.loadingButton = loadingButton;
        this.blockingView = blockingView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.iconView = iconView;
        this.optionLayout = optionLayout;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.hintText = hintText;
    }
    
    /**
     * Nothing here stores the argument; where the presenter and view model end up depends on the
     * subclass.
     */
    public abstract void setPresenter(final UserInquiryFragment p0);
    
    public abstract void setViewModel(final UserInquiryViewModel p0);
}
