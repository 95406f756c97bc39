/*
 * Binds the sign-in policy agreement screen to its view model: agreement check boxes, a
 * nationality card and a submit button. The constructor maps 20 views, creates eight click
 * listeners and requests a full bind. LiveData changes set bits in mDirtyFlags through
 * onFieldChange, and executeBindings reads and clears those bits to update only the affected
 * views. Every click goes to onItemSelected, which toggles view-model state or, on submit, builds
 * an attribute map. That map is sent through the user repository on an Rx Single, whose
 * subscription is held by the view model's disposables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.amplifyframework.auth.AuthCategory;
import com.amplifyframework.core.Amplify;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

import repository.UserRepository;
import app.misc.AppSchedulers;
import app.model.Country;
import account.delete.handlers.ViewModelConsumer;
import app.signin.policy.CountryListConsumer;
import app.signin.policy.LoginResultConsumer;
import app.signin.policy.SubmitSubscribeHandler;
import app.ui.notifications.ItemClickListener;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.observer.ViewModelAction;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

/**
 * Bits of mDirtyFlags: 0x1 getNextEnabled, 0x2 getSelectedNationality, 0x4 getOffersAgreed, 0x8
 * getAllAgreed, 0x10 getTermsAgreed, 0x20 the view model, 0x80 a full rebind.
 */
@SuppressWarnings("unchecked")
public final class SignInPolicyAgreementBinding extends SignInPolicyAgreementBinding2 implements ItemClickListener.ItemClickOwner {

    /**
     * Ids of views with no binding expressions, mapped to slots 10 to 19. There are no included
     * layouts, so mapBindings gets null for includes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_check_national_title, 11);
        sViewsWithIds.put(R.id.tv_check_national_desc_1_prefix, 12);
        sViewsWithIds.put(R.id.tv_check_national_desc_1, 13);
        sViewsWithIds.put(R.id.tv_check_national_desc_2_prefix, 14);
        sViewsWithIds.put(R.id.tv_check_national_desc_2, 15);
        sViewsWithIds.put(R.id.v_border, 16);
        sViewsWithIds.put(R.id.tv_term_title, 17);
        sViewsWithIds.put(R.id.guide_start, 18);
        sViewsWithIds.put(R.id.guide_end, 19);
    }
    /**
     * The names of these eight listeners don't tell what a click does. Which view gets which
     * listener is set in the 0x80 block of executeBindings, and each id's action is its case in
     * onItemSelected.
     */
    @Nullable
    public final ItemClickListener detailPrivacyListener;
    @Nullable
    public final ItemClickListener checkPrivacyListener;
    @Nullable
    public final ItemClickListener detailMarketingListener;
    @Nullable
    public final ItemClickListener detailServiceListener;
    @Nullable
    public final ItemClickListener checkMarketingListener;
    @Nullable
    public final ItemClickListener viewNationalityListener;
    @Nullable
    public final ItemClickListener submitListener;
    @Nullable
    public final ItemClickListener detailNationalityListener;
    // This layout's names for the views the superclass holds, matched slot by slot to the
    // superclass constructor's parameters (set once super() has run).
    private final MaterialButton submitButton = proceedButton;
    private final AppCompatCheckBox nationalRequired = requiredCheckBox;
    private final AppCompatCheckBox marketingLayout = marketingCheckBox;
    private final MaterialCardView nationalityButton = requiredCard;
    private final MaterialCardView mandatory = marketingCard;
    private final AppCompatTextView nationalityText = requiredText;
    private final AppCompatTextView serviceDetail = termsTitle;
    private final CheckedTextView marketingDetail = termsCheck;

