/*
 * Binds the find-password screen to FindPasswordViewModel. It observes three LiveData values:
 * email error, loading and button enabled. These drive the email field's error text and the submit
 * button. A click callback and a text callback feed user actions back to the view model. Observers
 * and setters only set bits in dirtyFlags and request a rebind; executeBindings takes and clears
 * them under the lock and updates only the affected views. The submit click listener, inset
 * animation and text watcher are attached only on a full invalidation, which the constructor
 * triggers once.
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

import app.account.password.SendCodeFragment;
import app.binding.TextInputBindingAdapter;
import app.ui.loading.LoadingButtonKt;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public final class FindPasswordBinding4 extends FindPasswordBinding3 implements ItemClickListener.ItemClickOwner, TextChangeListener.TextChangeOwner {

    /**
     * Bits: 1 emailError, 2 isLoading, 4 isButtonEnabled, 16 viewModel, 32 full invalidation;
     * guarded by synchronizing on this.
     */
    public long dirtyFlags;
    /**
     * Built with id 2, but onItemSelected ignores the id.
     */
    public final ItemClickListener mCallback11;
    /**
     * Built with id 1; onTextChanged forwards each change to the view model's emailText.
     */
    public final TextChangeListener mCallback12;
    /**
     * Maps layout ids to slots 4 to 11; slots 4, 5 and 11 reach the superclass as the toolbar,
     * scroll container and event blocker.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.fl_scroll_view_container, 5);
        viewIds.put(R.id.tv_title, 6);
        viewIds.put(R.id.tv_subtitle, 7);
        viewIds.put(R.id.tv_email_title, 8);
        viewIds.put(R.id.guide_start, 9);
        viewIds.put(R.id.guide_end, 10);
        viewIds.put(R.id.ct_event_blocking, 11);
    }

    public FindPasswordBinding4(DataBindingComponent bindingComponent, View view) {
        // 12 slots, one past the highest slot 11 in viewIds.
        this(bindingComponent, view, bindViews(bindingComponent, view, 12));
    }

    private FindPasswordBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LoadingButton) bindings[3],
                (EventBlockingView) bindings[11],
                (TextInputEditText) bindings[2],
                (FrameLayout) bindings[5],
                (NonErrorPaddingTextInputLayout) bindings[1],
                (MaterialToolbar) bindings[4]);
        // All bits are set during wiring; invalidateAll below leaves only bit 32.
        this.dirtyFlags = -1L;
        LoadingButton loadingButton = this.submitButton;
        loadingButton.setTag((Object) null);
        TextInputEditText textInputEditText = this.emailInput;
        textInputEditText.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        NonErrorPaddingTextInputLayout inputLayout = this.inputLayout;
        inputLayout.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding for lookup by the data
        // binding library.
        view.setTag(R.id.dataBinding, this);
        this.mCallback11 = new ItemClickListener(this, 2);
        this.mCallback12 = new TextChangeListener(this, 1);
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View view, int i4) {
        return ViewDataBinding.mapBindings(bindingComponent, view, i4, null, viewIds);
    }

    @Override
    public final void executeOnBindings() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FindPasswordViewModel viewModel = this.viewModel;
        Boolean emailError;
        boolean loading;
        boolean buttonEnabled;
        // 55 is 1 + 2 + 4 + 16 + 32, every LiveData bit plus a view-model swap or full
        // invalidation.
        if ((55 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData liveData = viewModel != null ? viewModel.emailError : null;
                updateLiveDataRegistration(0, liveData);
                // emailError stays a nullable Boolean and reaches setErrorText as-is; the other
                // two values are unboxed to false when null.
                emailError = liveData != null ? (Boolean) liveData.getValue() : null;
            } else {
                emailError = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData liveData2 = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(1, liveData2);
                loading = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData liveData3 = viewModel != null ? viewModel.isButtonEnabled : null;
                updateLiveDataRegistration(2, liveData3);
                buttonEnabled = ViewDataBinding.safeUnbox(liveData3 != null ? (Boolean) liveData3.getValue() : null);
            } else {
                buttonEnabled = false;
            }
        } else {
            emailError = null;
            loading = false;
            buttonEnabled = false;
        }
        if ((dirtyFlags & 52) != 0) {
            LoadingButtonKt.setEnabled(this.submitButton, buttonEnabled);
        }
        // Only bit 32 attaches listeners, so setViewModel (bit 16) leaves them in place; both
        // callbacks read this.viewModel when invoked.
        if ((dirtyFlags & 32) != 0) {
            LoadingButtonKt.setClickListener(this.submitButton, this.mCallback11);
            // The container is the FrameLayout from slot 5.
            LoadingButtonKt.setupInsetsAnimation(this.submitButton, this.container);
            // mCallback12 fills the on-text-changed slot of the androidx text-watcher adapter; the
            // before, after and inverse slots are null.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, this.mCallback12, null, null);
        }
        if ((dirtyFlags & 50) != 0) {
            // The loading flag is applied to both the button and the event blocker.
            LoadingButtonKt.setLoading(this.submitButton, this.eventBlocker, loading);
        }
        if ((dirtyFlags & 49) != 0) {
            NonErrorPaddingTextInputLayout nonErrorPaddingTextInputLayout = this.inputLayout;
            TextInputBindingAdapter.setErrorText(nonErrorPaddingTextInputLayout, nonErrorPaddingTextInputLayout.getResources().getString(R.string.send_code_please_enter_a_valid_email_address), emailError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask tested, so the next rebind reads and applies everything.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i4, Object obj, int i8) {
        switch (i4) {
            case 0:
                return onChangeViewModelEmailError((LiveData) obj, i8);
            case 1:
                // Handles slot 1, the isLoading registration.
                return onChangeViewModelHasFontLoading((LiveData) obj, i8);
            case 2:
                return onChangeViewModelIsButtonEnabled((LiveData) obj, i8);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEmailError(LiveData liveData, int i4) {
        // Only field id 0 marks a change; other ids report nothing to rebind.
        if (i4 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelHasFontLoading(LiveData liveData, int i4) {
        if (i4 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsButtonEnabled(LiveData liveData, int i4) {
        if (i4 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i4, Object obj) {
        if (19 == i4) {
            SendCodeFragment sendCodeFragment = (SendCodeFragment) obj;
        } else if (58 != i4) {
            return false;
        } else {
            setViewModel((FindPasswordViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(FindPasswordViewModel findPasswordViewModel) {
        this.viewModel = findPasswordViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        // 58 is the id setVariable maps to this view model.
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void onItemSelected(int i4) {
        FindPasswordViewModel findPasswordViewModel = this.viewModel;
        // Any click posts the view model's sendCodeEvent through EventPoster; nothing happens
        // without a view model.
        if ((findPasswordViewModel != null ? 1 : 0) != 0) {
            EventPoster.postEvent(findPasswordViewModel.sendCodeEvent);
        }
    }

    @Override
    public final void onTextChanged(int i4, CharSequence charSequence) {
        FindPasswordViewModel findPasswordViewModel = this.viewModel;
        if ((findPasswordViewModel != null ? 1 : 0) != 0) {
            // Each text change is converted to a String and pushed to emailText; changes are
            // dropped while no view model is set.
            findPasswordViewModel.emailText.onNext(charSequence.toString());
        }
    }
}
