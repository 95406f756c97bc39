package app.editprofile;

import androidx.lifecycle.t_2;

import ui.base.BaseViewModel;

import collections.CollectionUtils;

import com.amplifyframework.core.Amplify;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;

import app.misc.ConsumableValue;
import app.misc.Schedulers;

import disposables.CompositeDisposable;
import disposables.Disposable;

import functions.BiConsumer;
import functions.Consumer2;
import functions.Function;

import app.webview.InquiryCheckFunctions;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Country;
import app.model.UserAttributes;

import observers.DisposableObserver;

import operators.SingleDoOnEvent;
import operators.SingleDoOnSuccess;
import operators.SingleFlatMap;

import app.data.mapping.HotelCountryRepository;

import single.RequestSingle;

import app.text.lines.StringUtils;

import tuples.Pair;

import app.util.CommonUtils;

/**
 * The one-argument accept depends on kind: 0 publishes options, 2 forwards the nationality phone,
 * 3 submits the profile, and others show loading. apply and the two-argument accept ignore kind.
 */
public final class ProfileSaveHandler implements Consumer2, Function, BiConsumer {
    public final int kind;

    public ProfileSaveHandler(EditProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final EditProfileViewModel viewModel;

    @Override
    public final void accept(Object value, Object throwable) {
        // Both arguments are ignored, so loading is hidden on success and on failure alike.
        BaseViewModel viewModel = this.viewModel;
        UserAttributes profile = (UserAttributes) value;
        Throwable error = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.hideLoading();
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                EditProfileViewModel viewModel = this.viewModel;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The selection is read when this runs, not when the pair was built, so it
                // reflects the latest choice.
                t_2 options = viewModel.optionsLiveData;
                Object second = pair.second;
                Object selected = viewModel.selectedItemLiveData.d();
                Pair optionsPair = new Pair<>(second, selected);
                options.j(new ConsumableValue<>(optionsPair));
                return;
            }
            case 2: {
                EditProfileViewModel viewModel = this.viewModel;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Country nationality = ((UserAttributes) pair.second).nationality;
                // Nothing is emitted when there is no nationality or it has no phone code.
                if (nationality != null) {
                    String phone = nationality.phone;
                    if (phone != null) {
                        viewModel.bioSubject.onNext(phone);
                    }
                }

                return;
            }
            case 3: {
                EditProfileViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Collects the edited fields as user attributes and submits them.
                Map attributes = new LinkedHashMap<>();
                // sub is sent only when a profile is already loaded. Username is added
                // unconditionally.
                if ((UserAttributes) viewModel.profileSubject.getValue() != null) {
                    String userId = Amplify.Auth.getCurrentUser().getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "Auth.currentUser.userId");
                    attributes.put("sub", userId);
                }

                String username = Amplify.Auth.getCurrentUser().getUsername();
                Intrinsics.checkNotNullExpressionValue(username, "Auth.currentUser.username");
                attributes.put("Username", username);
                // Each field is added only when its LiveData holds a value. Null fields are left
                // out of the request rather than cleared, but an empty string is still sent.
                String firstName = viewModel.firstNameLiveData.d();
                if (firstName != null) {
                    attributes.put("custom:first_ename", firstName);
                }

                String lastName = viewModel.lastNameLiveData.d();
                if (lastName != null) {
                    attributes.put("custom:last_ename", lastName);
                }

                String gender = viewModel.emailLiveData.d();
                if (gender != null) {
                    attributes.put("custom:gender", gender);
                }

                String phone = viewModel.nicknameLiveData.d();
                if (phone != null) {
                    attributes.put("custom:phone", phone);
                }

                String phoneCountryCode = viewModel.messageLiveData.d();
                if (phoneCountryCode != null) {
                    // The code is sent without a leading plus, so "+82" is sent as "82".
                    attributes.put("custom:phone_country_code", StringUtils.removePrefix(phoneCountryCode, "+"));
                }

                Country country = viewModel.selectedItemLiveData.d();
                if (country != null) {
                    // Only the country's code is sent.
                    attributes.put("custom:nationality", country.code);
                }

                String email = viewModel.emailAddressLiveData.d();
                if (email != null) {
                    attributes.put("email", email);
                }

                CompositeDisposable disposables = viewModel.getDisposables();
                // The attributes are submitted and then flat-mapped through kind 2's apply. The
                // result is observed on the main scheduler, passes the success and event
                // callbacks, and then reaches ProfileCheckHandler.
                RequestSingle request = ((HotelCountryRepository) viewModel.userRepository).submitWishRequest(attributes);
                ProfileUpdateHandler updateHandler = new ProfileUpdateHandler(viewModel, 2);
                RequestSingle flatMapped = new SingleFlatMap<>(request, updateHandler);
                RequestSingle observed = flatMapped.observeOn(Schedulers.mainScheduler);
                // Kind 5 reaches each handler's default path. The one-argument accept here shows
                // loading, and ProfileStateHandler's two-argument accept hides it on success or
                // error.
                ProfileSaveHandler loadingHandler = new ProfileSaveHandler(viewModel, 5);
                SingleDoOnSuccess withLoading = new SingleDoOnSuccess<>(observed, loadingHandler);
                ProfileStateHandler eventHandler = new ProfileStateHandler(viewModel, 5);
                RequestSingle withEvent = new SingleDoOnEvent<>(withLoading, eventHandler);
                ProfileCheckHandler resultHandler = new ProfileCheckHandler(viewModel);
                InquiryCheckFunctions errorHandler = InquiryCheckFunctions.KIND_28;
                DisposableObserver observer = new DisposableObserver<>(resultHandler, errorHandler);
                withEvent.subscribe(observer);
                // The observer joins the view model's disposables, so it is disposed together with
                // the other subscriptions held there.
                CommonUtils.plusAssign(disposables, observer);
                return;
            }
            default: {
                BaseViewModel viewModel = this.viewModel;
                Disposable disposable = (Disposable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.showLoading();
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        EditProfileViewModel viewModel = this.viewModel;
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(pair, "it");
        Iterable countries = (List) pair.second;
        String countryCode = viewModel.messageLiveData.d();
        String selectedLabel = null;
        // With no current code, phoneCode is null.
        String phoneCode = countryCode != null ? StringUtils.removePrefix(countryCode, "+") : null;
        Intrinsics.checkNotNullExpressionValue(countries, "countries");
        ArrayList labels = new ArrayList<>(CollectionUtils.toList(countries));
        // Labels read "<name> +<code>"; the one matching the current code is selected.
        for (Country country : (Iterable<Country>) countries) {
            // If the current code is "+82", phoneCode is "82" and the country whose phone is "82"
            // supplies selectedLabel. If several countries match, the last one wins.
            String label = country.getLocalizedName() + " +" + country.phone;
            if (Intrinsics.areEqual(phoneCode, country.phone)) {
                selectedLabel = label;
            }

            labels.add(label);
        }

        // selectedLabel stays null when no country matches.
        return new Pair<>(labels, selectedLabel);
    }
}
