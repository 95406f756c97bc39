package app.changepassword;

import app.auth.UpdatePassword;
import app.callback.ViewModelCallback;
import app.data.mapping.ChangePasswordRepository;
import app.data.mapping.ErrorMapper;
import app.di.TaskRunnable;
import app.finder.FinderDispatcher;
import app.misc.RxSchedulers;
import app.util.CommonUtils;

import c2.Intrinsics;

import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;

import h1.AppPreferences;

import mi.Pair2;

import nh.Completable;

import ph.CompositeDisposable;

import qh.Consumer2;

import sh.Functions;

import uh.CallbackObserver;

import ui.base.BaseViewModel;

import vh.CompletableCallbacks;
import vh.CompletableDelegate;
import vh.CompletableWrapper;

import java.util.Objects;

/**
 * A single class serves two callbacks, chosen by kind. Kind 0 builds a kind 1 instance for each
 * request it starts.
 */
public final class ChangePasswordHandler implements Consumer2 {

    public final int kind;
    public final ChangePasswordViewModel viewModel;

    // Kind 0 submits the password change; any other kind hides the loading state once the request ends.
    @Override // qh.Consumer2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ChangePasswordViewModel changePasswordViewModel = this.viewModel;
                // The pair holds the current password first and the new password second. Anything
                // other than two Strings throws ClassCastException here.
                Pair2 passwords = (Pair2) obj;
                CompositeDisposable disposables = changePasswordViewModel.getDisposables();
                ChangePasswordRepository repository = changePasswordViewModel.repository;
                String currentPassword = (String) passwords.first;
                String newPassword = (String) passwords.second;
                // The repository must be an AppPreferences. A null or another implementation fails
                // here, before any request is built.
                Objects.requireNonNull((AppPreferences) repository);
                // Null passwords throw here, so no UpdatePassword is created with a null field.
                Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
                Intrinsics.checkNotNullParameter(newPassword, "newPassword");
                UpdatePassword updatePassword = new UpdatePassword(currentPassword, newPassword);
                Completable request = new CompletableWrapper(updatePassword);
                RxSchedulers rxSchedulers = RxSchedulers.INSTANCE;
                Completable scheduled = request.k(RxSchedulers.subscribeScheduler).e(ErrorMapper.INSTANCE).g(RxSchedulers.observeScheduler);
                // The view model callback and the kind 1 handler are attached to the same chain.
                // This pairs the loading state shown on subscribe with its hiding when the request
                // ends.
                ViewModelCallback onSubscribe = new ViewModelCallback(changePasswordViewModel, 6);
                Functions.g_2 defaultConsumer = Functions.d;
                Functions.f_2 defaultAction = Functions.c;
                CompletableCallbacks withCallbacks = new CompletableCallbacks(scheduled, onSubscribe, defaultConsumer, defaultAction);
                ChangePasswordHandler onEvent = new ChangePasswordHandler(changePasswordViewModel, 1);
                Completable completable = new CompletableDelegate(withCallbacks, onEvent);
                TaskRunnable onComplete = new TaskRunnable(changePasswordViewModel, 4);
                FinderDispatcher onError = new FinderDispatcher(changePasswordViewModel, 23);
                CallbackObserver observer = new CallbackObserver(onError, onComplete);
                completable.a(observer);
                // The observer is added to the view model's disposables so it is disposed along
                // with the view model's other subscriptions.
                CommonUtils.plusAssign(disposables, observer);
                return;
            }
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                // A handler built with a null view model fails here rather than inside
                // hideLoading.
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
