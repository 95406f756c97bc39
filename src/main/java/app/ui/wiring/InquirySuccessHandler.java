package app.ui.wiring;

import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The subscribe hook of the inquiry upload (InquiryObserver2 kind 1, UserInquiryViewModel's member
 * send): stateA is true while the request runs, and ViewModelRunnable kind 2 sets it back when the
 * request ends. kind is the number the callers pass (6); there is no other body.
 */
public final class InquirySuccessHandler implements Consumer<Disposable> {
    public final int kind;
    public final UserInquiryViewModel viewModel;

    public InquirySuccessHandler(UserInquiryViewModel userInquiryViewModel, int i) {
        this.kind = i;
        this.viewModel = userInquiryViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.stateA.setValue(Boolean.TRUE);
    }
}
