/*
 * Binds the email sign-up screen to its view model. Error and loading LiveData from the model
 * drive the email field's error and the submit button, while typed email text is pushed to the
 * model and button clicks come back through this binding. Each change sets a bit in dirtyFlags (1
 * error code, 2 email error, 4 password error, 8 loading, 16 view model, 64 full rebind) and
 * schedules a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose masks they hit, registering the LiveData as fields 0 to 3 that report back
 * through onFieldChange.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import ui.signup.email.EmailSignUpFragment;
import app.ui.loading.LoadingButtonKt;
import app.binding.TextInputBindingAdapter;

public final class EmailSignUpBinding2 extends EmailSignUpBinding implements TextChangeListener.TextChangeOwner, ItemClickListener.ItemClickOwner {
    /**
     * Views with no binding expressions are found by id and placed in slots 4 to 10. Slots 0 to 3
     * hold the root, the email layout, the email field and the button, whose tags the constructor
     * later clears.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Click callback with id 2, installed on the loading button during a full rebind.
     */
    public final ItemClickListener mCallback2;
    /**
     * Text callback with id 1, installed as the email field's text watcher during a full rebind.
     */
    public final TextChangeListener mCallback1;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.fl_scroll_view_container, 5);
        viewIdMap.put(R.id.tv_title, 6);
        viewIdMap.put(R.id.tv_email_title, 7);
        viewIdMap.put(R.id.guide_start, 8);
        viewIdMap.put(R.id.guide_end, 9);
        viewIdMap.put(R.id.ct_event_blocking, 10);
    }

    private static Object[] childrenOf(DataBindingComponent dataBindingComponent, View view) {
        // Eleven slots cover the bound views 0 to 3 and the mapped ids 4 to 10.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIdMap);
    }

    public EmailSignUpBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, childrenOf(dataBindingComponent, view));
    }

    // The child views are looked up once and passed on to the base constructor.
    private EmailSignUpBinding2(DataBindingComponent dataBindingComponent, View view, Object[] children) {
        super(dataBindingComponent, view,
            (LoadingButton) children[3],
            (EventBlockingView) children[10],
            (TextInputEditText) children[2],
            (FrameLayout) children[5],
            (NonErrorPaddingTextInputLayout) children[1],
            (MaterialToolbar) children[4]);
        // All bits are set for now; invalidateAll at the end of the constructor replaces this with
        // the full-rebind bit 64.
        this.dirtyFlags = -1;
        this.loadingButton.setTag(null);
        this.etEmail.setTag(null);
        ((ConstraintLayout) children[0]).setTag(null);
        this.tilEmail.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both callbacks are created before invalidateAll, so the full rebind it schedules has
        // them ready to install.
        this.mCallback1 = new TextChangeListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 2 sets the view model and id 19 is accepted; any other id returns false, which tells
        // the caller the variable is not part of this layout.
        if (2 == i) {
            setViewModel((EmailSignUpViewModel) obj);
        } else if (19 != i) {
            return false;
        } else {
            EmailSignUpFragment emailSignUpFragment = (EmailSignUpFragment) obj;
        }
        return true;
    }

    @Override
    public final void setViewModel(EmailSignUpViewModel emailSignUpViewModel) {
        this.viewModel = emailSignUpViewModel;
        synchronized (this) {
            // Bit 16 is in every read mask (83, 84 and 88), so a new view model makes the next
            // pass re-read and re-register all four LiveData.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void clearErrors() {}

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // These field ids match the registrations in executeBindings: 0 error code, 1 email error,
        // 2 password error, 3 loading.
        switch (i) {
            case 0:
                return onChangeViewModelErrorCodeState((LiveData) obj, i2);
            case 1:
                return onChangeViewModelEmailErrorState((LiveData) obj, i2);
            case 2:
                return onChangeViewModelPasswordErrorState((LiveData) obj, i2);
            case 3:
                return onChangeViewModelLoadingState((LiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelErrorCodeState(LiveData<Integer> liveData, int i) {
        // Only field id 0, a change of the whole LiveData value, counts; returning true lets the
        // base class schedule a rebind. The three handlers below follow the same rule.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmailErrorState(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordErrorState(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingState(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void onTextChanged(int i, CharSequence charSequence) {
        EmailSignUpViewModel emailSignUpViewModel = this.viewModel;
        if (emailSignUpViewModel != null) {
            // Each text change sends the field's full text to the model's email stream; when there
            // is no model yet, the text is dropped.
            emailSignUpViewModel.emailInput.onNext(charSequence.toString());
        }
    }

    @Override
    public final void onItemSelected(int i) {
        EmailSignUpViewModel emailSignUpViewModel = this.viewModel;
        if (emailSignUpViewModel != null) {
            BindingAdapters.setInputText(emailSignUpViewModel.passwordInput);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        Integer num;
        Boolean bool;
        boolean z;
        LiveData liveData;
        LiveData liveData2;
        LiveData liveData3;
        boolean z3;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailSignUpViewModel emailSignUpViewModel = this.viewModel;
        num = null;
        z = false;
        z3 = false;
        // 95 is the union of the masks 83, 84 and 88 used below.
        if ((j & 95) != 0) {
            // 83 means full rebind, view model, email error or error code. For example, if only
            // the error code changes, j is 1, so this branch re-reads both error values while the
            // 84 and 88 branches are skipped and the button keeps its state.
            if ((j & 83) != 0) {
                if (emailSignUpViewModel != null) {
                    liveData2 = emailSignUpViewModel.errorCodeState;
                    liveData3 = emailSignUpViewModel.emailErrorState;
                } else {
                    liveData3 = null;
                    liveData2 = null;
                }
                // Re-registering on each pass moves the observation to the current model's
                // LiveData, and a null model drops it.
                updateLiveDataRegistration(0, liveData2);
                updateLiveDataRegistration(1, liveData3);
                num = liveData2 != null ? (Integer) liveData2.getValue() : null;
                bool = (Boolean) (liveData3 != null ? liveData3.getValue() : null);
            } else {
                bool = null;
            }
            if ((j & 84) != 0) {
                if (emailSignUpViewModel != null) {
                    liveData = emailSignUpViewModel.passwordErrorState;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // safeUnbox turns a missing or null value into false.
                z3 = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((j & 88) != 0) {
                if (emailSignUpViewModel != null) {
                    liveData = emailSignUpViewModel.getLoadingState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                z = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
        } else {
            bool = null;
        }
        if ((84 & j) != 0) {
            // This guard uses the same mask as the read above, so the default false in z3 is never
            // applied without a fresh read.
            LoadingButtonKt.setEnabled(this.loadingButton, z3);
        }
        if ((64 & j) != 0) {
            // Listeners and the insets animation are installed only on a full rebind, which comes
            // from the constructor or a later invalidateAll.
            LoadingButtonKt.setClickListener(this.loadingButton, this.mCallback2);
            LoadingButtonKt.setupInsetsAnimation(this.loadingButton, this.flContainer);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, this.mCallback1, null, null);
        }
        if ((j & 88) != 0) {
            // The loading flag goes to both the button and the event blocking view.
            LoadingButtonKt.setLoading(this.loadingButton, this.eventBlockingView, z);
        }
        if ((j & 83) != 0) {
            // The email layout's error takes both the error code and the email error flag, since
            // the two share mask 83.
            TextInputBindingAdapter.setErrorResource(this.tilEmail, num, bool);
        }
    }
}
