/*
 * Connects a find-password form to its view model. LiveData flags for loading, three input errors
 * and button enablement drive the submit button and the error text of three input layouts. In the
 * other direction, text typed into three inputs and the submit click are pushed into the view
 * model's streams. Observed changes only set bits in dirtyFlags. executeBindings later reads and
 * clears those bits under the lock and reapplies just the matching parts. Every callback skips a
 * null view model, so input has no effect until setViewModel has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;
import app.binding.TextInputBindingAdapter;
import app.ui.loading.LoadingButtonKt;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import resetpassword.FindPasswordFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FindPasswordBinding2 extends FindPasswordBinding implements ItemClickListener.ItemClickOwner, TextChangeListener.TextChangeOwner {

    /**
     * Id map for mapBindings: these twelve views fill slots 8 to 19 of the 20-slot array. Slots 0
     * to 7, including the root ConstraintLayout and the bound inputs, are filled by mapBindings
     * from the layout itself.
     */
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    static {
        idToViewIndex.put(R.id.toolbar, 8);
        idToViewIndex.put(R.id.fl_scroll_view_container, 9);
        idToViewIndex.put(R.id.nsv_contents_container, 10);
        idToViewIndex.put(R.id.cl_contents_container, 11);
        idToViewIndex.put(R.id.tv_title, 12);
        idToViewIndex.put(R.id.tv_desc, 13);
        idToViewIndex.put(R.id.tv_verification_title, 14);
        idToViewIndex.put(R.id.tv_password_title, 15);
        idToViewIndex.put(R.id.tv_confirm_password_title, 16);
        idToViewIndex.put(R.id.guide_start, 17);
        idToViewIndex.put(R.id.guide_end, 18);
        idToViewIndex.put(R.id.ct_event_blocking, 19);
    }

    /**
     * Bit layout: 0x1 loading, 0x2 code error, 0x4 password error, 0x8 confirm-password error,
     * 0x10 button enabled, 0x40 view model replaced, 0x80 full rebind. The initial -1 keeps the
     * binding pending until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    /**
     * Each listener reports back to onItemSelected or onTextChanged with the id it was built with.
     * The listeners are created once and attached only on a full rebind.
     */
    public final ItemClickListener mCallback39;
    public final TextChangeListener mCallback37;
    public final TextChangeListener mCallback38;
    public final TextChangeListener mCallback40;

    public FindPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, idToViewIndex));
    }

    private FindPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, (com.valrevo.staypia.ui.view.LoadingButton) bindings[7],
                (com.valrevo.staypia.ui.view.EventBlockingView) bindings[19],
                (com.google.android.material.textfield.TextInputEditText) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (android.widget.FrameLayout) bindings[9],
                (com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout) bindings[5],
                (com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout) bindings[3],
                (com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout) bindings[1],
                (com.google.android.material.appbar.MaterialToolbar) bindings[8]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.btnNext.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.codeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback39 = new ItemClickListener(this, 4);
        // Callback ids are what onItemClick and onTextChanged switch on: 1 code, 2 password, 3
        // confirm, 4 submit. codeInput is given id 1 below, so its text feeds the code.
        mCallback37 = new TextChangeListener(this, 1);
        mCallback38 = new TextChangeListener(this, 2);
        // Id 3 routes text to confirmPasswordInput; executeBindings attaches this listener to
        // emailInput.
        mCallback40 = new TextChangeListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is in every mask that executeBindings tests, so
                // any bits that were pending are still covered.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 19 and 58 return true. The fragment is cast but not kept, so a wrong type still
        // throws ClassCastException.
        if (19 == variableId) {
            // the fragment variable is accepted but not bound by this layout
            FindPasswordFragment fragment = (FindPasswordFragment) variable;
        }
        else if (58 == variableId) {
            setViewModel((FindPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment() {
    }

    @Override
    public final void setViewModel(FindPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask, so a new model makes the next pass fetch and
            // re-register all five LiveData fields.
            dirtyFlags |= 0x40L;
        }
        // 58 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(58);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, from 0
        // for loading to 4 for button enabled. A handler that returns true has marked its bit, so
        // a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeError((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordError((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmPasswordError((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonEnabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeError(LiveData<java.lang.Boolean> ViewModelCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(LiveData<java.lang.Boolean> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordError(LiveData<java.lang.Boolean> ViewModelConfirmPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(LiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means that changes arriving during this pass set
            // fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        FindPasswordViewModel viewModel = mViewModel;
        boolean viewModelLoading;
        java.lang.Boolean viewModelCodeError;
        java.lang.Boolean viewModelPasswordError;
        java.lang.Boolean viewModelConfirmPasswordError;
        boolean viewModelButtonEnabled;

        // 0xdf is the union of the five LiveData masks. If none of those bits is set, every value
        // keeps its false or null default and no registration changes.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Each mask joins one LiveData bit with 0x40 and 0x80. Example: a code-error change
            // sets 0x2, so only the 0xc2 branch runs. Code error is re-read and applied to
            // codeLayout, while loading, the button and the other errors are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelLoadingData;
                if (viewModel != null) {
                    viewModelLoadingData = viewModel.isLoading;
                } else {
                    viewModelLoadingData = null;
                }
                // Registering slot 0 with the current LiveData sends its later changes to
                // onFieldChange. With a null model, null is passed and the slot no longer observes
                // the old LiveData.
                updateLiveDataRegistration(0, viewModelLoadingData);
                // safeUnbox turns a null or unset value into false, so the button is not in the
                // loading state until the LiveData holds true.
                viewModelLoading = safeUnbox(viewModelLoadingData != null ? (java.lang.Boolean) viewModelLoadingData.getValue() : null);
            } else {
                viewModelLoading = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelCodeErrorData;
                if (viewModel != null) {
                    viewModelCodeErrorData = viewModel.codeError;
                } else {
                    viewModelCodeErrorData = null;
                }
                updateLiveDataRegistration(1, viewModelCodeErrorData);
                if (viewModelCodeErrorData != null) {
                    // Error values stay boxed, and a null value is passed to setErrorText
                    // unchanged.
                    viewModelCodeError = (java.lang.Boolean) viewModelCodeErrorData.getValue();
                } else {
                    viewModelCodeError = null;
                }
            } else {
                viewModelCodeError = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelPasswordErrorData;
                if (viewModel != null) {
                    viewModelPasswordErrorData = viewModel.passwordError;
                } else {
                    viewModelPasswordErrorData = null;
                }
                updateLiveDataRegistration(2, viewModelPasswordErrorData);
                if (viewModelPasswordErrorData != null) {
                    viewModelPasswordError = (java.lang.Boolean) viewModelPasswordErrorData.getValue();
                } else {
                    viewModelPasswordError = null;
                }
            } else {
                viewModelPasswordError = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelConfirmPasswordErrorData;
                if (viewModel != null) {
                    viewModelConfirmPasswordErrorData = viewModel.confirmPasswordError;
                } else {
                    viewModelConfirmPasswordErrorData = null;
                }
                updateLiveDataRegistration(3, viewModelConfirmPasswordErrorData);
                if (viewModelConfirmPasswordErrorData != null) {
                    viewModelConfirmPasswordError = (java.lang.Boolean) viewModelConfirmPasswordErrorData.getValue();
                } else {
                    viewModelConfirmPasswordError = null;
                }
            } else {
                viewModelConfirmPasswordError = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelButtonEnabledData;
                if (viewModel != null) {
                    viewModelButtonEnabledData = viewModel.buttonEnabled;
                } else {
                    viewModelButtonEnabledData = null;
                }
                updateLiveDataRegistration(4, viewModelButtonEnabledData);
                // A null or unset button-enabled value unboxes to false, which disables the
                // button.
                viewModelButtonEnabled = safeUnbox(viewModelButtonEnabledData != null ? (java.lang.Boolean) viewModelButtonEnabledData.getValue() : null);
            } else {
                viewModelButtonEnabled = false;
            }
        } else {
            viewModelLoading = false;
            viewModelConfirmPasswordError = null;
            viewModelCodeError = null;
            viewModelPasswordError = null;
            viewModelButtonEnabled = false;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            LoadingButtonKt.setEnabled(this.btnNext, viewModelButtonEnabled);
        }
        // Listeners are attached only on the first pass or after invalidateAll, not on each
        // LiveData change.
        if ((dirtyFlags & 0x80L) != 0) {
            LoadingButtonKt.setClickListener(this.btnNext, mCallback39);
            // emailInput gets the id-3 listener, so its text is sent to confirmPasswordInput.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, mCallback40, null, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, mCallback38, null, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, mCallback37, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The loading flag is applied together with blockingView, so both are updated in one
            // call.
            LoadingButtonKt.setLoading(this.btnNext, this.blockingView, viewModelLoading);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // emailLayout shows the passwords-do-not-match message, driven by
            // confirmPasswordError.
            TextInputBindingAdapter.setErrorText(this.emailLayout, this.emailLayout.getResources().getString(R.string.reset_password_the_passwords_you_entered_do_not_match), viewModelConfirmPasswordError);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextInputBindingAdapter.setErrorText(this.passwordLayout, this.passwordLayout.getResources().getString(R.string.reset_password_please_enter_8_20_characters_including_numbers_and_special_characters), viewModelPasswordError);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextInputBindingAdapter.setErrorText(this.codeLayout, this.codeLayout.getResources().getString(R.string.reset_password_please_enter_your_6_digit_verification_code), viewModelCodeError);
        }
    }
    // callbacks

    @Override
    public final void onItemSelected(int callbackArg_0) {
                // The click id is not checked. Each click emits one Unit on submitEvent when a
                // model is set, and the click is dropped when there is no model.
                FindPasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submitEvent.onNext(kotlin.Unit.INSTANCE);
                }
    }

    @Override
    public final void onTextChanged(int callbackArg_0, CharSequence callbackArg_1) {
                FindPasswordViewModel viewModel = mViewModel;
                // Ids 1 to 3 choose the stream, and the text is converted to a String first. When
                // there is no model, or the id is something else, the text is dropped.
                if (callbackArg_0 == 1) {
                    if (viewModel != null) {
                        viewModel.codeInput.onNext(callbackArg_1.toString());
                    }
                } else if (callbackArg_0 == 2) {
                    if (viewModel != null) {
                        viewModel.passwordInput.onNext(callbackArg_1.toString());
                    }
                } else if (callbackArg_0 == 3) {
                    if (viewModel != null) {
                        viewModel.confirmPasswordInput.onNext(callbackArg_1.toString());
                    }
                }
    }

}
