/*
 * RxJava consumers that drive the inquiry ViewModel, with kind picking the body. Kind 1 submits
 * the form: it takes the email, category, message Triple, uploads it with an attachment file, and
 * routes the response to another instance of this class (kind 6) or to the error event. Kinds 0
 * and 2 to 6 publish into the ViewModel's LiveData: the category picker event, event C,
 * reservation lists, an attachments reset, and success or error events for create-inquiry
 * responses.
 */
package app.ui.wiring;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.databinding.EventPoster;
import app.media.ImageUploadSource;
import app.misc.AppSchedulers;
import app.misc.ConsumableValue;
import app.model.CreateInquiryResult;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class InquiryObserver2 implements Consumer<Object> {
    // Selects which of the bundled consumer bodies this instance runs.
    public final int kind;
    public final UserInquiryViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UserInquiryViewModel userInquiryViewModel = this.viewModel;
                List<Integer> list = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(userInquiryViewModel, "this$0");
                // Posts the full DEFAULT_LIST together with the current selection from valueA; the
                // selection may be null.
                MutableLiveData combined = userInquiryViewModel.getCategoryDialogEvent();
                List list2 = UserInquiryViewModel.DEFAULT_LIST;
                Object selection = userInquiryViewModel.valueA.getValue();
                combined.setValue(new ConsumableValue<>(new Pair<>(list2, selection)));
                return;
            case 1:
                UserInquiryViewModel userInquiryViewModel2 = this.viewModel;
                Triple triple = (Triple) obj;
                List<Integer> list3 = UserInquiryViewModel.DEFAULT_LIST;
                Objects.requireNonNull(userInquiryViewModel2);
                // The triple order comes from FormFunctions' 4-arg apply: email, category,
                // message.
                String str = (String) triple.getFirst();
                String str2 = (String) triple.getSecond();
                String str3 = (String) triple.getThird();
                // The value held in valueC goes through copyUriToFile to produce the File that is
                // uploaded with the form.
                File copyUriToFile = userInquiryViewModel2.copyUriToFile(userInquiryViewModel2.valueC.getValue());
                // Form fields sent with the upload; the message goes under "contents", and the
                // request type is always "create_requests".
                Map mapOf = MapsKt.mapOf(new Pair<>("requests_type", "create_requests"), new Pair<>("email", str), new Pair<>("category", str2), new Pair<>("contents", str3));
                CompositeDisposable disposables = userInquiryViewModel2.getDisposables();
                Single uploadImage = ((ImageUploadSource) userInquiryViewModel2.getServer()).uploadImage(mapOf, copyUriToFile);
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                // observeOn comes first, so the terminate action and the result consumers run on
                // the main scheduler, where LiveData setValue is allowed. On subscribe, an
                // InquirySuccessHandler built with kind 6 runs. On termination, ViewModelRunnable
                // kind 2 sets stateA to false before the result reaches the consumer.
                Single single = new SingleDoOnTerminate<>(new SingleDoOnSubscribe<>(uploadImage.observeOn(AppSchedulers.INSTANCE.getMainScheduler()), new InquirySuccessHandler(userInquiryViewModel2, 6)), new ViewModelRunnable(userInquiryViewModel2, 2));
                InquiryObserver2 resultConsumer = new InquiryObserver2(userInquiryViewModel2, 6);
                MappingFunctions printError = MappingFunctions.PRINT_ERROR_3;
                // Any upload failure, not only an error response, prints the stack trace and posts
                // the same error event that a failed result posts.
                Consumer<Throwable> errorConsumer = error -> {
                    printError.accept(error);
                    userInquiryViewModel2.inquiryErrorEvent.setValue(new ConsumableValue<>(new Object()));
                };
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
                single.subscribe(observer);
                // Adding the observer to the ViewModel's disposables cancels a pending upload when
                // they are cleared.
                DisposableKt.plusAssign(disposables, observer);
                return;
            case 2:
                UserInquiryViewModel userInquiryViewModel3 = this.viewModel;
                Triple triple2 = (Triple) obj;
                List<Integer> list4 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(userInquiryViewModel3, "this$0");
                // The Triple is ignored; this branch only posts a fresh event.
                userInquiryViewModel3.getEventC_disposable().setValue(new ConsumableValue<>(new Object()));
                return;
            case 3:
                UserInquiryViewModel userInquiryViewModel4 = this.viewModel;
                List list5 = (List) obj;
                List<Integer> list6 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(userInquiryViewModel4, "this$0");
                List items = userInquiryViewModel4.availableReservationsLiveData.getValue();
                // Posts nothing until reservations have been loaded, so no pair with a null list
                // is emitted.
                if (items != null) {
                    userInquiryViewModel4.getEventD_disposable().setValue(new ConsumableValue<>(new Pair<>(items, list5)));
                }
                return;
            case 4:
                UserInquiryViewModel userInquiryViewModel5 = this.viewModel;
                Collection collection = (List) obj;
                List<Integer> list8 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(userInquiryViewModel5, "this$0");
                ((MutableLiveData) userInquiryViewModel5.availableReservationsLiveData).setValue(collection);
                userInquiryViewModel5.attachmentsSubject.onNext(EmptyList.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(collection, "it");
                if (!collection.isEmpty()) {
                    EventPoster.postEvent(userInquiryViewModel5.nonEmptyEvent);
                    return;
                }
                return;
            case 5:
                UserInquiryViewModel userInquiryViewModel6 = this.viewModel;
                CreateInquiryResult createInquiryResult = (CreateInquiryResult) obj;
                List<Integer> list9 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(userInquiryViewModel6, "this$0");
                // A null errorDesc means success; any description, even an empty one, posts the
                // error event.
                if (createInquiryResult.errorDesc == null) {
                    userInquiryViewModel6.inquirySuccessEvent.setValue(new ConsumableValue<>(kotlin.Unit.INSTANCE));
                    return;
                } else {
                    userInquiryViewModel6.inquiryErrorEvent.setValue(new ConsumableValue<>(new Object()));
                    return;
                }
            // Same check as kind 5, but success goes to inquirySuccessEventAlt; this is the kind
            // that the submission in kind 1 uses for its result.
            default:
                UserInquiryViewModel userInquiryViewModel7 = this.viewModel;
                CreateInquiryResult createInquiryResult2 = (CreateInquiryResult) obj;
                List<Integer> list10 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(userInquiryViewModel7, "this$0");
                if (createInquiryResult2.errorDesc == null) {
                    userInquiryViewModel7.inquirySuccessEventAlt.setValue(new ConsumableValue<>(kotlin.Unit.INSTANCE));
                    return;
                } else {
                    userInquiryViewModel7.inquiryErrorEvent.setValue(new ConsumableValue<>(new Object()));
                    return;
                }
        }
    }

    public InquiryObserver2(UserInquiryViewModel userInquiryViewModel, int i) {
        this.kind = i;
        this.viewModel = userInquiryViewModel;
    }
}
