/*
 * Callbacks for the find-password view model's reset-code request, with the kind given at
 * construction choosing the behavior. Kind 0 takes an email address and asks the preference
 * provider for a reset code. It attaches a kind-2 instance as the success side effect, moves
 * delivery to the main scheduler, subscribes, and tracks the subscription in the view model's
 * composite disposable. Kinds 1 and 2 cast the value to AuthEvent and set isLoading to true. The
 * two-argument accept ignores both result and error and sets isLoading to false.
 */
package app.findpassword;

import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;

import app.misc.AppSchedulers;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.wrappers.CallbackDispatcher;
import checks.Intrinsics;
import disposables.AuthEvent;
import disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;
import observers.DisposableObserver;
import operators.SingleDoOnSuccess;
import preferences.AppPreferences;
import reactive.RequestSingle;

public final class ResetCodeRequester implements Consumer, BiConsumer {

    // Selects which of the consumer callbacks this instance runs
    public final int kind;
    public final FindPasswordViewModel viewModel;

    public ResetCodeRequester(FindPasswordViewModel findPasswordViewModel, int i) {
        this.kind = i;
        this.viewModel = findPasswordViewModel;
    }

    @Override
    public final void accept(Object value, Object error) {
        FindPasswordViewModel model = this.viewModel;
        AuthResetPasswordResult result = (AuthResetPasswordResult) value;
        Throwable throwable = (Throwable) error;
        Intrinsics.checkNotNullParameter(model, "this$0");
        // Both arguments are ignored, so loading is cleared the same way whichever outcome is
        // reported.
        model.isLoading.setValue(Boolean.FALSE);
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                FindPasswordViewModel model = this.viewModel;
                String it = (String) value;
                CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                // Request a reset code for the given address
                RequestSingle source = ((AppPreferences) model.preferenceProvider).requestResetCode(it);
                RequestSingle doOnError =
                        new SingleDoOnSuccess(source, new ResetCodeRequester(model, 2))
                                .observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                // The second callback, ResetStateConsumer kind 1, casts its value to Throwable and
                // sets isLoading to false. The first is a CallbackDispatcher given the view model,
                // the address and 11.
                DisposableObserver consumer = new DisposableObserver(
                        new CallbackDispatcher(model, it, 11), new ResetStateConsumer(model, 1));
                doOnError.subscribe(consumer);
                // Adding the observer to the composite lets it be disposed together with the view
                // model's other subscriptions.
                DisposableKt.plusAssign(compositeDisposable, consumer);
                return;
            }
            // Kinds 1 and 2 do the same thing: they set the loading flag to true.
            case 1: {
                FindPasswordViewModel model = this.viewModel;
                AuthEvent it = (AuthEvent) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.isLoading.setValue(Boolean.TRUE);
                return;
            }
            default: {
                FindPasswordViewModel model = this.viewModel;
                AuthEvent it = (AuthEvent) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.isLoading.setValue(Boolean.TRUE);
                return;
            }
        }
    }

}
