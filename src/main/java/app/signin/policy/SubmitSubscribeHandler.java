package app.signin.policy;

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Loading and error handling of the agreement submit that SignInPolicyAgreementBinding starts
 * (CountryListConsumer kind 0 shows the loading state when the request is subscribed): kind 1 ends
 * it when the request finishes (success or error alike), any other kind receives the request's
 * error.
 */
public final class SubmitSubscribeHandler implements Consumer<Object>, BiConsumer<Object, Throwable> {
    public final SignInPolicyAgreementViewModel viewModel;
    public final int kind;

    public SubmitSubscribeHandler(SignInPolicyAgreementViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        viewModel.handleError((Throwable) value);
    }

    @Override
    public final void accept(Object value, Throwable error) {
        viewModel.hideLoading();
    }
}
