/*
 * Serves as two unrelated callbacks, chosen by the type of its single target object. As an
 * activity result callback, it copies the chosen rooms from a returned intent into a
 * SearchResultActivity's view model and logs a search event. As an RxJava consumer, it sends a
 * changed email-marketing choice for the current Amplify user to the repository. The target is
 * cast on each call, so an instance only works for the callback that matches the object it was
 * built with; any other use throws ClassCastException.
 */
package app.notifications;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.data.mapping.HotelCountryRepository;
import app.misc.AppSchedulers;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.wrappers.EmailAttributeErrorHandler;
import app.wrappers.EmailAttributeSuccessHandler;
import com.amplifyframework.auth.AuthCategory;
import com.amplifyframework.core.Amplify;
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;
import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;
import java.time.LocalDate;
import java.util.Map;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsActivityCallbacks implements ActivityResultCallback<ActivityResult>, Consumer {
    /**
     * Either a SearchResultActivity or a NotificationsViewModel; nothing checks which until one of
     * the two methods casts it.
     */
    public final Object target;

    public NotificationsActivityCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        SearchResultActivity activity = (SearchResultActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; a cancelled result is ignored and no search event is logged.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Integer roomsCount = null;
            String rooms;
            if (data != null) {
                rooms = data.getStringExtra("rooms");
            } else {
                rooms = null;
            }
            Intent resultData = result.getData();
            if (resultData != null) {
                // A missing extra gives a count of 0, but a missing intent leaves the count null.
                roomsCount = resultData.getIntExtra("rooms_count", 0);
            }
            SearchResultViewModel viewModel = activity.getViewModel();
            // Both checks throw if the result came back without data or without a rooms string, so
            // the view model never receives a null room setup.
            Intrinsics.checkNotNull(rooms);
            Intrinsics.checkNotNull(roomsCount);
            viewModel.setRooms(rooms, roomsCount);
            MyTrackerAdjust.Search search = MyTrackerAdjust.Search.INSTANCE;
            String keyword = activity.getViewModel().placeNameState.getValue();
            if (keyword == null) {
                keyword = "";
            }
            LocalDate checkIn = activity.getViewModel().checkInDate.getValue();
            if (checkIn == null) {
                // Missing dates are filled in only for the tracking call and are not written back:
                // with no dates chosen, the event reports a check-in fifteen days from today and a
                // check-out sixteen days from today, a one-night stay.
                checkIn = LocalDate.now().plusDays(15L);
            }
            LocalDate checkOut = activity.getViewModel().checkOutDate.getValue();
            if (checkOut == null) {
                checkOut = LocalDate.now().plusDays(16L);
            }
            search.aj_search(keyword, checkIn, checkOut, MyTrackerAdjust.Path.HOTEL_RESULT);
        }
    }

    @Override
    public final void accept(Object obj) {
        NotificationsViewModel viewModel = (NotificationsViewModel) this.target;
        // A null switch value counts as a change, so a toggle made before the setting has loaded
        // still sends a request.
        boolean booleanValue = (Boolean) obj;
        // Only send the update when the value changed
        if (!Intrinsics.areEqual(viewModel.getMarketingEnabled().getValue(), booleanValue)) {
            // The request carries the current Amplify user's id and username, plus the new flag as
            // text, such as "true", under custom:agree_email.
            Pair[] attributes = new Pair[3];
            AuthCategory category = Amplify.Auth;
            String userId = category.getCurrentUser().getUserId();
            attributes[0] = new Pair<>("sub", userId);
            String username = category.getCurrentUser().getUsername();
            attributes[1] = new Pair<>("Username", username);
            String value = String.valueOf(booleanValue);
            attributes[2] = new Pair<>("custom:agree_email", value);
            Map map = MapsKt.mapOf(attributes);
            CompositeDisposable disposables = viewModel.getDisposables();
            Single<ResponseModel> request = ((HotelCountryRepository) viewModel.getUserRepository()).submitWishRequest(map);
            // Results arrive on the main scheduler, and both handlers receive the view model
            // together with the requested value.
            Single scheduled = request.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
            EmailAttributeSuccessHandler onSuccess = new EmailAttributeSuccessHandler(viewModel, booleanValue);
            EmailAttributeErrorHandler onError = new EmailAttributeErrorHandler(viewModel, booleanValue);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            scheduled.subscribe(observer);
            // Adding the observer to the view model's composite lets disposing that composite
            // cancel a request that is still pending.
            DisposableKt.plusAssign(disposables, observer);
        }
    }
}
