/*
 * Groups several RxJava callbacks of the edit-profile view model, the Consumer branch chosen by
 * kind. The BiConsumer hides loading, kind 0 publishes dropdown options with the selected country,
 * kind 2 pushes the nationality's phone code to a subject, kind 3 gathers the edited fields and
 * runs the save request, and remaining kinds show loading when a subscription starts. The Function
 * builds phone-code labels and picks the one matching the current code. Kind 3 wires the pieces
 * together: this class with kind 5 shows loading, ProfileStateHandler hides it, and
 * ProfileCheckHandler handles the outcome.
 */
package app.editprofile;

import androidx.lifecycle.MutableLiveData;

import ui.base.BaseViewModel;

import kotlin.collections.CollectionsKt;

import com.amplifyframework.core.Amplify;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;

import app.misc.ConsumableValue;
import app.misc.AppSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.webview.InquiryCheckFunctions;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Country;
import app.model.UserAttributes;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import app.data.mapping.HotelCountryRepository;

import io.reactivex.rxjava3.core.Single;

import kotlin.text.StringsKt;

import kotlin.Pair;

import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class ProfileSaveHandler implements Consumer<Object>, Function<Object, Object>, BiConsumer<Object, Object> {
    public final int kind;

    public ProfileSaveHandler(EditProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final EditProfileViewModel viewModel;

    @Override
    public final void accept(Object value, Object throwable) {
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
                MutableLiveData options = viewModel.optionsLiveData;
                Object second = pair.getSecond();
                // The selected country is sampled at this moment, not tracked, so a later
                // selection change needs a new emission to show up here.
                Object selected = viewModel.getSelectedItemLiveData().getValue();
                Pair optionsPair = new Pair<>(second, selected);
                options.setValue(new ConsumableValue<>(optionsPair));
                return;
            }
            case 2: {
                EditProfileViewModel viewModel = this.viewModel;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Country nationality = ((UserAttributes) pair.getSecond()).nationality;
                // Nothing is emitted when the profile has no nationality or that nationality has
                // no phone code, so nothing reaches the subject in those cases.
                if (nationality != null) {
                    String phone = nationality.getPhone();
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
                // The user id goes in as sub only once a profile is held in profileSubject;
                // Username is added every time.
                if ((UserAttributes) viewModel.profileSubject.getValue() != null) {
                    String userId = Amplify.Auth.getCurrentUser().getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "Auth.currentUser.userId");
                    attributes.put("sub", userId);
                }

                String username = Amplify.Auth.getCurrentUser().getUsername();
                Intrinsics.checkNotNullExpressionValue(username, "Auth.currentUser.username");
                attributes.put("Username", username);
                // Each following field is added only when its LiveData holds a value, so unset
                // fields are left out rather than sent as empty; LinkedHashMap keeps this
                // insertion order.
                String firstName = viewModel.getFirstNameLiveData().getValue();
                if (firstName != null) {
                    attributes.put("custom:first_ename", firstName);
                }

                String lastName = viewModel.getLastNameLiveData().getValue();
                if (lastName != null) {
                    attributes.put("custom:last_ename", lastName);
                }

                // Going by the code, custom:gender is filled from emailLiveData, custom:phone from
                // the nickname LiveData, custom:phone_country_code from messageLiveData and email
                // from the location LiveData.
                String gender = viewModel.emailLiveData.getValue();
                if (gender != null) {
                    attributes.put("custom:gender", gender);
                }

                String phone = viewModel.getNicknameLiveData().getValue();
                if (phone != null) {
                    attributes.put("custom:phone", phone);
                }

                String phoneCountryCode = viewModel.messageLiveData.getValue();
                if (phoneCountryCode != null) {
                    // Only a leading plus is stripped, so "+81" is sent as "81" and a value
                    // without it is sent unchanged.
                    attributes.put("custom:phone_country_code", StringsKt.removePrefix(phoneCountryCode, "+"));
                }

                Country country = viewModel.getSelectedItemLiveData().getValue();
                if (country != null) {
                    attributes.put("custom:nationality", country.getCode());
                }

                String email = viewModel.getLocationLiveData().getValue();
                if (email != null) {
                    attributes.put("email", email);
                }

                CompositeDisposable disposables = viewModel.getDisposables();
                // The attributes are submitted and then flat-mapped through kind 2's apply. The
                // result is observed on the main scheduler, passes the subscribe and event
                // callbacks, and then reaches ProfileCheckHandler.
                Single request = ((HotelCountryRepository) viewModel.userRepository).submitWishRequest(attributes);
                ProfileUpdateHandler updateHandler = new ProfileUpdateHandler(viewModel, 2);
                Single flatMapped = new SingleFlatMap<>(request, updateHandler);
                Single observed = flatMapped.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                // Kind 5 falls to the default branch, which shows loading when the request is
                // subscribed.
                ProfileSaveHandler loadingHandler = new ProfileSaveHandler(viewModel, 5);
                SingleDoOnSubscribe withLoading = new SingleDoOnSubscribe<>(observed, loadingHandler);
                // ProfileStateHandler's BiConsumer runs on success and on error alike, hiding
                // loading in both cases.
                ProfileStateHandler eventHandler = new ProfileStateHandler(viewModel, 5);
                Single withEvent = new SingleDoOnEvent<>(withLoading, eventHandler);
                ProfileCheckHandler resultHandler = new ProfileCheckHandler(viewModel);
                InquiryCheckFunctions errorHandler = InquiryCheckFunctions.KIND_28;
                // Success goes to ProfileCheckHandler.accept and errors to the shared KIND_28
                // handler.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultHandler, errorHandler);
                withEvent.subscribe(observer);
                // Adding the observer to the view model's disposables lets clearing them cancel a
                // save still in flight.
                DisposableKt.plusAssign(disposables, observer);
                return;
            }
            default: {
                BaseViewModel viewModel = this.viewModel;
                Disposable disposable = (Disposable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Serves as the doOnSubscribe callback; the disposable itself is not read.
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
        Iterable countries = (List) pair.getSecond();
        String countryCode = viewModel.messageLiveData.getValue();
        String selectedLabel = null;
        // With no stored code phoneCode stays null, and then only a country whose phone is also
        // null would match.
        String phoneCode = countryCode != null ? StringsKt.removePrefix(countryCode, "+") : null;
        Intrinsics.checkNotNullExpressionValue(countries, "countries");
        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
        // Labels read "<name> +<code>"; the one matching the current code is selected.
        for (Country country : (Iterable<Country>) countries) {
            String label = country.getLocalizedName() + " +" + country.getPhone();
            // If several countries share the code, the last one wins; with "+81" stored, a country
            // shown as Japan with phone "81" yields the label "Japan +81" and becomes the selected
            // one.
            if (Intrinsics.areEqual(phoneCode, country.getPhone())) {
                selectedLabel = label;
            }

            labels.add(label);
        }

        // selectedLabel is null when no country matched, and the label list keeps the input order.
        return new Pair<>(labels, selectedLabel);
    }
}
