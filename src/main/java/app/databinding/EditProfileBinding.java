/*
 * Binds a single edit field inside a card to its view model. Three LiveData values supply the
 * label text, the field text and an enabled flag, which styles the card stroke and feeds the field
 * error. Each read is guarded by its own bit, the view-model bit 8 or the full-rebind bit 16, and
 * is re-registered in slots 0 to 2. A tap on the card and each text change go back to the view
 * model through onItemSelected and onTextChanged, which do nothing while no view model is bound.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import app.binding.TextInputBindingAdapter;
import session.BookingSession;
import extensions.Dimensions;

public final class EditProfileBinding extends EditProfileBindingBase implements ItemClickListener.ItemClickOwner, TextChangeListener.TextChangeOwner {

    /**
     * Click listener with id 1, attached to the card in the full-rebind pass.
     */
    public final ItemClickListener textWatcherListener;
    /**
     * Text listener with id 2, attached as the field's on-text-changed callback.
     */
    public final TextChangeListener verifyClickListener;
    /**
     * Bits: 1 message, 2 enabled, 4 nickname, 8 view model, 16 full rebind. The constructor's
     * invalidateAll() replaces the all-ones start value with 16.
     */
    public long dirtyFlags = -1L;

    public EditProfileBinding(DataBindingComponent dcp, View view) {
        // 5 slots, with no includes and no id map.
        this(dcp, view, mapBindings(dcp, view, 5, null, null));
    }

    private EditProfileBinding(DataBindingComponent dcp, View view, Object[] bindings) {
        super(dcp, view, (MaterialCardView) bindings[1], (TextInputEditText) bindings[4], (NonErrorPaddingTextInputLayout) bindings[3], (AppCompatTextView) bindings[2]);
        cardView.setTag(null);
        inputEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        inputLayout.setTag(null);
        labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        textWatcherListener = new ItemClickListener(this, 1);
        verifyClickListener = new TextChangeListener(this, 2);
        // Called after both listeners are assigned, because the bit-16 pass attaches them.
        invalidateAll();
    }

    /**
     * Bit 16 is the full-rebind bit and sits in every mask of executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            this.setViewModel((EditProfileViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n matches the updateLiveDataRegistration index in executeBindings() and sets bit 1
        // << n: 0 message, 1 enabled, 2 nickname.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelMessageLiveData((LiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelEnabledLiveData((LiveData)object, fieldId);
            case 2:
                return this.onChangeViewModelNicknameLiveData((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMessageLiveData(LiveData<String> viewModelMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelEnabledLiveData(LiveData<Boolean> viewModelEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNicknameLiveData(LiveData<String> viewModelNicknameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setViewModel(EditProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 sits in masks 25, 26 and 28, so a new view model re-reads all three LiveData
            // values.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during the pass
        // schedule another pass.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean viewModelEnabledLiveDataGet = null;
        String viewModelNicknameLiveDataGet = null;
        String viewModelMessageLiveDataGet = null;
        EditProfileViewModel viewModel = this.viewModel;
        boolean viewModelEnabledLiveDataBoolean = false;
        LiveData viewModelNicknameLiveData = null;
        LiveData viewModelEnabledLiveData = null;
        LiveData viewModelMessageLiveData = null;

        if ((dirtyFlags & 31L) != 0L) {

            // 25 = 16 | 8 | 1. Example: a new message value sets bit 1 through slot 0, and 1 & 25
            // != 0, so the label is re-read and set and nothing else runs.
            if ((dirtyFlags & 25L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.messageLiveData
                        viewModelMessageLiveData = viewModel.messageLiveData;
                    }
                    updateLiveDataRegistration(0, viewModelMessageLiveData);

                    if (viewModelMessageLiveData != null) {
                        viewModelMessageLiveDataGet = (String) viewModelMessageLiveData.getValue();
                    }
            }
            // 26 = 16 | 8 | 2. The raw Boolean is kept for the error text, and the unboxed one,
            // false for null, is used for the stroke.
            if ((dirtyFlags & 26L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.enabledLiveData
                        viewModelEnabledLiveData = viewModel.enabledLiveData;
                    }
                    updateLiveDataRegistration(1, viewModelEnabledLiveData);

                    if (viewModelEnabledLiveData != null) {
                        viewModelEnabledLiveDataGet = (Boolean) viewModelEnabledLiveData.getValue();
                    }

                    viewModelEnabledLiveDataBoolean = ViewDataBinding.safeUnbox(viewModelEnabledLiveDataGet);
            }
            // 28 = 16 | 8 | 4. The nickname fills the input field.
            if ((dirtyFlags & 28L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.nicknameLiveData
                        viewModelNicknameLiveData = viewModel.getNicknameLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelNicknameLiveData);

                    if (viewModelNicknameLiveData != null) {
                        viewModelNicknameLiveDataGet = (String) viewModelNicknameLiveData.getValue();
                    }
            }
        }
        // Listeners are attached only in the full-rebind pass.
        if ((dirtyFlags & 16L) != 0L) {
            this.cardView.setOnClickListener(textWatcherListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, this.verifyClickListener, null, null);
        }
        // Both colors are resolved on each pass before one is chosen. True gives color_E67C36 with
        // dpToPx(2); false or a missing value gives color_929292 with dpToPx(1).
        if ((dirtyFlags & 26L) != 0L) {
            MaterialCardView cardView = this.cardView;
            int strokeColorEnabled = ViewDataBinding.getColorFromResource(cardView, R.color.color_E67C36);
            int strokeColorDisabled = ViewDataBinding.getColorFromResource(this.cardView, R.color.color_929292);

            // read ViewModel.enabledLiveData.getValue().booleanValue()
            if (viewModelEnabledLiveDataBoolean) {
                cardView.setStrokeColor(strokeColorEnabled);
                cardView.setStrokeWidth(Dimensions.dpToPx(2));
            } else {
                cardView.setStrokeColor(strokeColorDisabled);
                cardView.setStrokeWidth(Dimensions.dpToPx(1));
            }
            // Redraws the card with the new stroke.
            cardView.invalidate();

            // Receives the raw Boolean, which stays null when the LiveData or the view model is
            // null.
            TextInputBindingAdapter.setErrorText(this.inputLayout, this.inputLayout.getResources().getString(R.string.edit_profile_please_enter_a_valid_phone_number), viewModelEnabledLiveDataGet);
        }
        if ((dirtyFlags & 28L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a value
            // that comes back from the watcher does not reset the field.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelNicknameLiveDataGet);
        }
        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, viewModelMessageLiveDataGet);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // sourceId is not checked, because id 1 is the only click id created here.
        EditProfileViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            BindingAdapters.trigger(viewModel.searchTrigger);
        }
    }

    @Override
    public final void onTextChanged(int sourceId , CharSequence callbackArg_0) {
        // The whole current text is pushed as a String into the nickname subject; with no view
        // model bound, it is dropped.
        EditProfileViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getNicknameSubject().onNext(callbackArg_0.toString());
        }
    }
}
