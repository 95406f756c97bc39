/*
 * Callbacks for the find-password view model's confirm-reset request, with the kind given at
 * construction choosing the behavior. Kind 0 takes a Pair of verification code and new password
 * and builds a Single around ConfirmResetPassword. It runs the Single on the io scheduler, maps
 * the result, and toggles isLoading around the request. The outcome goes to ResetStateConsumer on
 * success or ResetErrorConsumer on error, both on the main scheduler. The two-argument accept is
 * the event hook that clears loading. Every other kind's single-argument accept treats its value
 * as an AuthResetPasswordResult and sets isCodeSent to true.
 */
package app.findpassword;

import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;

import java.util.Objects;

import app.auth.ConfirmResetPassword;
import auth.AuthRepository;
import app.data.mapping.ResultMapper;
import app.misc.AppSchedulers;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.core.Single;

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
        // Used as the SingleDoOnEvent hook, which receives either a value or an error; both are
        // ignored and loading is cleared on either outcome.
        FindPasswordViewModel model = this.viewModel;
        Unit result = (Unit) value;
        Throwable throwable = (Throwable) error;
        Intrinsics.checkNotNullParameter(model, "this$0");
        // This runs on the main scheduler because the source observes on main before the map and
        // the event hook.
        model.isLoading.setValue(Boolean.FALSE);
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                FindPasswordViewModel model = this.viewModel;
                // The pair's order is code first, then password, which is what
                // TupleCombiner.pairFactory builds.
                Pair it = (Pair) value;
                CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                AuthRepository preferenceProvider = model.preferenceProvider;
                String first = (String) it.getFirst();
                String second = (String) it.getSecond();
                AuthRepository asImpl = preferenceProvider;
                // Fails with NullPointerException when the view model has no repository, before
                // any request is built.
                Objects.requireNonNull(asImpl);
                // These checks throw if either half of the pair is null, so ConfirmResetPassword
                // never receives a null.
                Intrinsics.checkNotNullParameter(first, "verificationCode");
                Intrinsics.checkNotNullParameter(second, "password");
                // Confirm the new password with the verification code and report the outcome to the view model
                // Amplify answers on the io thread; the answer is brought to main before the loading
                // flag below is cleared (LiveData.setValue must run on main).
                Single source = new SingleCreate(new ConfirmResetPassword(first, second))
                        .observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                // On subscription, the subscribe hook, ResetErrorConsumer kind 1, turns loading
                // on. subscribeOn then moves the subscription to io. On the way back, the result
                // passes the map, then the event hook, which clears loading, and is observed on
                // main once more before reaching the consumer.
                Single doOnError =
                        new SingleDoOnEvent(
                                new SingleDoOnSubscribe(
                                        new SingleMap(
                                                source.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()),
                                                ResultMapper.INSTANCE_1),
                                        new ResetErrorConsumer(model, 1)),
                                new ResetPasswordPipeline(model, 1)
                        ).observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                // On success, ResetStateConsumer kind 0 sets isPasswordUpdated to true. On error,
                // ResetErrorConsumer kind 0 maps the error code to a LiveData event.
                ConsumerSingleObserver consumer = new ConsumerSingleObserver(
                        new ResetStateConsumer(model, 0),
                        new ResetErrorConsumer(model, 0)
                );
                doOnError.subscribe(consumer);
                // Tracked in the composite so the request can be disposed together with the view
                // model's other subscriptions.
                DisposableKt.plusAssign(compositeDisposable, consumer);
                return;
            }
            default: {
                FindPasswordViewModel model = this.viewModel;
                AuthResetPasswordResult it = (AuthResetPasswordResult) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // The reset result's contents are not inspected; any delivered result marks the
                // code as sent.
                model.isCodeSent.setValue(Boolean.TRUE);
                return;
            }
        }
    }

}
