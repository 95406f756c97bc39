/*
 * RxJava actions for the inquiry ViewModel: kind 0 hides the loading indicator, and every other
 * kind sets stateA to false. InquiryObserver2 attaches kind 2 as the terminate action of its
 * upload, so stateA is cleared on both success and error.
 */
package app.ui.wiring;

import kotlin.jvm.internal.Intrinsics;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import ui.base.BaseViewModel;

import io.reactivex.rxjava3.functions.Action;
import java.util.List;

public final class ViewModelRunnable implements Action {
    // Selects which of the bundled action bodies this instance runs.
    public final int kind;
    public final UserInquiryViewModel viewModel;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Only BaseViewModel behaviour is needed here, so the ViewModel is read through
                // its base type.
                BaseViewModel baseViewModel = this.viewModel;
                List<Integer> list0 = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.hideLoading();
                return;
            case 1:
                UserInquiryViewModel userInquiryViewModel = this.viewModel;
                List<Integer> list = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(userInquiryViewModel, "this$0");
                // LiveData setValue needs the main thread, so this action has to run after an
                // observeOn to the main scheduler, as it does in the upload chain.
                userInquiryViewModel.stateA.setValue(Boolean.FALSE);
                return;
            default:
                UserInquiryViewModel userInquiryViewModel2 = this.viewModel;
                List<Integer> list2 = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(userInquiryViewModel2, "this$0");
                userInquiryViewModel2.stateA.setValue(Boolean.FALSE);
                return;
        }
    }

    public ViewModelRunnable(UserInquiryViewModel userInquiryViewModel, int i) {
        this.kind = i;
        this.viewModel = userInquiryViewModel;
    }
}