    public SignInPolicyAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 20 slots in order, and the private constructor casts them into
        // the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SignInPolicyAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match sViewsWithIds and the layout. bindings[11] and bindings[17] come
        // from that table; the others are views with binding expressions.
        super(bindingComponent, root
            , (MaterialButton) bindings[9], (CheckedTextView) bindings[4]
            , (AppCompatCheckBox) bindings[5], (AppCompatCheckBox) bindings[7]
            , (MaterialCardView) bindings[1], (MaterialCardView) bindings[3]
            , (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[6], (CheckedTextView) bindings[8]
            , (AppCompatTextView) bindings[17]
        );
        // Clears the layout's binding tags once each view is in its field.
        this.submitButton.setTag(null);
        this.allAgreeCheck.setTag(null);
        this.nationalRequired.setTag(null);
        this.marketingLayout.setTag(null);
        this.nationalityButton.setTag(null);
        this.mandatory.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nationalityText.setTag(null);
        this.serviceDetail.setTag(null);
        this.marketingDetail.setTag(null);
        // Lets this binding be found later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 8 are the sourceId values handled in onItemSelected. Each view gets
        // the listener named at its setOnClickListener call, so renumbering means changing both
        // places.
        this.detailPrivacyListener = new ItemClickListener(this, 4);
        this.checkPrivacyListener = new ItemClickListener(this, 2);
        this.detailMarketingListener = new ItemClickListener(this, 7);
        this.detailServiceListener = new ItemClickListener(this, 5);
        this.checkMarketingListener = new ItemClickListener(this, 3);
        this.viewNationalityListener = new ItemClickListener(this, 1);
        this.submitListener = new ItemClickListener(this, 8);
        this.detailNationalityListener = new ItemClickListener(this, 6);
        // Sets 0x80, so the first bind sets every view and attaches the listeners.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives during the bind
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a branch is skipped. Each value is only used under the same
        // mask that fills it.
        Country viewModelSelectedTermGetValue = null;
        String viewModelSelectedTermLocalizedName = null;
        boolean viewModelCanProceedLiveGetValue = false;
        boolean viewModelRequiredAgreedGetValue = false;
        SignInPolicyAgreementViewModel viewModel = this.viewModel;
        boolean viewModelAllAgreedGetValue = false;
        boolean viewModelMarketingAgreedGetValue = false;

        // 0xbf is every bit that needs the view model. Each inner mask adds 0x80 and 0x20 to one
        // LiveData bit, so a full rebind or a new view model runs all five branches. A change to
        // the offers value alone (0x4), by contrast, runs only the 0xa4 branch and touches only
        // marketingLayout.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    LiveData viewModelCanProceedLive = null;
                    if (viewModel != null) {
                        viewModelCanProceedLive = viewModel.getNextEnabled();
                    }
                    // Local id 0, whose changes return as onFieldChange case 0 and bit 0x1. The
                    // ids 0 to 4 used here must match the cases in onFieldChange.
                    this.updateLiveDataRegistration(0, viewModelCanProceedLive);

                    viewModelCanProceedLiveGetValue = ViewDataBinding.safeUnbox(viewModelCanProceedLive != null ? (Boolean) viewModelCanProceedLive.getValue() : null);
            }


            if ((dirtyFlags & 0xa2L) != 0) {

                    LiveData viewModelSelectedTerm = null;
                    if (viewModel != null) {
                        viewModelSelectedTerm = viewModel.getSelectedNationality();
                    }
                    this.updateLiveDataRegistration(1, viewModelSelectedTerm);


                    // A null LiveData or a null Country leaves the name null, and the nationality
                    // text is then set to null.
                    if (viewModelSelectedTerm != null) {
                        viewModelSelectedTermGetValue = (Country) viewModelSelectedTerm.getValue();
                    }


                    if (viewModelSelectedTermGetValue != null) {
                        viewModelSelectedTermLocalizedName = viewModelSelectedTermGetValue.getLocalizedName();
                    }
            }


            if ((dirtyFlags & 0xa4L) != 0) {

                    LiveData viewModelMarketingAgreed = null;
                    if (viewModel != null) {
                        viewModelMarketingAgreed = viewModel.getOffersAgreed();
                    }
                    this.updateLiveDataRegistration(2, viewModelMarketingAgreed);

                    // safeUnbox turns a null value into false.
                    viewModelMarketingAgreedGetValue = ViewDataBinding.safeUnbox(viewModelMarketingAgreed != null ? (Boolean) viewModelMarketingAgreed.getValue() : null);
            }


