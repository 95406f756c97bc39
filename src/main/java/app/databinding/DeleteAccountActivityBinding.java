/*
 * Binds the account-deletion screen's views to a DeleteAccountViewModel. setViewModel or
 * setVariable stores the model and marks it dirty, and requestRebind later runs executeBindings,
 * which re-reads only the LiveData values whose dirty bits are set and pushes them into buttons,
 * text fields and helper text. Each LiveData is registered under a local field id from 0 to 4, and
 * when one emits, onFieldChange turns that id into a single dirty bit so the next pass touches
 * only the affected views. User input flows back through five click listeners, a text-change
 * listener on passwordInput and an inverse listener on emailInput that writes into passwordText.
 * mDirtyFlags is the shared state and is read and written only inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;
import app.binding.TextInputBindingAdapter;
import app.ui.loading.LoadingButtonKt;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public final class DeleteAccountActivityBinding extends DeleteAccountBinding implements ItemClickListener.ItemClickOwner, TextChangeListener.TextChangeOwner {

    /**
     * Maps the resource ids of views that carry no binding expression to their slots (10 to 26) in
     * the bindings array, so mapBindings can place them; slots 0 to 9 are found through their
     * layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.iv_sign_icon, 11);
        sViewsWithIds.put(R.id.tv_sign_name, 12);
        sViewsWithIds.put(R.id.tv_delete_question, 13);
        sViewsWithIds.put(R.id.rg_delete_type, 14);
        sViewsWithIds.put(R.id.rb_delete_type_1, 15);
        sViewsWithIds.put(R.id.rb_delete_type_2, 16);
        sViewsWithIds.put(R.id.rb_delete_type_3, 17);
        sViewsWithIds.put(R.id.rb_delete_type_4, 18);
        sViewsWithIds.put(R.id.rb_delete_type_5, 19);
        sViewsWithIds.put(R.id.cv_inquiry, 20);
        sViewsWithIds.put(R.id.tv_char_max, 21);
        sViewsWithIds.put(R.id.tv_char_slash, 22);
        sViewsWithIds.put(R.id.tv_delete_description, 23);
        sViewsWithIds.put(R.id.ll_verify_with_email, 24);
        sViewsWithIds.put(R.id.tv_password_title, 25);
        sViewsWithIds.put(R.id.ct_event_blocking, 26);
    }

    /**
     * Text input layout at slot 3, and the only target of the helper-text binding driven by
     * isPasswordLoginUser.
     */
    public final NonErrorPaddingTextInputLayout mboundView3;

    /**
     * Inverse half of a two-way text binding: it is attached to emailInput as that view's
     * text-attribute listener in executeBindings and copies the current text into
     * viewModel.passwordText. A null model or a null passwordText drops the value. Because
     * passwordText is registered as local field 3, the write makes it emit, which sets dirty bit 8
     * and sends the same text back to emailInput on the next pass.
     */
    public InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String onChange = ((TextView) emailInput).getText().toString();
            DeleteAccountViewModel viewModel = DeleteAccountActivityBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> passwordText = viewModel.passwordText;
                if (passwordText != null) {
                    passwordText.setValue(onChange);
                }
            }

        }
    };

    /**
     * Dirty bits: 1 isCheckedAgree, 2 isLoading, 4 passwordValid, 8 passwordText, 16
     * isPasswordLoginUser, 32 viewModel, 128 full refresh. The field starts at -1 (every bit set)
     * until the constructor's invalidateAll narrows it to 128; 0 means nothing is pending.
     */
    public long mDirtyFlags = -1L;
    /**
     * Text view at slot 2 that shows viewModel.passwordValid.
     */
    public final AppCompatTextView tvTitle;

    /**
     * mapBindings walks the inflated tree once and returns a 27-slot array of the views it found
     * by tag or by sViewsWithIds; the private constructor then casts each slot to its type.
     */
    public DeleteAccountActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, sViewsWithIds));
    }

    /**
     * The slot indices passed to super must follow the layout's tag numbering; a mismatch shows up
     * here as a ClassCastException or puts the wrong view behind a field.
     */
    private DeleteAccountActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LoadingButton) bindings[9],
                (LoadingButton) bindings[5],
                (LoadingButton) bindings[8],
                (LoadingButton) bindings[7],
                (LoadingButton) bindings[6],
                (EventBlockingView) bindings[26],
                (MaterialCardView) bindings[20],
                (AppCompatEditText) bindings[1],
                (TextInputEditText) bindings[4],
                (AppCompatImageView) bindings[11],
                (LinearLayoutCompat) bindings[24],
                (RadioGroup) bindings[14],
                (MaterialToolbar) bindings[10],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[12]);

        // Clears the binding tags that mapBindings used to locate these views, so the tags no
        // longer hold binding markers.
        this.firstButton.setTag((Object) null);
        this.secondButton.setTag((Object) null);
        this.thirdButton.setTag((Object) null);
        this.fourthButton.setTag((Object) null);
        this.fifthButton.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.tvTitle = (AppCompatTextView) bindings[2];
        this.tvTitle.setTag((Object) null);
        this.mboundView3 = (NonErrorPaddingTextInputLayout) bindings[3];
        this.mboundView3.setTag((Object) null);

        // Lets DataBindingUtil.getBinding on the root view return this instance later.
        view.setTag(R.id.dataBinding, this);

        // The second argument is the id that onItemSelected or onTextChanged receives, so each
        // id must match a case there. For example, 6 belongs to firstButton, not to a sixth
        // button.
        this.callback6 = new ItemClickListener(this, 6);
        this.callback2 = new ItemClickListener(this, 2);
        this.callback4 = new ItemClickListener(this, 4);
        this.callback3 = new ItemClickListener(this, 3);
        this.callback5 = new ItemClickListener(this, 5);
        // Id 1 reaches onTextChanged, which does not read it because callback1 is the only text
        // listener.
        this.callback1 = new TextChangeListener(this, 1);
        // Must run after the listeners exist, because the first executeBindings pass (bit 128)
        // attaches them to the buttons and text fields.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm1IsCheckedAgree((LiveData) object, fieldId);
            case 1:
                return this.onChangeVm1IsLoading((LiveData) object, fieldId);
            case 2:
                return this.onChangeVm1PasswordValid((LiveData) object, fieldId);
            case 3:
                return this.onChangeVm1PasswordText((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeVm1IsPasswordLoginUser((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange helper accepts only fieldId 0, the whole-value change a LiveData reports, and
     * records it as one dirty bit; this one sets bit 1, which re-enables or disables secondButton.
     */
    private boolean onChangeVm1IsCheckedAgree(LiveData<Boolean> vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 2 drives the five setLoading calls.
     */
    private boolean onChangeVm1IsLoading(LiveData<Boolean> vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 4 refreshes tvTitle.
     */
    private boolean onChangeVm1PasswordValid(LiveData<String> vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 8 refreshes the text of emailInput.
     */
    private boolean onChangeVm1PasswordText(MutableLiveData<String> vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 16 refreshes the helper text on mboundView3.
     */
    private boolean onChangeVm1IsPasswordLoginUser(LiveData<Boolean> vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            this.setViewModel((DeleteAccountViewModel) variable);
        } else if (1 == variableId) {
            DeleteAccountActivity activity = (DeleteAccountActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DeleteAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DeleteAccountViewModel viewModel = this.viewModel;

        boolean viewModelIsCheckedAgree = false;
        boolean viewModelIsLoading = false;
        String viewModelPasswordValid = null;
        String viewModelPasswordText = null;
        Boolean viewModelIsPasswordLoginUser = null;
        // 191 is the union of every value mask (1, 2, 4, 8, 16, 32 and 128), so all reads are
        // skipped when no value or model change is pending.
        if ((dirtyFlags & 191L) != 0) {
            if ((dirtyFlags & 161L) != 0) {
                {
                    // read vm.isCheckedAgree
                    LiveData<Boolean> vmIsCheckedAgree = null;
                    // read vm.isCheckedAgree.getValue()
                    if (viewModel != null) {
                        vmIsCheckedAgree = viewModel.isCheckedAgree;
                    }
                    // Registering on every pass moves the observer to the current model's LiveData
                    // and off the previous one; a null LiveData just removes the registration for
                    // slot 0.
                    this.updateLiveDataRegistration(0, vmIsCheckedAgree);

                    // safeUnbox turns a null model, LiveData or value into false, so secondButton
                    // starts disabled until the model reports true.
                    viewModelIsCheckedAgree = ViewDataBinding.safeUnbox(vmIsCheckedAgree != null ? vmIsCheckedAgree.getValue() : null);
                }
            }
            if ((dirtyFlags & 162L) != 0) {
                {
                    // read vm.isLoading
                    LiveData<Boolean> vmIsLoading = null;
                    // read vm.isLoading.getValue()
                    if (viewModel != null) {
                        vmIsLoading = viewModel.isLoading;
                    }
                    this.updateLiveDataRegistration(1, vmIsLoading);

                    viewModelIsLoading = ViewDataBinding.safeUnbox(vmIsLoading != null ? vmIsLoading.getValue() : null);
                }
            }
            if ((dirtyFlags & 164L) != 0) {
                {
                    // read vm.passwordValid
                    LiveData<String> vmPasswordValid = null;
                    // read vm.passwordValid.getValue()
                    if (viewModel != null) {
                        vmPasswordValid = viewModel.passwordValid;
                    }
                    this.updateLiveDataRegistration(2, vmPasswordValid);

                    if (vmPasswordValid != null) {
                        viewModelPasswordValid = vmPasswordValid.getValue();
                    }
                }
            }
            if ((dirtyFlags & 168L) != 0) {
                {
                    // read vm.passwordText
                    MutableLiveData<String> vm = null;
                    // read vm.passwordText.getValue()
                    if (viewModel != null) {
                        vm = viewModel.passwordText;
                    }
                    this.updateLiveDataRegistration(3, vm);

                    if (vm != null) {
                        viewModelPasswordText = vm.getValue();
                    }
                }
            }
            if ((dirtyFlags & 176L) != 0) {
                {
                    // read vm.isPasswordLoginUser
                    LiveData<Boolean> vmIsPasswordLoginUser = null;
                    // read vm.isPasswordLoginUser.getValue()
                    if (viewModel != null) {
                        vmIsPasswordLoginUser = viewModel.isPasswordLoginUser;
                    }
                    this.updateLiveDataRegistration(4, vmIsPasswordLoginUser);

                    // Left boxed, so a null value reaches showHelperText as null instead of being
                    // turned into false.
                    viewModelIsPasswordLoginUser = vmIsPasswordLoginUser != null ? vmIsPasswordLoginUser.getValue() : null;
                }
            }
        }

        // Bit 128 is set only by invalidateAll, so the listeners are wired once per full refresh,
        // not on every value change.
        if ((dirtyFlags & 128L) != 0) {
            LoadingButtonKt.setClickListener(this.firstButton, this.callback6);
            LoadingButtonKt.setClickListener(this.secondButton, this.callback2);
            LoadingButtonKt.setClickListener(this.thirdButton, this.callback5);
            LoadingButtonKt.setClickListener(this.fourthButton, this.callback4);
            LoadingButtonKt.setClickListener(this.fifthButton, this.callback3);
            // emailInput gets only the inverse listener, while passwordInput gets only the
            // on-change callback, which forwards each edit to enteredPassword.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, this.callback1, null, null);
        }
        // The same loading flag and blockingView go to all five buttons, so they change state
        // together.
        if ((dirtyFlags & 162L) != 0) {
            LoadingButtonKt.setLoading(this.firstButton, blockingView, viewModelIsLoading);
            LoadingButtonKt.setLoading(this.secondButton, blockingView, viewModelIsLoading);
            LoadingButtonKt.setLoading(this.thirdButton, blockingView, viewModelIsLoading);
            LoadingButtonKt.setLoading(this.fourthButton, blockingView, viewModelIsLoading);
            LoadingButtonKt.setLoading(this.fifthButton, blockingView, viewModelIsLoading);
        }
        if ((dirtyFlags & 161L) != 0) {
            LoadingButtonKt.setEnabled(this.secondButton, viewModelIsCheckedAgree);
        }
        if ((dirtyFlags & 168L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which ends the round trip through passwordAttrChanged after one pass.
            TextViewBindingAdapter.setText(this.emailInput, viewModelPasswordText);
        }
        if ((dirtyFlags & 164L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelPasswordValid);
        }
        if ((dirtyFlags & 176L) != 0) {
            // The message string is read from resources on every pass where bit 16, 32 or 128 is
            // set and is passed together with the boxed flag.
            TextInputBindingAdapter.showHelperText(this.mboundView3, this.mboundView3.getResources().getString(R.string.delete_account_please_enter_8_20_characters_including_numbers_and_special_characters), viewModelIsPasswordLoginUser);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onTextChanged(int callbackArg_0, CharSequence callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DeleteAccountViewModel viewModel = this.viewModel;

        // With no model the edit is dropped. The id argument is not read because callback1 is the
        // only text listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.enteredPassword.onNext(callbackArg_1.toString());
        }
    }

    /**
     * Dispatches a click by the id fixed in the constructor: 6 is firstButton, 2 secondButton, 5
     * thirdButton, 4 fourthButton and 3 fifthButton, each going to the matching click field on the
     * model. An id without a case, or a null model, does nothing.
     */
    @Override
    public final void onItemSelected(int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel
        DeleteAccountViewModel viewModel = this.viewModel;

        switch (callbackArg_0) {
            case 6:
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    BindingAdapters.trigger(viewModel.firstButtonClick);
                }
                break;
            case 2:
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    BindingAdapters.trigger(viewModel.secondButtonClick);
                }
                break;
            case 5:
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    BindingAdapters.trigger(viewModel.thirdButtonClick);
                }
                break;
            case 4:
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {


                    BindingAdapters.trigger(viewModel.fourthButtonClick);
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    BindingAdapters.trigger(viewModel.fifthButtonClick);
                }
                break;
        }
    }

    @Override
    public final void bindHost() {}


    /**
     * Created in the constructor and never replaced, so each full refresh attaches the same
     * listener objects again.
     */
    public final ItemClickListener callback6;
    public final ItemClickListener callback2;
    public final ItemClickListener callback4;
    public final ItemClickListener callback3;
    public final ItemClickListener callback5;
    public final TextChangeListener callback1;

}
