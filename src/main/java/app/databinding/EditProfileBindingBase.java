/*
 * Holds one card, an input field with its input layout, and a label for a profile-editing screen.
 * It declares setViewModel so a subclass can bind an EditProfileViewModel, held in the viewModel
 * field that the constructor leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class EditProfileBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextInputEditText inputEditText;
    public final NonErrorPaddingTextInputLayout inputLayout;
    public final AppCompatTextView labelText;
    public EditProfileViewModel viewModel;

    public EditProfileBindingBase(Object _bindingComponent, View _root,
            MaterialCardView cardView, TextInputEditText inputEditText,
            NonErrorPaddingTextInputLayout inputLayout, AppCompatTextView labelText) {
        // Three local observable field ids are reserved for the subclass's registrations.
        super(_bindingComponent, _root, 3);
        this.cardView = cardView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
    }

    public abstract void setViewModel(EditProfileViewModel viewModel);
}