            if ((dirtyFlags & 0xa8L) != 0) {

                    LiveData viewModelAllAgreed = null;
                    if (viewModel != null) {
                        viewModelAllAgreed = viewModel.getAllAgreed();
                    }
                    this.updateLiveDataRegistration(3, viewModelAllAgreed);

                    viewModelAllAgreedGetValue = ViewDataBinding.safeUnbox(viewModelAllAgreed != null ? (Boolean) viewModelAllAgreed.getValue() : null);
            }


            if ((dirtyFlags & 0xb0L) != 0) {

                    LiveData viewModelRequiredAgreed = null;
                    if (viewModel != null) {
                        viewModelRequiredAgreed = viewModel.getTermsAgreed();
                    }
                    this.updateLiveDataRegistration(4, viewModelRequiredAgreed);

                    viewModelRequiredAgreedGetValue = ViewDataBinding.safeUnbox(viewModelRequiredAgreed != null ? (Boolean) viewModelRequiredAgreed.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Enabled only while getNextEnabled holds true; a null value counts as false.
            this.submitButton.setEnabled(viewModelCanProceedLiveGetValue);
        }
        // Ids by view: submitButton 8, allAgreeCheck 3, nationalRequired 4, marketingLayout 6,
        // nationalityButton 1, mandatory 2, serviceDetail 5, marketingDetail 7. So allAgreeCheck
        // and mandatory call toggleAll, nationalRequired and serviceDetail call toggleTerms, and
        // marketingLayout and marketingDetail call toggleOffers.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(submitListener);
            this.allAgreeCheck.setOnClickListener(checkMarketingListener);
            this.nationalRequired.setOnClickListener(detailPrivacyListener);
            this.marketingLayout.setOnClickListener(detailNationalityListener);
            this.nationalityButton.setOnClickListener(viewNationalityListener);
            this.mandatory.setOnClickListener(checkPrivacyListener);
            this.serviceDetail.setOnClickListener(detailServiceListener);
            this.marketingDetail.setOnClickListener(detailMarketingListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.allAgreeCheck.setChecked(viewModelAllAgreedGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // nationalRequired shows getTermsAgreed, and marketingLayout below shows
            // getOffersAgreed.
            CompoundButtonBindingAdapter.setChecked(this.nationalRequired, viewModelRequiredAgreedGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.marketingLayout, viewModelMarketingAgreedGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.nationalityText, viewModelSelectedTermLocalizedName);
        }
    }
    @Override
    public final void onItemSelected(int sourceId) {
        // Read once at click time; with no view model set, every case does nothing.
        SignInPolicyAgreementViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // Id 1 comes from nationalityButton. It changes no agreement value and only
                    // hands the view model's click events to EventPoster.
                    EventPoster.postEvent(viewModel.getClickEvents());
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.toggleAll();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.toggleAll();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.toggleTerms();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.toggleTerms();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.toggleOffers();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.toggleOffers();
                }
                break;
            }
            case 8: {
                // submits the agreements and the nationality as user attributes
                if (viewModel != null && Intrinsics.areEqual(viewModel.getNextEnabled().getValue(), Boolean.TRUE)) {
                    // Eight pairs filled in order: two identifiers of the current Amplify user,
                    // five agreement flags as "true" or "false" strings, and the nationality code.
                    Pair[] attributes = new Pair[8];
                    AuthCategory auth = Amplify.Auth;
                    String userId = auth.getCurrentUser().getUserId();
                    attributes[0] = new Pair<>("sub", userId);
                    String username = auth.getCurrentUser().getUsername();
                    attributes[1] = new Pair<>("Username", username);
                    // Privacy and service both come from getTermsAgreed, so the two always carry
                    // the same text.
                    Object agreePrivacy = viewModel.getTermsAgreed().getValue();
                    // checkNotNull throws if the value is null, so terms, offers and nationality
                    // must each hold a value before a submit.
                    Intrinsics.checkNotNull(agreePrivacy);
                    String agreePrivacyText = String.valueOf(((Boolean) agreePrivacy).booleanValue());
                    attributes[2] = new Pair<>("custom:agree_privacy", agreePrivacyText);
                    Object agreeService = viewModel.getTermsAgreed().getValue();
                    Intrinsics.checkNotNull(agreeService);
                    String agreeServiceText = String.valueOf(((Boolean) agreeService).booleanValue());
                    attributes[3] = new Pair<>("custom:agree_service", agreeServiceText);
                    // Email, push and sms all come from getOffersAgreed. For example, offers
                    // agreed as true gives "true" for all three keys.
                    Object agreeEmail = viewModel.getOffersAgreed().getValue();
                    Intrinsics.checkNotNull(agreeEmail);
                    String agreeEmailText = String.valueOf(((Boolean) agreeEmail).booleanValue());
                    attributes[4] = new Pair<>("custom:agree_email", agreeEmailText);
                    Object agreePush = viewModel.getOffersAgreed().getValue();
                    Intrinsics.checkNotNull(agreePush);
                    String agreePushText = String.valueOf(((Boolean) agreePush).booleanValue());
                    attributes[5] = new Pair<>("custom:agree_push", agreePushText);
                    Object agreeSms = viewModel.getOffersAgreed().getValue();
                    Intrinsics.checkNotNull(agreeSms);
                    String agreeSmsText = String.valueOf(((Boolean) agreeSms).booleanValue());
                    attributes[6] = new Pair<>("custom:agree_sms", agreeSmsText);
                    Object nationality = viewModel.getSelectedNationality().getValue();
                    Intrinsics.checkNotNull(nationality);
                    // The Country's code is sent, not the localized name shown on screen.
                    String nationalityCode = ((Country) nationality).getCode();
                    attributes[7] = new Pair<>("custom:nationality", nationalityCode);
                    // The eight keys are all different, so no pair overwrites another in the map.
                    Map attributeMap = MapsKt.mapOf(attributes);
                    CompositeDisposable disposables = viewModel.getDisposables();
                    Single<ResponseModel> request = ((UserRepository) viewModel.getUserRepository()).submitWishRequest(attributeMap);
                    AppSchedulers schedulerProvider = AppSchedulers.INSTANCE;
                    // Success and error, and so the event and result handlers below, are delivered
                    // on the main scheduler.
                    Single scheduledRequest = request.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                    CountryListConsumer subscribeHandler = new CountryListConsumer(viewModel, 0);
                    // Runs CountryListConsumer with the view model when the request is subscribed,
                    // before any result arrives.
                    SingleDoOnSubscribe handledRequest = new SingleDoOnSubscribe<>(scheduledRequest, subscribeHandler);
                    SubmitSubscribeHandler action = new SubmitSubscribeHandler(viewModel, 1);
                    // SubmitSubscribeHandler with argument 1 runs on success and on error, before
                    // the final observer gets the event.
                    Single submitRequest = new SingleDoOnEvent<>(handledRequest, action);
                    LoginResultConsumer resultConsumer = new LoginResultConsumer(viewModel, 0);
                    SubmitSubscribeHandler errorConsumer = new SubmitSubscribeHandler(viewModel, 2);
                    // Success goes to LoginResultConsumer, and errors go to SubmitSubscribeHandler
                    // with argument 2.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
                    // subscribe starts the request. Adding the observer to the view model's
                    // CompositeDisposable means that disposing the composite cancels a request
                    // still in flight.
                    submitRequest.subscribe(observer);
                    DisposableKt.plusAssign(disposables, observer);
                }
                break;
            }
        }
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
        if (58 == variableId) {
            setViewModel((SignInPolicyAgreementViewModel) variable);
        }
        else if (1 == variableId) {
            SignInPolicyAgreementActivity activity = (SignInPolicyAgreementActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final void setViewModel(@Nullable SignInPolicyAgreementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }
    @Override
    public final void refresh() {}
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanProceedLive((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedTerm((LiveData<Country>) object, fieldId);
            case 2 :
                return onChangeViewModelMarketingAgreed((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAllAgreed((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRequiredAgreed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit; other ids return false. The four handlers below follow the same
     * rule with bits 0x2 to 0x10.
     */
    private boolean onChangeViewModelCanProceedLive(LiveData<Boolean> ViewModelCanProceedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTerm(LiveData<Country> ViewModelSelectedTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketingAgreed(LiveData<Boolean> ViewModelMarketingAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllAgreed(LiveData<Boolean> ViewModelAllAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequiredAgreed(LiveData<Boolean> ViewModelRequiredAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
