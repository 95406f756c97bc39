/*
 * A single RxJava Consumer covers two roles, and the kind passed to the constructor picks one.
 * With kind 0 it takes a pair holding the current and new passwords and builds an UpdatePassword
 * completable. The request runs on the IO scheduler and its results arrive on the main scheduler.
 * The subscription is added to the view model's disposables. For the terminal event it creates a
 * kind 1 instance of itself, which hides loading whether the request completes or fails.
 */
package app.changepassword;

import app.auth.UpdatePassword;
import auth.AuthRepository;
import app.data.mapping.RepositoryFunctions;
import app.di.TaskRunnable;
import app.finder.FinderDispatcher;
import app.misc.AppSchedulers;

import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;


import ui.base.BaseViewModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoOnEvent;
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ChangePasswordHandler implements Consumer {

    public final int kind;
    public final ChangePasswordViewModel viewModel;

    // Kind 0 submits the password change; any other kind hides the loading state once the request ends.
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ChangePasswordViewModel changePasswordViewModel = this.viewModel;
                // The first element is the current password and the second is the new one; a value
                // that is not a Pair of Strings throws ClassCastException.
                Pair passwords = (Pair) obj;
                CompositeDisposable disposables = changePasswordViewModel.getDisposables();
                AuthRepository repository = changePasswordViewModel.repository;
                String currentPassword = (String) passwords.getFirst();
                String newPassword = (String) passwords.getSecond();
                // A null repository fails here, before any request is built.
                Objects.requireNonNull(repository);
                // Kotlin null checks: a null password throws here, so no request is built.
                Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
                Intrinsics.checkNotNullParameter(newPassword, "newPassword");
                UpdatePassword updatePassword = new UpdatePassword(currentPassword, newPassword);
                Completable request = new CompletableCreate(updatePassword);
                AppSchedulers rxSchedulers = AppSchedulers.INSTANCE;
                // subscribeOn runs the update on the IO scheduler; observeOn delivers completion
                // and error back on the main scheduler.
                Completable scheduled = request.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()).observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                FinderDispatcher onSubscribe = new FinderDispatcher(changePasswordViewModel, 6);
                Consumer defaultConsumer = Functions.emptyConsumer();
                Action defaultAction = Functions.EMPTY_ACTION;
                // Only onSubscribe is supplied; the error, complete, terminate, after-terminate
                // and dispose hooks are the no-op consumer and action from Functions.
                CompletablePeek withCallbacks = new CompletablePeek(scheduled, onSubscribe, defaultConsumer, defaultAction, defaultAction, defaultAction, defaultAction);
                ChangePasswordHandler onEvent = new ChangePasswordHandler(changePasswordViewModel, 1);
                // DoOnEvent calls the kind 1 handler on either completion or error before passing
                // the event downstream, so loading is hidden in both cases.
                Completable completable = new CompletableDoOnEvent(withCallbacks, onEvent);
                TaskRunnable onComplete = new TaskRunnable(changePasswordViewModel, 4);
                FinderDispatcher onError = new FinderDispatcher(changePasswordViewModel, 23);
                // The error consumer comes first and the completion action second.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                completable.subscribe(observer);
                // Adding the observer to the composite means that disposing the view model's
                // disposables also cancels a request still in flight.
                DisposableKt.plusAssign(disposables, observer);
                return;
            }
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.hideLoading();
                return;
            }
        }
    }

    public ChangePasswordHandler(ChangePasswordViewModel changePasswordViewModel, int i) {
        this.kind = i;
        this.viewModel = changePasswordViewModel;
    }
}
