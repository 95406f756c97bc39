/*
 * Binds a form's views to an EditProfileViewModel: LiveData values from the view model go into
 * three text inputs, their error displays, a title text, the save button's enabled state and a
 * loading view, and edits and clicks go back into the view model's subjects and signals. Changes
 * are tracked as bits in mDirtyFlags: each observed LiveData reports through onFieldChange, which
 * sets its bit, and executeBindings takes and clears those bits and refreshes only the views whose
 * masks match. Setting a view model sets a bit that every read mask contains, so all LiveData are
 * read and registered again. The five listener objects carry a number that onTextChanged and
 * onItemSelected use to choose which view model member to feed. An included layout binding is
 * invalidated, executed and given the lifecycle owner along with this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;
import com.valrevo.staypia.ui.view.LoadingView;
import com.valrevo.staypia.ui.view.MyProfileGenderSelectorView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

import app.model.Country;
import app.binding.TextInputBindingAdapter;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import app.binding.VisibilityBindingAdapter;

public final class EditProfileBinding3 extends EditProfileFragmentBinding implements TextChangeListener.TextChangeOwner, ItemClickListener.ItemClickOwner {

    /**
     * Layout inclusion table passed to mapBindings; it is filled once in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 12 to 23 of the bindings array, for views that carry an id but
     * receive no bound values in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // 24 is the length of the bindings array: slots 0 to 11 hold the root, the bound views and
        // the include, and slots 12 to 23 hold the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Under the view in slot 0, the view_mobile_number_input layout is included and its
        // binding is stored in slot 11.
        sIncludes.setIncludes(0, new String[] {"view_mobile_number_input"}, new int[] {11}, new int[] {R.layout.view_mobile_number_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_first_name_title, 13);
        sViewsWithIds.put(R.id.tv_last_name_title, 14);
        sViewsWithIds.put(R.id.tv_gender_title, 15);
        sViewsWithIds.put(R.id.ct_gender_selector, 16);
        sViewsWithIds.put(R.id.tv_nationality_title, 17);
        sViewsWithIds.put(R.id.tv_nationality_desc, 18);
        sViewsWithIds.put(R.id.tv_mobile_number_title, 19);
        sViewsWithIds.put(R.id.tv_email_title, 20);
        sViewsWithIds.put(R.id.tv_email_desc, 21);
        sViewsWithIds.put(R.id.guide_start, 22);
        sViewsWithIds.put(R.id.guide_end, 23);
    }
    // views
    public final LoadingView loadingView;
    // listeners
    public final app.ui.notifications.TextChangeListener mCallback2;
    /**
     * The listeners are created once in the constructor and attached only when bit 0x2000 is set.
     * The same objects therefore stay on the views across data changes.
     */
    public final app.ui.notifications.ItemClickListener mCallback5;
    public final app.ui.notifications.ItemClickListener mCallback3;
    public final app.ui.notifications.TextChangeListener mCallback1;
    public final app.ui.notifications.TextChangeListener mCallback4;
    /**
     * Bits 0x1 to 0x800 mark the twelve observed objects by local id 0 to 11 (bit = 1 << id),
     * 0x1000 marks a new view model and 0x2000 a full rebind. Every read and write of the field
     * happens under synchronized(this). The start value -1 sets every bit, and the constructor's
     * invalidateAll then replaces it with 0x2000.
     */
    public long mDirtyFlags = -1L;

    public EditProfileBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 24-slot array that the
        // private constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the super constructor
    private EditProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[9]
                , (MyProfileGenderSelectorView) bindings[16]
                , (EditProfileBindingBase) bindings[11]
                , (MaterialCardView) bindings[5]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[4]
                , (NonErrorPaddingTextInputLayout) bindings[7]
                , (NonErrorPaddingTextInputLayout) bindings[1]
                , (NonErrorPaddingTextInputLayout) bindings[3]
                , (AppCompatTextView) bindings[6]);
        final Guideline guideEnd = (Guideline) bindings[23];
        final Guideline guideStart = (Guideline) bindings[22];
        final AppCompatTextView textView = (AppCompatTextView) bindings[21];
        final AppCompatTextView textView2 = (AppCompatTextView) bindings[20];
        final AppCompatTextView textView3 = (AppCompatTextView) bindings[13];
        final AppCompatTextView textView4 = (AppCompatTextView) bindings[15];
        final AppCompatTextView textView5 = (AppCompatTextView) bindings[14];
        final AppCompatTextView textView6 = (AppCompatTextView) bindings[19];
        final AppCompatTextView textView7 = (AppCompatTextView) bindings[18];
        final AppCompatTextView textView8 = (AppCompatTextView) bindings[17];
        final AppCompatTextView textView9 = (AppCompatTextView) bindings[12];
        // Each view that this binding writes to has its tag set to null after it has been taken
        // from the bindings array.
        this.saveButton.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.includedBinding);
        this.profileCard.setTag(null);
        this.nicknameInput.setTag(null);
        this.birthInput.setTag(null);
        this.phoneInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The loading view is held as a field of this class, not of the base class.
        // executeBindings switches its visibility.
        this.loadingView = (LoadingView) bindings[10];
        this.loadingView.setTag(null);
        this.nicknameLayout.setTag(null);
        this.birthLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.notifications.TextChangeListener(this, 2);
        // The number given to each listener comes back as the flag in onItemSelected or
        // onTextChanged. 3 and 5 are click branches, and 1, 2 and 4 are text branches.
        mCallback5 = new app.ui.notifications.ItemClickListener(this, 5);
        mCallback3 = new app.ui.notifications.ItemClickListener(this, 3);
        mCallback1 = new app.ui.notifications.TextChangeListener(this, 1);
        mCallback4 = new app.ui.notifications.TextChangeListener(this, 4);
        // The constructor ends with a full invalidation, so the first executeBindings reads every
        // LiveData and attaches every listener.
        invalidateAll();
    }

    /**
     * Reports pending work when any own dirty bit is set or the included binding has pending work.
     * Only the read of the flags is locked; the check of the child is not.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x2000. Every read mask in executeBindings contains that bit, so this one bit
     * forces all reads, registrations, view writes and listener setup. The included binding is
     * invalidated too, and then a rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    // a field id of 0 stands for a change of the whole observed object
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration, and id
        // 8 is the included binding. Each case sets bit 1 << localFieldId, so id 6 sets 0x40.
        // Unknown ids return false and leave the flags as they were.
        switch (localFieldId) {
            case 0: {
                return onChangeValidLiveData((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeNicknameValidLiveData((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeFirstNameLiveData((LiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeNicknameLiveData((LiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeCanSaveLiveData((LiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeSelectedItemLiveData((LiveData<Country>) object, fieldId);
            }
            case 6: {
                return onChangeNicknameErrorLiveData((LiveData<Integer>) object, fieldId);
            }
            case 7: {
                return onChangeLastNameLiveData((LiveData<String>) object, fieldId);
            }
            case 8: {
                return onChangeIncludedBinding((app.databinding.EditProfileBindingBase) object, fieldId);
            }
            case 9: {
                return onChangeEmailValidLiveData((LiveData<Boolean>) object, fieldId);
            }
            case 10: {
                return onChangeNameErrorLiveData((LiveData<Integer>) object, fieldId);
            }
            case 11: {
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler below sets only its own bit and returns true for a change of the whole object.
     * Other field ids return false. The LiveData argument is never read here, because
     * executeBindings fetches the new value later.
     */
    private boolean onChangeValidLiveData(LiveData<Boolean> ValidLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNicknameValidLiveData(LiveData<Boolean> NicknameValidLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameLiveData(LiveData<String> FirstNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNicknameLiveData(LiveData<String> NicknameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanSaveLiveData(LiveData<Boolean> CanSaveLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedItemLiveData(LiveData<Country> SelectedItemLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNicknameErrorLiveData(LiveData<Integer> NicknameErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameLiveData(LiveData<String> LastNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 lies outside 0x3eff. A change reported by the included binding therefore reads no
     * LiveData and writes no view of this binding; it only reaches executeBindingsOn at the end of
     * executeBindings.
     */
    private boolean onChangeIncludedBinding(EditProfileBindingBase IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailValidLiveData(LiveData<Boolean> EmailValidLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameErrorLiveData(LiveData<Integer> NameErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock before any work starts. A change that
        // arrives during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works with one instance even
        // if setViewModel runs in the meantime.
        EditProfileViewModel viewModel = mViewModel;
        java.lang.String countryName = null;
        androidx.lifecycle.LiveData<app.model.Country> selectedItemLiveData = null;
        boolean canSaveValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> nicknameErrorLiveData = null;
        java.lang.String firstName = null;
        java.lang.String lastName = null;
        java.lang.Boolean emailValid = null;
        java.lang.Integer nameError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> validLiveData = null;
        java.lang.Integer nicknameError = null;
        java.lang.String nickname = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingState = null;
        java.lang.Boolean valid = null;
        boolean loadingVisible = false;
        java.lang.Boolean nicknameValid = null;
        androidx.lifecycle.LiveData<java.lang.String> firstNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> lastNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> nicknameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> emailValidLiveData = null;
        app.model.Country selectedItem = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> canSaveLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> nameErrorLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> nicknameValidLiveData = null;

        // 0x3eff is the union of all read masks. With only bit 0x100 set, the test fails and the
        // read section is skipped. Each inner mask is one LiveData bit plus 0x1000 and 0x2000; for
        // example, 0x3001 covers local id 0.
        if ((dirtyFlags & 0x3effL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                    // read viewModel.validLiveData
                    validLiveData = (viewModel != null) ? viewModel.getValidLiveData() : null;
                    // Registration ties this LiveData to local id 0, so its later changes arrive
                    // at case 0 of onFieldChange. A null view model gives a null LiveData and a
                    // null value.
                    updateLiveDataRegistration(0, validLiveData);
                    // read viewModel.validLiveData.value
                    valid = (validLiveData != null) ? validLiveData.getValue() : null;
            }
            // Both LiveData objects are read together because they feed one setErrorResource call. A
            // change in either one (bit 0x2 or 0x40) must refresh both arguments.
            if ((dirtyFlags & 0x3042L) != 0) {
                    // read viewModel.nicknameValidLiveData
                    nicknameValidLiveData = (viewModel != null) ? viewModel.getNicknameValidLiveData() : null;
                    // read viewModel.nicknameErrorLiveData
                    nicknameErrorLiveData = (viewModel != null) ? viewModel.getNicknameErrorLiveData() : null;
                    updateLiveDataRegistration(1, nicknameValidLiveData);
                    updateLiveDataRegistration(6, nicknameErrorLiveData);
                    // read viewModel.nicknameValidLiveData.value
                    nicknameValid = (nicknameValidLiveData != null) ? nicknameValidLiveData.getValue() : null;
                    // read viewModel.nicknameErrorLiveData.value
                    nicknameError = (nicknameErrorLiveData != null) ? nicknameErrorLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel.firstNameLiveData
                    firstNameLiveData = (viewModel != null) ? viewModel.getFirstNameLiveData() : null;
                    updateLiveDataRegistration(2, firstNameLiveData);
                    // read viewModel.firstNameLiveData.value
                    firstName = (firstNameLiveData != null) ? firstNameLiveData.getValue() : null;
            }
            // Local id 3 holds what getLocationLiveData returns, even though the local variables
            // are called nickname. Its value is written into nicknameInput.
            if ((dirtyFlags & 0x3008L) != 0) {
                    // read viewModel.locationLiveData (the e-mail the field saves through websiteSubject)
                    nicknameLiveData = (viewModel != null) ? viewModel.getLocationLiveData() : null;
                    updateLiveDataRegistration(3, nicknameLiveData);
                    // read viewModel.locationLiveData.value
                    nickname = (nicknameLiveData != null) ? nicknameLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // read viewModel.canSaveLiveData
                    canSaveLiveData = (viewModel != null) ? viewModel.getCanSaveLiveData() : null;
                    updateLiveDataRegistration(4, canSaveLiveData);
                    // read viewModel.canSaveLiveData.value
                    canSaveValue = ViewDataBinding.safeUnbox((canSaveLiveData != null) ? canSaveLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    // read viewModel.selectedItemLiveData
                    selectedItemLiveData = (viewModel != null) ? viewModel.getSelectedItemLiveData() : null;
                    updateLiveDataRegistration(5, selectedItemLiveData);
                    // read viewModel.selectedItemLiveData.value
                    selectedItem = (selectedItemLiveData != null) ? selectedItemLiveData.getValue() : null;

                    // If no Country is selected, countryName stays null and titleView is given
                    // null text.
                    if (selectedItem != null) {
                            // read viewModel.selectedItemLiveData.value.localizedName
                            countryName = selectedItem.getLocalizedName();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read viewModel.lastNameLiveData
                    lastNameLiveData = (viewModel != null) ? viewModel.getLastNameLiveData() : null;
                    // Local id 7 is lastNameLiveData. Its value is written into phoneInput below.
                    updateLiveDataRegistration(7, lastNameLiveData);
                    // read viewModel.lastNameLiveData.value
                    lastName = (lastNameLiveData != null) ? lastNameLiveData.getValue() : null;
            }
            // 0x3600 joins bits 0x200 and 0x400, because both values go into one setErrorResource
            // call.
            if ((dirtyFlags & 0x3600L) != 0) {
                    // read viewModel.emailValidLiveData
                    emailValidLiveData = (viewModel != null) ? viewModel.getEmailValidLiveData() : null;
                    // read viewModel.nameErrorLiveData
                    nameErrorLiveData = (viewModel != null) ? viewModel.getNameErrorLiveData() : null;
                    updateLiveDataRegistration(9, emailValidLiveData);
                    updateLiveDataRegistration(10, nameErrorLiveData);
                    // read viewModel.emailValidLiveData.value
                    emailValid = (emailValidLiveData != null) ? emailValidLiveData.getValue() : null;
                    // read viewModel.nameErrorLiveData.value
                    nameError = (nameErrorLiveData != null) ? nameErrorLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    // read viewModel.loadingState
                    loadingState = (viewModel != null) ? viewModel.getLoadingState() : null;
                    updateLiveDataRegistration(11, loadingState);
                    // read viewModel.loadingState.value
                    loadingVisible = ViewDataBinding.safeUnbox((loadingState != null) ? loadingState.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners are attached only on a full rebind: text watchers go on the three inputs
            // and click listeners go on the save button and the profile card. The numbers they
            // pass back are nicknameInput 4, birthInput 1, phoneInput 2, saveButton 5 and
            // profileCard 3.
            TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, mCallback4, null, null);
            TextViewBindingAdapter.setTextWatcher(this.birthInput, null, mCallback1, null, null);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, mCallback2, null, null);
            this.saveButton.setOnClickListener(mCallback5);
            this.profileCard.setOnClickListener(mCallback3);
        }
        // Loading visibility follows local id 11 and is refreshed only when its bit, a new view
        // model or a full rebind is present.
        if ((dirtyFlags & 0x3800L) != 0) {
            VisibilityBindingAdapter.setVisible(this.loadingView, loadingVisible);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.saveButton.setEnabled(canSaveValue);
        }
        if ((dirtyFlags & 0x3042L) != 0) {
            // phoneLayout shows the error of local ids 6 and 1. Both values are always taken from
            // the same read because they share the mask 0x3042.
            TextInputBindingAdapter.setErrorResource(this.phoneLayout, nicknameError, nicknameValid);
        }
        if ((dirtyFlags & 0x3600L) != 0) {
            // birthLayout gets its error resource from local id 10 and the flag from local id 9.
            TextInputBindingAdapter.setErrorResource(this.birthLayout, nameError, emailValid);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // nicknameLayout gets a fixed string resource as error text together with the value of
            // validLiveData. The string is looked up in the view's resources on every pass that
            // matches 0x3001.
            com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout view = this.nicknameLayout;
            TextInputBindingAdapter.setErrorText(view,
                    view.getResources().getString( R.string.edit_profile_please_enter_a_valid_email_address), valid);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches. A
            // value that came from the view's own watcher and returns through the view model
            // therefore does not start the watcher again.
            TextViewBindingAdapter.setText(this.birthInput, firstName);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, lastName);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameInput, nickname);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // titleView shows the localized name of the selected Country, or null when no Country
            // is selected.
            TextViewBindingAdapter.setText(this.titleView, countryName);
        }
        // The included binding runs its own pending bindings last, after this binding's views are
        // written, whatever bits were set.
        executeBindingsOn(this.includedBinding);
    }
    // callback impls
    @Override
    public final void onItemSelected(int flag) {
        // localize variables for thread safety
        // viewModel
        EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With a null view model, both clicks are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Flag 3 comes from the profileCard listener and posts getSubmitSignal() through
            // EventPoster. Flag 5 comes from saveButton: it first calls the MyTracker.MyPage
            // tracking method and then emits a new Object on refreshTrigger. Any other flag does
            // nothing.
            if((flag == 3)) {
                // read EventPoster.postEvent(viewModel.submitSignal)
                EventPoster.postEvent(viewModel.getSubmitSignal());
            }
            else if((flag == 5)) {
                // read MyTracker.MyPage.click_account_edit_profile_save()
                MyTracker.MyPage.INSTANCE.click_account_edit_profile_save();
                // read viewModel.refreshTrigger.emit(new Object())
                viewModel.getRefreshTrigger().onNext(new Object());
            }
        }
    }
    /**
     * Routes new text by flag: 2 (phoneInput) goes to lastNameSubject, 1 (birthInput) to
     * firstNameSubject and 4 (nicknameInput) to websiteSubject, each as a String. A null view
     * model drops the text, and other flags are ignored.
     */
    @Override
    public final void onTextChanged(int flag, java.lang.CharSequence value) {
        // localize variables for thread safety
        // viewModel
        EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if((flag) == (2)) {
                // read viewModel.lastNameSubject.emit(value.toString())
                viewModel.getLastNameSubject().onNext(value.toString());
            }
            else if((flag) == (1)) {
                // read viewModel.firstNameSubject.emit(value.toString())
                viewModel.getFirstNameSubject().onNext(value.toString());
            }
            else if((flag) == (4)) {
                // read viewModel.websiteSubject.emit(value.toString())
                viewModel.getWebsiteSubject().onNext(value.toString());
            }
        }
    }

    /**
     * Stores the model and sets bit 0x1000, which every read mask contains, so the next pass reads
     * and registers all eleven LiveData again from the new model. notifyPropertyChanged(58) tells
     * observers of this binding that variable 58 changed, and a rebind is then requested.
     */
    @Override
    public final void setViewModel(@Nullable EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Only id 58 is handled. Any other id returns false, so the caller can tell the variable was
     * not set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id of the viewModel variable
        if (58 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The owner is passed on to the included binding, so its LiveData observation follows the same
     * lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0: viewModel.validLiveData
        flag 1: viewModel.nicknameValidLiveData
        flag 2: viewModel.firstNameLiveData
        flag 3: viewModel.nicknameLiveData
        flag 4: viewModel.canSaveLiveData
        flag 5: viewModel.selectedItemLiveData
        flag 6: viewModel.nicknameErrorLiveData
        flag 7: viewModel.lastNameLiveData
        flag 8: includedBinding
        flag 9: viewModel.emailValidLiveData
        flag 10: viewModel.nameErrorLiveData
        flag 11: viewModel.loadingState
        flag 12: viewModel
        flag 13: null
    flag mapping end*/
}
