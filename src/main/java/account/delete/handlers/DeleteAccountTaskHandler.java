/*
 * Second set of callbacks for the deletion screen, again with caseId choosing the step. The steps
 * map an empty check to emptyEvent or filledEvent, send the withdrawal request, check a password
 * by signing in, and signal proceedEvent. The two request cases build the same chain as
 * DeleteAccountHandler: a request observed on the main scheduler, hooks that turn loading on and
 * off, and an observer kept in the view model's disposables. A successful withdrawal goes on to
 * DeleteAccountHandler case 3.
 */
package account.delete.handlers;

import network.api.AuthApi;
import app.callback.LiveDataUtil;
import app.collections.MapUtils;
import app.data.AppPreferences;
import app.data.mapping.PasswordResultMapping;
import app.data.mapping.Repository;
import app.misc.AppSchedulers;
import app.model.AuthUserWithdrawResult;
import app.steps.ResultChecks;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import rxcore.RequestSingle;
import rxdisposables.CompositeDisposable;
import rxfunctions.BiConsumer2;
import rxfunctions.Consumer2;
import rxobservers.CallbackObserver;
import rxsingle.SingleDoOnEvent;
import rxsingle.SingleDoOnSubscribe;
import rxsingle.SingleMap;
import rxsingle.SingleOnResult;
import tuples.Pair2;
import ui.base.BaseViewModel;

public final class DeleteAccountTaskHandler implements Consumer2, BiConsumer2 {
   public final int caseId;
   public final DeleteAccountViewModel viewModel;

   @Override
   public final void accept(Object value, Object error) {
      // Case 4 is the event hook of the credential sign-in in DeleteAccountHandler. Any other id,
      // such as 5 for the withdrawal, calls hideProgress on the base view model.
      switch(this.caseId) {
         case 4: {
            DeleteAccountViewModel viewModel = this.viewModel;
            viewModel.loading.setValue(Boolean.FALSE);
            return;
         }
         default: {
            BaseViewModel viewModel = this.viewModel;
            viewModel.hideProgress();
            return;
         }
      }
   }

   @Override
   public final void accept(Object value) {
      // Ids 0 to 3 are steps. Any other id, such as 6 (the password sign-in's subscribe hook),
      // turns loading on.
      switch(this.caseId) {
         case 0: {
            DeleteAccountViewModel viewModel = this.viewModel;
            Boolean empty = (Boolean) value;
            // True means empty and fires emptyEvent, and false fires filledEvent. A null value
            // throws when unboxed.
            if (empty) {
               LiveDataUtil.call(viewModel.emptyEvent);
            } else {
               LiveDataUtil.call(viewModel.filledEvent);
            }
            return;
         }
         case 1: {
            // Sends the withdrawal request for the given subject and user name.
            DeleteAccountViewModel viewModel = this.viewModel;
            Pair2 credentials = (Pair2) value;
            CompositeDisposable disposables = viewModel.getDisposables();
            Repository repository = viewModel.repository;
            String sub = (String) credentials.first;
            String email = (String) credentials.second;
            AppPreferences preferences = (AppPreferences) repository;
            // The keys "sub" and "Username" carry the pair's first and second elements.
            RequestSingle<AuthUserWithdrawResult> withdrawal = ((AuthApi) preferences.authApi)
                  .withdraw(MapUtils.mapOf(new Pair2<>("sub", sub), new Pair2<>("Username", email)));
            // The call is subscribed on the IO scheduler and checked by ResultChecks.WITHDRAW
            // before being observed on the main scheduler. The event hook and the success and
            // error callbacks therefore run on the main scheduler.
            RequestSingle subscribed = withdrawal.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler());
            ResultChecks check = ResultChecks.WITHDRAW;
            RequestSingle observed = new SingleOnResult<>(subscribed, check).observeOn(AppSchedulers.INSTANCE.getMainScheduler());
            DeleteAccountCallback onSubscribe = new DeleteAccountCallback(viewModel, 3);
            SingleDoOnSubscribe withSubscribe = new SingleDoOnSubscribe<>(observed, onSubscribe);
            DeleteAccountTaskHandler onEvent = new DeleteAccountTaskHandler(viewModel, 5);
            RequestSingle withEvent = new SingleDoOnEvent<>(withSubscribe, onEvent);
            // Success is handled by DeleteAccountHandler case 3, which deletes the user only when
            // the result code is 0.
            DeleteAccountHandler onSuccess = new DeleteAccountHandler(viewModel, 3);
            DeleteAccountResultHandler onError = new DeleteAccountResultHandler(viewModel, 3);
            CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
            withEvent.subscribe(observer);
            DisposableKt.plusAssign(disposables, observer);
            return;
         }
         case 2: {
            DeleteAccountViewModel viewModel = this.viewModel;
            Pair2 credentials = (Pair2) value;
            CompositeDisposable disposables = viewModel.getDisposables();
            Repository repository = viewModel.repository;
            String username = (String) credentials.first;
            String password = (String) credentials.second;
            RequestSingle signIn = ((AppPreferences) repository).signIn(username, password);
            // Unlike the sign-in in DeleteAccountHandler, this result is mapped with
            // PasswordResultMapping.TO_RESULT and passed to DeleteAccountResultHandler. Errors
            // post an error event through DeleteAccountCallback case 4.
            PasswordResultMapping mapping = PasswordResultMapping.TO_RESULT;
            RequestSingle mapped = new SingleMap<>(signIn, mapping);
            RequestSingle observed = mapped.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
            // Here the subscribe hook is this class with id 6 (loading true), and the event hook
            // is DeleteAccountHandler case 4 (loading false).
            DeleteAccountTaskHandler onSubscribe = new DeleteAccountTaskHandler(viewModel, 6);
            SingleDoOnSubscribe withSubscribe = new SingleDoOnSubscribe<>(observed, onSubscribe);
            DeleteAccountHandler onEvent = new DeleteAccountHandler(viewModel, 4);
            RequestSingle withEvent = new SingleDoOnEvent<>(withSubscribe, onEvent);
            DeleteAccountResultHandler onSuccess = new DeleteAccountResultHandler(viewModel, 4);
            DeleteAccountCallback onError = new DeleteAccountCallback(viewModel, 4);
            CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
            withEvent.subscribe(observer);
            DisposableKt.plusAssign(disposables, observer);
            return;
         }
         case 3: {
            DeleteAccountViewModel viewModel = this.viewModel;
            LiveDataUtil.call(viewModel.proceedEvent);
            return;
         }
         default: {
            DeleteAccountViewModel viewModel = this.viewModel;
            viewModel.loading.setValue(Boolean.TRUE);
            return;
         }
      }
   }

   public DeleteAccountTaskHandler(DeleteAccountViewModel model, int caseId) {
      this.caseId = caseId;
      this.viewModel = model;
   }
}
