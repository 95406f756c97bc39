/*
 * Binds an email sign-up form to an EmailSignUpViewModel: text typed in the email and password
 * fields is pushed into the view-model, and four LiveData values drive the submit button's enabled
 * and loading states and the error texts of two input layouts. Setters and LiveData callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears the bits under
 * the lock, refreshes the LiveData observers and updates only the views whose masks match.
 * Listeners are attached once on a full invalidate and read the current view-model when they fire.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.TextInputBindingAdapter;
import app.ui.loading.LoadingButtonKt;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import ui.signup.email.EmailSignUpBackFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public final class EmailSignUpBinding7 extends EmailSignUpBinding6 implements ItemClickListener.ItemClickOwner, TextChangeListener.TextChangeOwner {
  /**
   * Views without binding expressions get slots 6 to 14 here; the root and the five bound views
   * take slots 0 to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.fl_scroll_view_container, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.tv_password_title, 9);
    sViewsWithIds.put(R.id.tv_confirm_password_title, 10);
    sViewsWithIds.put(R.id.guide_left, 11);
    sViewsWithIds.put(R.id.guide_right, 12);
    sViewsWithIds.put(R.id.guide_top, 13);
    sViewsWithIds.put(R.id.ct_event_blocking, 14);
  }
  @Nullable
  public final ItemClickListener mCallback3;
  @Nullable
  public final TextChangeListener mCallback2;
  @Nullable
  public final TextChangeListener mCallback1;

  public EmailSignUpBinding7(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // 15 is the size of the bindings array, one slot per view from 0 to 14; no included layouts
    // are passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private EmailSignUpBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LoadingButton) bindings[5] , (EventBlockingView) bindings[14] , (TextInputEditText) bindings[4] , (TextInputEditText) bindings[2] , (FrameLayout) bindings[7] , (NonErrorPaddingTextInputLayout) bindings[3] , (NonErrorPaddingTextInputLayout) bindings[1] , (MaterialToolbar) bindings[6] );
    // Bound views carry layout tags that mapBindings reads to find them; the tags are reset to
    // null once the views are found.
    this.emailInput.setTag(null);
    this.passwordLayout.setTag(null);
    this.emailLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.passwordInput.setTag(null);
    this.submitButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new ItemClickListener(this, 3);
    // Id 3 is the submit click. Ids 1 and 2 are the positions onTextChanged receives.
    mCallback2 = new TextChangeListener(this, 2);
    mCallback1 = new TextChangeListener(this, 1);
    // invalidateAll must run after the callbacks exist, since the first full bind attaches them to
    // the views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask tested in executeBindings, so it forces each block to run.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A non-null value of the wrong type makes either cast throw ClassCastException; any id other
    // than 2 and 19 returns false.
    if (2 == variableId) {
        setViewModel((EmailSignUpViewModel) variable);
    }
    else if (19 == variableId) {
        // the fragment variable is only type-checked, not stored
        EmailSignUpBackFragment fragment = (EmailSignUpBackFragment) variable;
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable EmailSignUpViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x10 is part of all four data masks, so a new view-model re-reads and re-observes every
        // LiveData on the next bind.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the first argument of each updateLiveDataRegistration call: 0 mismatch
    // error, 1 format error, 2 loading state, 3 verify state.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelPasswordMismatchError((LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelPasswordFormatError((LiveData) object, fieldId);
        case 2 :
            return onChangeViewModelLoadingState((LiveData) object, fieldId);
        case 3 :
            return onChangeViewModelVerifyState((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPasswordMismatchError(LiveData ViewModelPasswordMismatchError, int fieldId) {
    // Only fieldId 0, the id LiveData changes arrive with, sets the bit; a true result makes the
    // library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPasswordFormatError(LiveData ViewModelPasswordFormatError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(LiveData ViewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVerifyState(LiveData ViewModelVerifyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean viewModelPasswordMismatchErrorValue = null;
    boolean viewModelVerifyStateUnbox = false;
    Boolean viewModelPasswordFormatErrorValue = null;
    boolean viewModelLoadingStateUnbox = false;
    EmailSignUpViewModel viewModel = this.viewModel;
    LiveData viewModelPasswordMismatchError = null;
    LiveData viewModelPasswordFormatError = null;
    LiveData viewModelVerifyState = null;
    LiveData viewModelLoadingState = null;
    Boolean viewModelLoadingStateGetValue = null;
    Boolean viewModelVerifyStateGetValue = null;

    // 0x51 is mismatch error, view-model and invalidate-all. The value is read as a Boolean and
    // passed on as is, so null reaches the error adapter unchanged.
    if ((dirtyFlags & 0x51L) != 0) {

            if (viewModel != null) {
                // read viewModel.passwordMismatchError
                viewModelPasswordMismatchError = viewModel.passwordMismatchError;
            }
        updateLiveDataRegistration(0, viewModelPasswordMismatchError);

        if (viewModelPasswordMismatchError != null) {
            // read viewModel.passwordMismatchError.getValue()
            viewModelPasswordMismatchErrorValue = (Boolean) viewModelPasswordMismatchError.getValue();
        }
    }
    if ((dirtyFlags & 0x52L) != 0) {

            if (viewModel != null) {
                // read viewModel.passwordFormatError
                viewModelPasswordFormatError = viewModel.passwordFormatError;
            }
        updateLiveDataRegistration(1, viewModelPasswordFormatError);

        if (viewModelPasswordFormatError != null) {
            // read viewModel.passwordFormatError.getValue()
            viewModelPasswordFormatErrorValue = (Boolean) viewModelPasswordFormatError.getValue();
        }
    }
    // Example: verifyState changes and bit 0x8 is set, so only this block and the enable block
    // below run; the other three LiveData are neither re-read nor re-registered.
    if ((dirtyFlags & 0x58L) != 0) {

            if (viewModel != null) {
                // read viewModel.verifyState
                viewModelVerifyState = viewModel.verifyState;
            }
        updateLiveDataRegistration(3, viewModelVerifyState);

        if (viewModelVerifyState != null) {
            // read viewModel.verifyState.getValue()
            viewModelVerifyStateGetValue = (Boolean) viewModelVerifyState.getValue();
        }

        // read safeUnbox(viewModel.verifyState.getValue())
        viewModelVerifyStateUnbox = ViewDataBinding.safeUnbox(viewModelVerifyStateGetValue);
    }
    if ((dirtyFlags & 0x54L) != 0) {

            if (viewModel != null) {
                // read viewModel.loadingState
                viewModelLoadingState = viewModel.getLoadingState();
            }
        updateLiveDataRegistration(2, viewModelLoadingState);

        if (viewModelLoadingState != null) {
            // read viewModel.loadingState.getValue()
            viewModelLoadingStateGetValue = (Boolean) viewModelLoadingState.getValue();
        }

        // read safeUnbox(viewModel.loadingState.getValue())
        viewModelLoadingStateUnbox = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
    }
    if ((dirtyFlags & 0x58L) != 0) {

        LoadingButtonKt.setEnabled(this.submitButton, viewModelVerifyStateUnbox);
    }
    // One-time setup: the submit click goes to onItemSelected through mCallback3, the inset
    // animation is set up with frameContainer, and each field gets an on-text-changed watcher
    // whose position tells onTextChanged which view-model stream to feed.
    if ((dirtyFlags & 0x40L) != 0) {

        LoadingButtonKt.setClickListener(this.submitButton, mCallback3);
        LoadingButtonKt.setupInsetsAnimation(this.submitButton, this.frameContainer);
        TextViewBindingAdapter.setTextWatcher(this.emailInput, null, mCallback2, null, null);
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, mCallback1, null, null);
    }
    if ((dirtyFlags & 0x54L) != 0) {

        // The loading adapter gets blockingView as well as the button, so one flag drives both.
        LoadingButtonKt.setLoading(this.submitButton, this.blockingView, viewModelLoadingStateUnbox);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        NonErrorPaddingTextInputLayout layout = this.emailLayout;
        // The adapter gets the fixed message and the Boolean flag; what it shows for null or false
        // is decided inside setErrorText.
        TextInputBindingAdapter.setErrorText(layout,
                layout.getResources().getString(R.string.password_register_the_passwords_you_entered_do_not_match),
                viewModelPasswordMismatchErrorValue);
    }
    if ((dirtyFlags & 0x52L) != 0) {

        NonErrorPaddingTextInputLayout layout = this.passwordLayout;
        TextInputBindingAdapter.setErrorText(layout,
                layout.getResources()
                .getString(R.string.password_register_please_enter_8_20_characters_including_numbers_and_special_characters),
                viewModelPasswordFormatErrorValue);
    }
  }

  @Override
  public final void onItemSelected(int position) {
        boolean viewModelNotNull0 = false;
        EmailSignUpViewModel viewModel1 = null;
        // Only one click callback exists (id 3), so position is not checked; the confirmInput
        // event is posted only when a view-model is set.
        viewModelNotNull0 = (viewModel) != (null);
        if(viewModelNotNull0) {
            viewModel1 = viewModel;
            EventPoster.postEvent(viewModel1.confirmInput);
        }
  }
  @Override
  public final void onTextChanged(int position, CharSequence charSequence) {
        boolean viewModelNotNull0 = false;
        // Position 1 is the password field's watcher and 2 is the email field's; each sends the
        // new text as a String, and nothing is sent while the view-model is null.
        viewModelNotNull0 = ((position == 1))?(viewModel) != (null):false;
        if(viewModelNotNull0) {
            EmailSignUpViewModel viewModel1 = viewModel;
            viewModel1.passwordText.onNext(charSequence.toString());
        }
        boolean viewModelNotNull2 = ((position == 2))?(viewModel) != (null):false;
        if(viewModelNotNull2) {
            EmailSignUpViewModel viewModel3 = viewModel;
            viewModel3.emailText.onNext(charSequence.toString());
        }
  }
  @Override
  public final void refreshState() {
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.passwordMismatchError
      flag 1 (0x2L): viewModel.passwordFormatError
      flag 2 (0x4L): viewModel.loadingState
      flag 3 (0x8L): viewModel.verifyState
      flag 4 (0x10L): viewModel
      flag 6 (0x40L): invalidate all
  flag mapping end*/
}
