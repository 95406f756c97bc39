/*
 * Binds the email sign-up screen's views to two view models. It observes five LiveData values on
 * the sign-up view model. These drive the sign-up button's enabled state, two checkboxes, a
 * checked text and a title. Seven click callbacks route back into the view models. Setters and
 * LiveData observers only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose bits were set. Click
 * listeners are attached only on a full invalidation, which the constructor triggers once.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.util.ClickHelper;
import app.model.Country;
import app.ui.notifications.ItemClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.account.signup.fragments.EmailSignUpPolicyAgreementViewModel;

import ui.signup.email.PolicyAgreementFragment;

public final class EmailSignUpBinding4 extends EmailSignUpBinding3 implements ItemClickListener.ItemClickOwner {

    /**
     * Pending-change bitmask, guarded by synchronizing on this: 1 confirmValidState, 2 mediator, 4
     * emailValidState, 8 termsListState, 16 passwordValidState, 32 viewModel, 128 policyViewModel,
     * 256 full invalidation.
     */
    public long dirtyFlags;
    /**
     * Each callback is built with an id from 1 to 7 that onItemSelected switches on to pick the
     * view-model action.
     */
    public final ItemClickListener mCallback1;
    public final ItemClickListener mCallback2;
    public final ItemClickListener mCallback3;
    public final ItemClickListener mCallback4;
    public final ItemClickListener mCallback5;
    public final ItemClickListener mCallback6;
    public final ItemClickListener mCallback7;
    /**
     * Maps layout ids to slots 10 to 20 of the array that mapBindings fills; of these, the
     * constructor passes slots 10, 12 and 18 to the superclass.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 10);
        viewIds.put(R.id.tv_title, 11);
        viewIds.put(R.id.tv_check_national_title, 12);
        viewIds.put(R.id.tv_check_national_desc_1_prefix, 13);
        viewIds.put(R.id.tv_check_national_desc_1, 14);
        viewIds.put(R.id.tv_check_national_desc_2_prefix, 15);
        viewIds.put(R.id.tv_check_national_desc_2, 16);
        viewIds.put(R.id.v_border, 17);
        viewIds.put(R.id.tv_term_title, 18);
        viewIds.put(R.id.guide_start, 19);
        viewIds.put(R.id.guide_end, 20);
    }

    public EmailSignUpBinding4(DataBindingComponent bindingComponent, View view) {
        // 21 is the array size, one past the highest slot (20) used in viewIds.
        this(bindingComponent, view, bindViews(bindingComponent, view, 21));
    }

    private EmailSignUpBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (MaterialButton) bindings[9],
                (CheckedTextView) bindings[4],
                (AppCompatCheckBox) bindings[5],
                (AppCompatCheckBox) bindings[7],
                (MaterialCardView) bindings[1],
                (MaterialCardView) bindings[3],
                (MaterialToolbar) bindings[10],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[18]);
        // All bits are set while the views are wired up; invalidateAll at the end replaces this
        // with just bit 256.
        this.dirtyFlags = -1L;
        MaterialButton materialButton = this.signUpButton;
        materialButton.setTag((Object) null);
        CheckedTextView checkedTextView = this.checkedText;
        checkedTextView.setTag((Object) null);
        AppCompatCheckBox appCompatCheckBox = this.firstCheckBox;
        appCompatCheckBox.setTag((Object) null);
        AppCompatCheckBox appCompatCheckBox2 = this.secondCheckBox;
        appCompatCheckBox2.setTag((Object) null);
        MaterialCardView materialCardView = this.firstCard;
        materialCardView.setTag((Object) null);
        MaterialCardView materialCardView2 = this.secondCard;
        materialCardView2.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        AppCompatTextView appCompatTextView = this.titleText;
        appCompatTextView.setTag((Object) null);
        AppCompatTextView appCompatTextView2 = this.emailText;
        appCompatTextView2.setTag((Object) null);
        AppCompatTextView appCompatTextView3 = this.passwordText;
        appCompatTextView3.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks it up from the view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback6 = new ItemClickListener(this, 6);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback7 = new ItemClickListener(this, 7);
        // Leaves only bit 256 pending, so the first executeBindings reads every LiveData and
        // attaches all seven click listeners.
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View view, int i18) {
        return ViewDataBinding.mapBindings(bindingComponent, view, i18, null, viewIds);
    }

    @Override
    public final void setPolicyViewModel(EmailSignUpPolicyAgreementViewModel emailSignUpPolicyAgreementViewModel) {
        this.policyViewModel = emailSignUpPolicyAgreementViewModel;
        synchronized (this) {
            // No mask tested in executeBindings contains 128, so this rebind changes no views; the
            // policy view model is only read when a click with id 1 arrives.
            this.dirtyFlags |= 128L;
        }
        // 58 is the same id that setVariable maps to this variable.
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeOnBindings() {
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask in executeBindings includes 0x100, so this one
            // bit makes every read and every view update run.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EmailSignUpViewModel viewModel = this.viewModel;
        boolean confirmValid;
        boolean nextEnabled;
        boolean emailValid;
        String countryName;
        boolean passwordValid;
        // 0x13f covers bits 1, 2, 4, 8, 16, 32 and 256: every LiveData bit plus a view-model swap
        // or full invalidation.
        if ((0x13fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x121L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.confirmValidState : null;
                // Re-registers slot 0 so a later value change calls onFieldChange with id 0; with
                // no view model the LiveData is null and any earlier observer is dropped.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value into false.
                confirmValid = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                confirmValid = false;
            }
            if ((dirtyFlags & 0x122L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.mediator : null;
                updateLiveDataRegistration(1, liveData);
                nextEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                nextEnabled = false;
            }
            if ((dirtyFlags & 0x124L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.emailValidState : null;
                updateLiveDataRegistration(2, liveData);
                emailValid = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                emailValid = false;
            }
            if ((dirtyFlags & 0x128L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.termsListState : null;
                updateLiveDataRegistration(3, liveData);
                // termsListState is read as a Country; the title gets its localized name, or null
                // when the view model, LiveData or value is missing.
                Country country = liveData != null ? (Country) liveData.getValue() : null;
                countryName = country != null ? country.getLocalizedName() : null;
            } else {
                countryName = null;
            }
            if ((dirtyFlags & 0x130L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.passwordValidState : null;
                updateLiveDataRegistration(4, liveData);
                passwordValid = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                passwordValid = false;
            }
        } else {
            passwordValid = false;
            confirmValid = false;
            countryName = null;
            nextEnabled = false;
            emailValid = false;
        }
        if ((0x122L & dirtyFlags) != 0L) {
            this.signUpButton.setEnabled(nextEnabled);
        }
        // Only bit 256 reattaches listeners, so setViewModel (bit 32) leaves them in place; the
        // callbacks read the view-model fields at click time.
        if ((0x100L & dirtyFlags) != 0L) {
            // Ids by view: firstCard 1, secondCard 2, firstCheckBox 3, emailText 4, secondCheckBox
            // 5, passwordText 6, signUpButton 7.
            ClickHelper.setClickListener(this.signUpButton, 0L, this.mCallback7);
            this.firstCheckBox.setOnClickListener(this.mCallback3);
            this.secondCheckBox.setOnClickListener(this.mCallback5);
            this.firstCard.setOnClickListener(this.mCallback1);
            this.secondCard.setOnClickListener(this.mCallback2);
            this.emailText.setOnClickListener(this.mCallback4);
            this.passwordText.setOnClickListener(this.mCallback6);
        }
        if ((0x124L & dirtyFlags) != 0L) {
            this.checkedText.setChecked(emailValid);
        }
        if ((0x130L & dirtyFlags) != 0L) {
            // The first checkbox mirrors passwordValidState and the second mirrors
            // confirmValidState; the androidx adapter sets the checked state only when it differs.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, passwordValid);
        }
        if ((0x121L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, confirmValid);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, countryName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value held while the
            // constructor runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i18) {
        switch (i) {
            case 0:
                return onChangeViewModelConfirmValidState((LiveData) obj, i18);
            case 1:
                return onChangeViewModelMediator((LiveData) obj, i18);
            case 2:
                return onChangeViewModelEmailValidState((LiveData) obj, i18);
            case 3:
                return onChangeViewModelTermsListState((LiveData) obj, i18);
            case 4:
                return onChangeViewModelPasswordValidState((LiveData) obj, i18);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelConfirmValidState(LiveData liveData, int i) {
        // Only field id 0 marks a change; other ids return false, so the library requests no
        // rebind for them.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMediator(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds the nextEnabled read and the sign-up button's enabled state.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelEmailValidState(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 feeds the checked text's checked state.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTermsListState(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 feeds the title text.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordValidState(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 feeds the first checkbox's checked state.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (2 == i) {
            setViewModel((EmailSignUpViewModel) obj);
        } else if (19 == i) {
            PolicyAgreementFragment policyAgreementFragment = (PolicyAgreementFragment) obj;
        } else if (58 != i) {
            return false;
        } else {
            setPolicyViewModel((EmailSignUpPolicyAgreementViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(EmailSignUpViewModel emailSignUpViewModel) {
        this.viewModel = emailSignUpViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        // 2 is the id setVariable maps to this view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemSelected(int i) {
        switch (i) {
            case 1:
                EmailSignUpPolicyAgreementViewModel emailSignUpPolicyAgreementViewModel = this.policyViewModel;
                if ((emailSignUpPolicyAgreementViewModel != null ? 1 : 0) != 0) {
                    // Id 1 (first card) passes the policy view model's text input to
                    // EventPoster.postEvent.
                    EventPoster.postEvent(emailSignUpPolicyAgreementViewModel.getTextInput());
                    return;
                }
                return;
            case 2:
                EmailSignUpViewModel emailSignUpViewModel = this.viewModel;
                if ((emailSignUpViewModel != null ? 1 : 0) != 0) {
                    // Id 2 (second card) reads the current email validity and pushes its negation
                    // into emailValidInput and nextButtonEnabled; a current true sends false to
                    // both.
                    Boolean validValue = (Boolean) emailSignUpViewModel.emailValidState.getValue();
                    boolean allowShow = !validValue;
                    emailSignUpViewModel.emailValidInput.onNext(allowShow);
                    emailSignUpViewModel.nextButtonEnabled.onNext(allowShow);
                    return;
                }
                return;
            case 3:
                EmailSignUpViewModel emailSignUpViewModel2 = this.viewModel;
                if ((emailSignUpViewModel2 != null ? 1 : 0) != 0) {
                    // Ids 3 and 4 (first checkbox and email text) both toggle password visibility.
                    emailSignUpViewModel2.togglePasswordVisibility();
                    return;
                }
                return;
            case 4:
                EmailSignUpViewModel emailSignUpViewModel3 = this.viewModel;
                if ((emailSignUpViewModel3 != null ? 1 : 0) != 0) {
                    emailSignUpViewModel3.togglePasswordVisibility();
                    return;
                }
                return;
            case 5:
                EmailSignUpViewModel emailSignUpViewModel4 = this.viewModel;
                if ((emailSignUpViewModel4 != null ? 1 : 0) != 0) {
                    // Ids 5 and 6 (second checkbox and password text) both call toggleNextButton.
                    emailSignUpViewModel4.toggleNextButton();
                    return;
                }
                return;
            case 6:
                EmailSignUpViewModel emailSignUpViewModel5 = this.viewModel;
                if ((emailSignUpViewModel5 != null ? 1 : 0) != 0) {
                    emailSignUpViewModel5.toggleNextButton();
                    return;
                }
                return;
            case 7:
                EmailSignUpViewModel emailSignUpViewModel6 = this.viewModel;
                if ((emailSignUpViewModel6 != null ? 1 : 0) != 0) {
                    // Id 7 (sign-up button) passes signUpTrigger to EventPoster.postEvent.
                    EventPoster.postEvent(emailSignUpViewModel6.signUpTrigger);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
