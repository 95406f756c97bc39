package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import app.ui.wiring.UserInquiryFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

/**
 * Base of the binding for the user inquiry form.
 */
public abstract class UserInquiryBinding extends ViewDataBinding {
    public final MaterialButton submitButton;

    public final LoadingButton loadingButton;

    public final EventBlockingView blockingView;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final MaterialCardView thirdCard;

    public final TextInputEditText titleInput;

    public final AppCompatEditText contentInput;

    public final AppCompatImageView iconView;

    public final LinearLayoutCompat optionLayout;

    public final NonErrorPaddingTextInputLayout inputLayout;

    public final AppCompatTextView labelText;

    public final AppCompatTextView tvEmailTitle;

    @Nullable
    protected UserInquiryViewModel viewModel;

    @Nullable
    protected UserInquiryFragment presenter;

    protected UserInquiryBinding(Object bindingComponent, View root, MaterialButton submitButton, LoadingButton loadingButton, EventBlockingView blockingView, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, TextInputEditText titleInput, AppCompatEditText contentInput, AppCompatImageView iconView, LinearLayoutCompat optionLayout, NonErrorPaddingTextInputLayout inputLayout, AppCompatTextView labelText, AppCompatTextView tvEmailTitle) {
        super(bindingComponent, root, 11);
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
        this.tvEmailTitle = tvEmailTitle;
    }

    public abstract void setViewModel(@Nullable UserInquiryViewModel viewModel);

    public abstract void setPresenter(@Nullable UserInquiryFragment presenter);
}
