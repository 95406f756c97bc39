package app.findpassword;

import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;

import java.util.Objects;

import app.auth.ConfirmResetPassword;
import app.data.mapping.PreferenceProvider;
import app.data.mapping.ResultMapper;
import app.misc.AppSchedulers;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import checks.Intrinsics;
import disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;
import lang.Pair;
import lang.Unit;
import observers.DisposableObserver;
import operators.ObservableCreate;
import operators.SingleDoOnError;
import operators.SingleDoOnSuccess;
import operators.SingleMap;
import preferences.AppPreferences;
import reactive.RequestSingle;

/**
 * Kind 0 starts the confirm-reset request from a (code, password) pair; any other kind marks the
 * code as sent. The two-argument form only clears loading.
 */
public final class ResetPasswordPipeline implements Consumer, BiConsumer {

    // Selects which of the consumer callbacks this instance runs
    public final int kind;
    public final FindPasswordViewModel viewModel;

    public ResetPasswordPipeline(FindPasswordViewModel findPasswordViewModel, int i) {
        this.kind = i;
        this.viewModel = findPasswordViewModel;
    }
    @Override
    public final void accept(Object value, Object error) {
        // Called with either a result or an error, and both are ignored; loading is cleared in
        // either case.
        FindPasswordViewModel model = this.viewModel;
        Unit result = (Unit) value;
        Throwable throwable = (Throwable) error;
        Intrinsics.checkNotNullParameter(model, "this$0");
        model.isLoading.setValue(Boolean.FALSE);
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                FindPasswordViewModel model = this.viewModel;
                Pair it = (Pair) value;
                CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                PreferenceProvider preferenceProvider = model.preferenceProvider;
                // first is the verification code and second the new password, in the order
                // TupleCombiner.pairFactory builds them.
                String first = (String) it.first;
                String second = (String) it.second;
                AppPreferences asImpl = (AppPreferences) preferenceProvider;
                // Throws if the preference provider is null.
                Objects.requireNonNull(asImpl);
                Intrinsics.checkNotNullParameter(first, "verificationCode");
                Intrinsics.checkNotNullParameter(second, "password");
                // Confirm the new password with the verification code and report the outcome to the view model
                RequestSingle source = new ObservableCreate(new ConfirmResetPassword(first, second));
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                // The request runs on the io scheduler, and results and errors are delivered on
                // the main scheduler, where the LiveData updates happen.
                RequestSingle doOnError =
                        new SingleDoOnError(
                                new SingleDoOnSuccess(
                                        new SingleMap(
                                                source.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()),
                                                ResultMapper.INSTANCE_1),
                                        new ResetCodeRequester(model, 1)),
                                new ResetPasswordPipeline(model, 1)
                        ).observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                // Success goes to ResetStateConsumer kind 0, which posts the updated flag. Failure
                // goes to ResetErrorConsumer kind 0, which maps the error code.
                DisposableObserver consumer = new DisposableObserver(
                        new ResetStateConsumer(model, 0),
                        new ResetErrorConsumer(model, 0)
                );
                doOnError.subscribe(consumer);
                // Added to the view model's composite so it can be disposed along with its other
                // subscriptions.
                DisposableKt.plusAssign(compositeDisposable, consumer);
                return;
            }
            default: {
                FindPasswordViewModel model = this.viewModel;
                AuthResetPasswordResult it = (AuthResetPasswordResult) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.isCodeSent.setValue(Boolean.TRUE);
                return;
            }
        }
    }

}
