/*
 * Connects the email sign-in layout to an EmailSignInViewModel and an EmailSignInActivity. Setters
 * and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views they select. Observed LiveData changes
 * arrive through onFieldChange under local ids 0 to 2. User input leaves through listener objects
 * that carry a numeric id back to this class, and both callbacks do nothing while the activity or
 * view model they need is null.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel;
import com.valrevo.staypia.ui.account.find_password.FindPasswordActivity;
import com.valrevo.staypia.ui.account.signup.EmailSignUpActivity;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

import app.util.ClickHelper;
import app.binding.TextInputBindingAdapter;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;

/**
 * Binds the email sign-in screen. Three LiveData flags from the view model drive the button and
 * both input error states. Five listeners route clicks and text edits back through onItemSelected
 * and onTextChanged by numeric id.
 */
public final class EmailSignInBinding2 extends EmailSignInBinding implements ItemClickListener.ItemClickOwner,
        TextChangeListener.TextChangeOwner {
    /**
     * Maps layout view ids to slots 8 to 15 of the bindings array that mapBindings fills; slots 0
     * to 7 come from the layout's binding tags, which the constructor clears with setTag(null).
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.iv_logo_staypia, 9);
        viewIdMap.put(R.id.iv_logo_desc, 10);
        viewIdMap.put(R.id.tv_email_title, 11);
        viewIdMap.put(R.id.tv_password_title, 12);
        viewIdMap.put(R.id.tv_sign_up_desc, 13);
        viewIdMap.put(R.id.guide_start, 14);
        viewIdMap.put(R.id.guide_end, 15);
    }

    /**
     * Listener id 3, set on titleText; its click opens FindPasswordActivity.
     */
    public final ItemClickListener findPasswordListener;

    /**
     * Listener id 1, watching emailInput; each edit reaches viewModel.email.onNext as a String.
     */
    public final TextChangeListener emailTextListener;

    /**
     * Listener id 2, watching passwordInput; edits reach viewModel.password.onNext.
     */
    public final TextChangeListener passwordTextListener;

    /**
     * Listener id 5, set on helpText; its click logs a tracker event and opens
     * EmailSignUpActivity.
     */
    public final ItemClickListener signUpClickListener;

    /**
     * Listener id 4, set on signInButton; its click posts viewModel.signUpEvent through
     * EventPoster.
     */
    public final ItemClickListener loginClickListener;

    // Dirty bits: 0x1 emailValidState, 0x2 signInEnabled, 0x4 passwordValidState,
    // 0x8 viewModel, 0x10 activity, 0x20 initial binding.
    public long dirtyFlags;

    public EmailSignInBinding2(final DataBindingComponent dataBindingComponent, final View root) {
        // 16 is the size of the bindings array: eight tagged slots plus the eight ids in
        // viewIdMap.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 16, null, viewIdMap));
    }

    private EmailSignInBinding2(final DataBindingComponent dataBindingComponent, final View root,
            final Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order: slot 6 is the
        // sign-in button, slots 2 and 4 are the inputs, slots 1 and 3 are their layouts, and slot
        // 8 is the toolbar from viewIdMap.
        super(dataBindingComponent, root,
                ((MaterialButton) bindings[6]), ((TextInputEditText) bindings[2]),
                ((TextInputEditText) bindings[4]), ((NonErrorPaddingTextInputLayout) bindings[1]),
                ((NonErrorPaddingTextInputLayout) bindings[3]), ((MaterialToolbar) bindings[8]),
                ((AppCompatTextView) bindings[5]), ((AppCompatTextView) bindings[7]));
        // All bits are set while the constructor runs, and invalidateAll at the end narrows them
        // to the initial-binding bit 0x20.
        this.dirtyFlags = -1L;
        super.signInButton.setTag(null);
        super.emailInput.setTag(null);
        super.passwordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        super.emailLayout.setTag(null);
        super.passwordLayout.setTag(null);
        super.titleText.setTag(null);
        super.helpText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 to 5 given here are the cases of onTextChanged and onItemSelected, so
        // renumbering one side means renumbering the other.
        loginClickListener = new ItemClickListener(this, 4);
        passwordTextListener = new TextChangeListener(this, 2);
        signUpClickListener = new ItemClickListener(this, 5);
        findPasswordListener = new ItemClickListener(this, 3);
        emailTextListener = new TextChangeListener(this, 1);
        // Requests the first pass with 0x20. Every mask in executeBindings contains that bit, so
        // the pass attaches listeners and reads all three LiveData values.
        invalidateAll();
    }

    @Override
    public final void setActivity(final EmailSignInActivity activity) {
        super.activity = activity;
        synchronized (this) {
            // Bit 0x10 is in none of the masks that executeBindings tests, and the activity is
            // read only when a click arrives, so this rebind updates no view.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(final EmailSignInViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is inside masks 0x29, 0x2a and 0x2c, so a new view model re-registers all
            // three LiveData sources and refreshes the button and both error states.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0, 1 and 2 match the updateLiveDataRegistration calls for emailValidState,
        // signInEnabled and passwordValidState. Any other id returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmailValidState((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSignInEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelPasswordValidState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // A field id of 0 means any property of the observed object changed.
    private boolean onChangeViewModelEmailValidState(final LiveData<Boolean> viewModelEmailValidState,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the email handler, but bit 0x02 limits the next pass to the sign-in button's enabled
     * state.
     */
    private boolean onChangeViewModelSignInEnabled(final LiveData<Boolean> viewModelSignInEnabled,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x04 limits the next pass to the password layout's error state.
     */
    private boolean onChangeViewModelPasswordValidState(final LiveData<Boolean> viewModelPasswordValidState,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    /**
     * Executes pending data binding updates immediately.
     * This is usually called internally by the framework when binding is pending.
     * <p> Do not call this method directly, use {@link ViewDataBinding#executePendingBindings()}
     * instead.</p>
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that lands while views are
        // being updated sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EmailSignInViewModel viewModel = super.viewModel;
        boolean signInEnabled = false;
        Boolean emailValid;
        Boolean passwordValid;
        // 0x2f covers every bit except the activity bit 0x10. When only the activity changed, the
        // values keep their defaults and no view is touched.
        if ((dirtyFlags & 0x2fL) != 0L) {
            // 0x29 is email (0x1), view model (0x8) and initial binding (0x20). For example, if
            // only emailValidState fires, dirtyFlags is 0x1: this block runs, 0x2a and 0x2c do not
            // match, and the button and password layout are left alone.
            if ((dirtyFlags & 0x29L) != 0L) {
                final LiveData<Boolean> viewModelEmailValidState;
                if (viewModel != null) {
                    viewModelEmailValidState = viewModel.emailValidState;
                } else {
                    viewModelEmailValidState = null;
                }
                // Moves the slot 0 observation to the current LiveData, and passing null stops it,
                // so a cleared view model no longer drives the email error.
                updateLiveDataRegistration(0, viewModelEmailValidState);
                if (viewModelEmailValidState != null) {
                    emailValid = viewModelEmailValidState.getValue();
                } else {
                    emailValid = null;
                }
            } else {
                emailValid = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                final LiveData<Boolean> viewModelSignInEnabled;
                if (viewModel != null) {
                    viewModelSignInEnabled = viewModel.signInEnabled;
                } else {
                    viewModelSignInEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelSignInEnabled);
                // safeUnbox turns null into false, so the button stays disabled when there is no
                // view model or no value yet.
                signInEnabled = ViewDataBinding.safeUnbox(
                        viewModelSignInEnabled != null ? viewModelSignInEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                final LiveData<Boolean> viewModelPasswordValidState;
                if (viewModel != null) {
                    viewModelPasswordValidState = viewModel.passwordValidState;
                } else {
                    viewModelPasswordValidState = null;
                }
                updateLiveDataRegistration(2, viewModelPasswordValidState);
                if (viewModelPasswordValidState != null) {
                    passwordValid = viewModelPasswordValidState.getValue();
                } else {
                    passwordValid = null;
                }
            } else {
                passwordValid = null;
            }
        } else {
            passwordValid = null;
            emailValid = null;
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            this.signInButton.setEnabled(signInEnabled);
        }
        // 0x20 is set only by invalidateAll, so listeners are attached on the initial binding and
        // not again.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.signInButton.setOnClickListener(loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailTextListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordTextListener, null, null);
            ClickHelper.setClickListener(this.titleText, 0L, findPasswordListener);
            ClickHelper.setClickListener(this.helpText, 0L, signUpClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            final NonErrorPaddingTextInputLayout emailLayout = this.emailLayout;
            // emailValid may be null when the view model or its LiveData is missing, and it is
            // passed through unchanged with the email error message.
            TextInputBindingAdapter.setErrorState(emailLayout,
                    emailLayout.getResources().getString(R.string.email_sign_in_please_enter_a_valid_email_address),
                    emailValid);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            final NonErrorPaddingTextInputLayout passwordLayout = this.passwordLayout;
            TextInputBindingAdapter.setErrorState(passwordLayout,
                    passwordLayout.getResources()
                    .getString(R.string.email_sign_in_please_enter_8_20_characters_including_numbers_and_special_characters),
                    passwordValid);
        }
    }

    /**
     * Flag for {@link ViewDataBinding#hasPendingBindings()} to determine if there are pending
     * bindings.
     *
     * @return true if pending bindings need to be processed.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
            // executeBindings contains it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * @param variableId The BR id of the variable being set.
     * @param value      The data being bound to the variable. The value is binding specific.
     * @return {@code true} if the variable was set or {@code false} if not.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // 58 and 1 are the ids that setViewModel and setActivity pass to notifyPropertyChanged.
        // Other ids report the variable as not set.
        if (58 == variableId) {
            setViewModel((EmailSignInViewModel) value);
        } else if (1 == variableId) {
            setActivity((EmailSignInActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemSelected(final int _internalCallbackViewIndex) {
        // Ids 3, 4 and 5 come from the click listeners created in the constructor. The text
        // listeners' ids 1 and 2 go to onTextChanged instead.
        switch (_internalCallbackViewIndex) {
            case 3: {
                final Context activity = super.activity;
                if (activity != null) {
                    activity.startActivity(new Intent(activity, FindPasswordActivity.class));
                }
                break;
            }
            case 4: {
                final EmailSignInViewModel viewModel = super.viewModel;
                if (viewModel != null) {
                    EventPoster.postEvent(viewModel.signUpEvent);
                }
                break;
            }
            case 5: {
                final EmailSignInActivity activity = super.activity;
                if (activity != null) {
                    MyTracker.Login.INSTANCE.click_login_sign_up("guest>login", "guest/login");
                    // The three values are copied from the current activity into the extras
                    // from_activity, new_intent_type and path_for_ga of the sign-up intent.
                    final Class<?> fromActivity = (Class<?>) activity.getFromActivity();
                    final String newIntentType = (String) activity.getNewIntentType();
                    final MyTrackerAdjust.Path pathForGA = (MyTrackerAdjust.Path) activity.getPathForGa();
                    final Intent intent = new Intent(activity, EmailSignUpActivity.class)
                            .putExtra("from_activity", fromActivity)
                            .putExtra("new_intent_type", newIntentType).putExtra("path_for_ga", pathForGA);
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(int _internalCallbackViewIndex, CharSequence text) {
        // Ids 1 and 2 come from the email and password text listeners. Edits are dropped while no
        // view model is set.
        switch (_internalCallbackViewIndex) {
            case 1: {
                final EmailSignInViewModel viewModel = super.viewModel;
                if (viewModel != null) {
                    viewModel.email.onNext(text.toString());
                }
                break;
            }
            case 2: {
                final EmailSignInViewModel viewModel = super.viewModel;
                if (viewModel != null) {
                    viewModel.password.onNext(text.toString());
                }
                break;
            }
        }
    }
}
