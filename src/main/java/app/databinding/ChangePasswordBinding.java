/*
 * Binds a three-field password form to its view model. Five LiveData values drive the loading
 * view, three error texts and the submit button, while typed text and the submit click flow back.
 * executeBindings() reads each LiveData only when its own dirty bit, the view-model bit 32 or the
 * full-rebind bit 64 is set. It registers each one in a numbered slot, and that slot's changes
 * return through onFieldChange as bit 1 << slot. Typed text reaches onTextChanged, which pushes it
 * into one of three subjects by listener id, and the submit click reaches onItemSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;
import com.valrevo.staypia.ui.view.LoadingView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import app.binding.TextInputBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChangePasswordBinding extends ChangePasswordBindingBase implements TextChangeListener.TextChangeOwner, ItemClickListener.ItemClickOwner {

    /**
     * Passed to mapBindings as the id map, placing views that have no expressions in slots 9 to
     * 13.
     */
    public static final SparseIntArray idToErrorStyleMap = new SparseIntArray();

    static {
        idToErrorStyleMap.put(R.id.tv_current_password_title, 9);
        idToErrorStyleMap.put(R.id.tv_new_password_title, 10);
        idToErrorStyleMap.put(R.id.tv_confirm_new_password_title, 11);
        idToErrorStyleMap.put(R.id.guide_start, 12);
        idToErrorStyleMap.put(R.id.guide_end, 13);
    }

    /**
     * Slot 8 of the mapped views; it is shown or hidden from the LiveData registered in slot 0.
     */
    public final LoadingView loadingView;
    public final TextChangeListener currentPasswordListener;
    public final ItemClickListener saveClickListener;
    public final TextChangeListener newPasswordListener;
    public final TextChangeListener confirmPasswordListener;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with bit 64 alone.
     */
    public long dirtyFlags = -1L;

    public ChangePasswordBinding(DataBindingComponent dcp, View view) {
        // 14 slots and no included layouts.
        this(dcp, view, mapBindings(dcp, view, 14, null, idToErrorStyleMap));
    }

    private ChangePasswordBinding(DataBindingComponent dcp, View view, Object[] bindings) {
        // Slots go to the base in its parameter order: button 7, edit texts 6, 2 and 4, input
        // layouts 5, 1 and 3, and title texts 11, 9 and 10.
        super(dcp, view, (MaterialButton) bindings[7], (TextInputEditText) bindings[6], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (NonErrorPaddingTextInputLayout) bindings[5], (NonErrorPaddingTextInputLayout) bindings[1], (NonErrorPaddingTextInputLayout) bindings[3], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10]);
        submitButton.setTag(null);
        currentPasswordInput.setTag(null);
        newPasswordInput.setTag(null);
        confirmPasswordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        loadingView = (LoadingView) bindings[8];
        loadingView.setTag(null);
        currentPasswordLayout.setTag(null);
        newPasswordLayout.setTag(null);
        confirmPasswordLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener's number is the sourceId handed back to the callbacks below. Ids 1 to 3
        // pick a password field in onTextChanged, and id 4 goes to
        // onItemSelected.
        currentPasswordListener = new TextChangeListener(this, 1);
        saveClickListener = new ItemClickListener(this, 4);
        newPasswordListener = new TextChangeListener(this, 2);
        confirmPasswordListener = new TextChangeListener(this, 3);
        // Called last because bit 64 makes executeBindings() attach these listener fields, so they must be
        // assigned first.
        invalidateAll();
    }

    /**
     * Unlike the setters, this replaces the flags rather than ORing into them. Pending bits can be
     * dropped because 64 is in every mask of executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // flag 64 also runs the one-time listener setup in executeBindings()
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flags count, because it has no included binding.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable 58 is accepted; any other id returns false.
        if (58 == variableId) {
            this.setViewModel((ChangePasswordViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Slot numbers match the ones given to updateLiveDataRegistration in executeBindings(). Slot n sets dirty
     * bit 1 << n, so slot 0 sets 1 and slot 3 sets 8.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCurrentPasswordError((LiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelNewPasswordError((LiveData)object, fieldId);
            case 2:
                return this.onChangeViewModelConfirmPasswordError((LiveData)object, fieldId);
            case 3:
                return this.onChangeViewModelLoadingState((LiveData)object, fieldId);
            case 4:
                return this.onChangeViewModelSubmitEnabled((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each of these handlers ignores its LiveData argument and only marks a bit. fieldId 0 means
     * the value changed, and returning true asks for a rebind.
     */
    private boolean onChangeViewModelCurrentPasswordError(LiveData<Boolean> viewModelCurrentPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNewPasswordError(LiveData<Boolean> viewModelNewPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelConfirmPasswordError(LiveData<Boolean> viewModelConfirmPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoadingState(LiveData<Boolean> viewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubmitEnabled(LiveData<Boolean> viewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 is in every read mask of executeBindings(), so a new view model re-reads and re-registers all five
     * LiveData fields.
     */
    @Override
    public final void setViewModel(ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 32L;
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
        LiveData viewModelLoadingState = null;
        ChangePasswordViewModel viewModel1 = this.viewModel;
        LiveData viewModelCurrentPasswordError = null;
        boolean viewModelLoadingStateBoolean = false;
        Boolean viewModelGetNewPasswordError1 = null;
        Boolean viewModelGetConfirmPasswordError1 = null;
        Boolean viewModelGetCurrentPasswordError = null;
        LiveData viewModelNewPasswordError = null;
        boolean viewModelSubmitEnabledBoolean = false;
        LiveData viewModelConfirmPasswordError = null;
        LiveData viewModelSubmitEnabled = null;

        // Mask 127 covers all seven bits, so any pending work enters the read phase.
        if ((dirtyFlags & 127L) != 0L) {
            // 97 = 64 | 32 | 1. Example: the LiveData in slot 0 changes and onFieldChange sets bit
            // 1. Since 1 & 97 != 0, only this block and the loading-view update run.
            if ((dirtyFlags & 97L) != 0L) {
                if (viewModel1 != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel1.getLoadingState();
                }
                // Slot 0 holds the loading state, so its changes set bit 1.
                updateLiveDataRegistration(0, viewModelLoadingState);

                // safeUnbox turns a null value, a null LiveData or a null view model into false,
                // which hides the loading view.
                viewModelLoadingStateBoolean = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
            }
            // 98 = 64 | 32 | 2. This LiveData is registered in slot 1, so its change sets bit 2
            // and re-enters only here.
            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel1 != null) {
                    // read viewModel.currentPasswordError
                    viewModelCurrentPasswordError = viewModel1.getCurrentPasswordError();
                }
                updateLiveDataRegistration(1, viewModelCurrentPasswordError);

                if (viewModelCurrentPasswordError != null) {
                    viewModelGetCurrentPasswordError = (Boolean) viewModelCurrentPasswordError.getValue();
                }
            }
            // 100 = 64 | 32 | 4, with slot 2 and bit 4.
            if ((dirtyFlags & 100L) != 0L) {
                if (viewModel1 != null) {
                    // read viewModel.confirmPasswordError
                    viewModelConfirmPasswordError = viewModel1.getConfirmPasswordError();
                }
                updateLiveDataRegistration(2, viewModelConfirmPasswordError);

                if (viewModelConfirmPasswordError != null) {
                    viewModelGetConfirmPasswordError1 = (Boolean) viewModelConfirmPasswordError.getValue();
                }
            }
            // 104 = 64 | 32 | 8, with slot 3 and bit 8.
            if ((dirtyFlags & 104L) != 0L) {
                if (viewModel1 != null) {
                    // read viewModel.newPasswordError
                    viewModelNewPasswordError = viewModel1.getNewPasswordError();
                }
                updateLiveDataRegistration(3, viewModelNewPasswordError);

                if (viewModelNewPasswordError != null) {
                    viewModelGetNewPasswordError1 = (Boolean) viewModelNewPasswordError.getValue();
                }
            }
            // 112 = 64 | 32 | 16, with slot 4 and bit 16. The value is unboxed, so a missing value
            // disables submit.
            if ((dirtyFlags & 112L) != 0L) {
                if (viewModel1 != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel1.getSubmitEnabled();
                }
                updateLiveDataRegistration(4, viewModelSubmitEnabled);

                viewModelSubmitEnabledBoolean = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? (Boolean) viewModelSubmitEnabled.getValue() : null);
            }
        }
        // This uses the same mask as the read above, so the button updates only when its value was
        // re-read; otherwise the local default of false would be applied.
        if ((dirtyFlags & 112L) != 0L) {
            this.submitButton.setEnabled(viewModelSubmitEnabledBoolean);
        }
        // Only the full-rebind pass attaches the click listener and the text watchers, once per
        // invalidateAll().
        if ((dirtyFlags & 64L) != 0L) {
            this.submitButton.setOnClickListener(saveClickListener);
            // In setTextWatcher the third argument is the on-text-changed callback. The nulls
            // leave the before-change, after-change and inverse-binding hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, null, confirmPasswordListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, currentPasswordListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, newPasswordListener, null, null);
        }
        // Each update below runs under the same mask as the read that produced its value.
        if ((dirtyFlags & 97L) != 0L) {
            app.binding.VisibilityBindingAdapter.setVisible(this.loadingView, viewModelLoadingStateBoolean);
        }
        if ((dirtyFlags & 100L) != 0L) {
            // The error Boolean stays null when its view model or LiveData is null; the message
            // string is fetched from resources on each pass of this mask.
            TextInputBindingAdapter.setErrorText(this.currentPasswordLayout, this.currentPasswordLayout.getResources().getString(R.string.change_password_the_passwords_you_entered_do_not_match), viewModelGetConfirmPasswordError1);
        }
        if ((dirtyFlags & 98L) != 0L) {
            TextInputBindingAdapter.setErrorText(this.newPasswordLayout, this.newPasswordLayout.getResources().getString(R.string.change_password_please_enter_8_20_characters_including_numbers_and_special_characters), viewModelGetCurrentPasswordError);
        }
        if ((dirtyFlags & 104L) != 0L) {
            TextInputBindingAdapter.setErrorText(this.confirmPasswordLayout, this.confirmPasswordLayout.getResources().getString(R.string.change_password_please_enter_8_20_characters_including_numbers_and_special_characters), viewModelGetNewPasswordError1);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // sourceId is not checked, because 4 is the only click id this binding creates.
        ChangePasswordViewModel viewModel = this.viewModel;
        boolean viewModelIsNull = false;

        viewModelIsNull = (viewModel) != (null);
        if (viewModelIsNull) {
            // The click is logged before the submit trigger, and only while a view model is bound.
            MyTracker.MyPage.INSTANCE.click_account_change_password_save();
            BindingAdapters.trigger(viewModel.getSubmitClick());
        }
    }

    @Override
    public final void onTextChanged(int sourceId , CharSequence callbackArg_0) {
        // Nothing is forwarded while no view model is bound.
        ChangePasswordViewModel viewModel = this.viewModel;
        boolean viewModelIsNull = false;

        viewModelIsNull = (viewModel) != (null);
        if (viewModelIsNull) {
            // The id picks the subject, and the whole current text is pushed as a String. Ids
            // outside 1 to 3 are ignored.
            switch(sourceId) {
                case 1: {
                    viewModel.getCurrentPassword().onNext(callbackArg_0.toString());
                    break;
                }
                case 2: {
                    viewModel.getNewPassword().onNext(callbackArg_0.toString());
                    break;
                }
                case 3: {
                    viewModel.getConfirmPassword().onNext(callbackArg_0.toString());
                    break;
                }
            }
        }
    }
}
