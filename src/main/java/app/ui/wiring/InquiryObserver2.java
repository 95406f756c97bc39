package app.ui.wiring;

import app.databinding.EventPoster;
import app.media.ImageUploadSource;
import app.misc.AppSchedulers;
import app.misc.ConsumableValue;
import app.model.CreateInquiryResult;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each instance runs one body picked by kind. Kinds 0 to 5 have their own case, and any other
 * kind, such as the 6 used for the upload result, takes the default branch.
 */
public final class InquiryObserver2 implements qh.e_2 {
    // Selects which of the bundled consumer bodies this instance runs.
    public final int kind;
    public final UserInquiryViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UserInquiryViewModel userInquiryViewModel = this.viewModel;
                List<Integer> list = UserInquiryViewModel.DEFAULT_LIST;
                c2.b_2.m(userInquiryViewModel, "this$0");
                androidx.lifecycle.t_2 combined = userInquiryViewModel.combinedLiveData;
                List list2 = UserInquiryViewModel.DEFAULT_LIST;
                // The selection may be null if none has been set, and it is paired with
                // DEFAULT_LIST as it stands.
                Object selection = userInquiryViewModel.selectionLiveData.d();
                combined.j(new ConsumableValue<>(new mi.e_2<>(list2, selection)));
                return;
            case 1:
                UserInquiryViewModel userInquiryViewModel2 = this.viewModel;
                mi.h_2 triple = (mi.h_2) obj;
                List<Integer> list3 = UserInquiryViewModel.DEFAULT_LIST;
                Objects.requireNonNull(userInquiryViewModel2);
                // The triple order comes from FormFunctions.a: u is email, v is category, w is
                // message.
                String str = (String) triple.u;
                String str2 = (String) triple.v;
                String str3 = (String) triple.w;
                File copyUriToFile = userInquiryViewModel2.copyUriToFile(userInquiryViewModel2.imageUriLiveData.d());
                // The form fields are sent under fixed keys. The message travels as "contents".
                Map mapOf = ni.t_2.J(new mi.e_2<>("requests_type", "create_requests"), new mi.e_2<>("email", str), new mi.e_2<>("category", str2), new mi.e_2<>("contents", str3));
                ph.b_2 disposables = userInquiryViewModel2.getDisposables();
                nh.u_2 uploadImage = ((ImageUploadSource) userInquiryViewModel2.uploadSource).uploadImage(mapOf, copyUriToFile);
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                // The upload result passes through AppSchedulers.mainScheduler, with
                // InquirySuccessHandler kind 6 and ViewModelRunnable kind 2 attached to the chain.
                nh.u_2 single = new ai.g_2<>(new ai.e_2<>(uploadImage.m(AppSchedulers.mainScheduler), new InquirySuccessHandler(userInquiryViewModel2, 6)), new ViewModelRunnable(userInquiryViewModel2, 2));
                // Kind 6 falls to the default branch, which reports success through
                // inquirySuccessEventAlt.
                InquiryObserver2 resultConsumer = new InquiryObserver2(userInquiryViewModel2, 6);
                MappingFunctions errorConsumer = MappingFunctions.PRINT_ERROR_3;
                uh.e_2 observer = new uh.e_2<>(resultConsumer, errorConsumer);
                // The observer is subscribed first and then registered with the view model's
                // disposables.
                single.a(observer);
                b3.b_2.m(disposables, observer);
                return;
            case 2:
                UserInquiryViewModel userInquiryViewModel3 = this.viewModel;
                mi.h_2 triple2 = (mi.h_2) obj;
                List<Integer> list4 = UserInquiryViewModel.DEFAULT_LIST;
                c2.b_2.m(userInquiryViewModel3, "this$0");
                // The triple is ignored. Each submission only emits a fresh, content-less event.
                userInquiryViewModel3.submittedEvent.j(new ConsumableValue<>(new Object()));
                return;
            case 3:
                UserInquiryViewModel userInquiryViewModel4 = this.viewModel;
                List list5 = (List) obj;
                List<Integer> list6 = UserInquiryViewModel.DEFAULT_LIST;
                c2.b_2.m(userInquiryViewModel4, "this$0");
                List items = userInquiryViewModel4.itemsLiveData.d();
                // While items is unset, nothing is emitted and list5 is dropped.
                if (items != null) {
                    userInquiryViewModel4.listPairEvent.j(new ConsumableValue<>(new mi.e_2<>(items, list5)));
                }
                return;
            case 4:
                UserInquiryViewModel userInquiryViewModel5 = this.viewModel;
                Collection collection = (List) obj;
                List<Integer> list8 = UserInquiryViewModel.DEFAULT_LIST;
                c2.b_2.m(userInquiryViewModel5, "this$0");
                ((androidx.lifecycle.t_2) userInquiryViewModel5.itemsLiveData).j(collection);
                userInquiryViewModel5.attachmentsSubject.e(ni.n_2.u);
                c2.b_2.l(collection, "it");
                if (!collection.isEmpty()) {
                    EventPoster.postEvent(userInquiryViewModel5.nonEmptyEvent);
                    return;
                }
                return;
            case 5:
                UserInquiryViewModel userInquiryViewModel6 = this.viewModel;
                CreateInquiryResult createInquiryResult = (CreateInquiryResult) obj;
                List<Integer> list9 = UserInquiryViewModel.DEFAULT_LIST;
                c2.b_2.m(userInquiryViewModel6, "this$0");
                // Success depends only on errorDesc being null. Any non-null errorDesc, even an
                // empty one, counts as an error.
                if (createInquiryResult.errorDesc == null) {
                    userInquiryViewModel6.inquirySuccessEvent.j(new ConsumableValue<>(new Object()));
                    return;
                } else {
                    userInquiryViewModel6.inquiryErrorEvent.j(new ConsumableValue<>(new Object()));
                    return;
                }
            // This branch follows the same rule as kind 5, but success goes to
            // inquirySuccessEventAlt. Errors share inquiryErrorEvent.
            default:
                UserInquiryViewModel userInquiryViewModel7 = this.viewModel;
                CreateInquiryResult createInquiryResult2 = (CreateInquiryResult) obj;
                List<Integer> list10 = UserInquiryViewModel.DEFAULT_LIST;
                c2.b_2.m(userInquiryViewModel7, "this$0");
                if (createInquiryResult2.errorDesc == null) {
                    userInquiryViewModel7.inquirySuccessEventAlt.j(new ConsumableValue<>(new Object()));
                    return;
                } else {
                    userInquiryViewModel7.inquiryErrorEvent.j(new ConsumableValue<>(new Object()));
                    return;
                }
        }
    }

    public InquiryObserver2(UserInquiryViewModel userInquiryViewModel, int i) {
        this.kind = i;
        this.viewModel = userInquiryViewModel;
    }
}
