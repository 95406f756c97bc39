/*
 * Consumer for the notification settings view model whose behaviour depends on action. Action 0
 * copies loaded user attributes into the view model's contact details and agreement switches. Any
 * other value sends a changed SMS-agreement choice for the current Amplify user through the
 * repository; results are handled on the main scheduler, and the subscription is held in the view
 * model's disposables.
 */
package app.notifications;

import app.data.mapping.HotelCountryRepository;
import app.misc.AppSchedulers;
import app.model.UserAttributes;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.wrappers.SmsAttributeSuccessHandler;
import com.amplifyframework.auth.AuthCategory;
import com.amplifyframework.core.Amplify;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;
import java.util.Map;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsSettingsConsumer implements Consumer {
    /**
     * 0 selects attribute loading; every other value selects the SMS update.
     */
    public final int action;
    public final NotificationsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0: {
                UserAttributes userAttributes = (UserAttributes) obj;
                // The contact details are stored first because the agreement checks below read
                // them back from the view model.
                this.viewModel.email = userAttributes.email;
                this.viewModel.phoneNumber = userAttributes.phoneNumber;
                // An agreement without a matching contact is shown as off
                Boolean agreeEmail = userAttributes.agreeEmail;
                // A null agreement leaves the switch's current value untouched.
                if (agreeEmail != null) {
                    boolean booleanValue = agreeEmail;
                    String email = this.viewModel.email;
                    this.viewModel.emailAgreed.setValue(email == null || email.length() == 0 ? Boolean.FALSE
                            : Boolean.valueOf(booleanValue));
                }
                Boolean agreeSms = userAttributes.agreeSms;
                if (agreeSms != null) {
                    boolean booleanValue = agreeSms;
                    String phoneNumber = this.viewModel.phoneNumber;
                    // For example, agreeSms true with phoneNumber "" shows false, while the same
                    // flag with a non-empty number shows true.
                    this.viewModel.smsAgreed.setValue(phoneNumber == null || phoneNumber.length() == 0 ? Boolean.FALSE
                            : Boolean.valueOf(booleanValue));
                }
                return;
            }
            default: {
                // Here the emitted value must be a Boolean; a null current switch value counts as
                // a change and still sends a request.
                boolean booleanValue = (Boolean) obj;
                // Only send the update when the value changed
                if (!Intrinsics.areEqual(this.viewModel.smsAgreed.getValue(), booleanValue)) {
                    Pair[] attributes = new Pair[3];
                    AuthCategory category = Amplify.Auth;
                    String userId = category.getCurrentUser().getUserId();
                    attributes[0] = new Pair<>("sub", userId);
                    String username = category.getCurrentUser().getUsername();
                    attributes[1] = new Pair<>("Username", username);
                    String value = String.valueOf(booleanValue);
                    // Same request shape as the email update, but the flag goes under
                    // custom:agree_sms.
                    attributes[2] = new Pair<>("custom:agree_sms", value);
                    Map map = MapsKt.mapOf(attributes);
                    CompositeDisposable disposables = this.viewModel.getDisposables();
                    // The repository field is cast to HotelCountryRepository, so a repository of
                    // any other type fails here.
                    Single<ResponseModel> request = ((HotelCountryRepository) this.viewModel.repository).submitWishRequest(map);
                    Single scheduled = request.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                    SmsAttributeSuccessHandler onSuccess = new SmsAttributeSuccessHandler(this.viewModel, booleanValue, 2);
                    UpdateAttributeErrorHandler onError = new UpdateAttributeErrorHandler(this.viewModel, booleanValue);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    scheduled.subscribe(observer);
                    // Registering the observer lets disposal of the view model's composite cancel
                    // a request that is still pending.
                    DisposableKt.plusAssign(disposables, observer);
                }
                return;
            }
        }
    }

    public NotificationsSettingsConsumer(NotificationsViewModel notificationsViewModel, int i) {
        this.action = i;
        this.viewModel = notificationsViewModel;
    }
}
