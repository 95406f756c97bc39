/*
 * Callback that drives the later steps of deleting an account, with caseId selecting the step. One
 * step re-checks the credentials by signing in and another turns that check into a proceed or
 * error event. Once the withdrawal request returns, another deletes the user, and on failure the
 * deleting flag is cleared. Each request it starts is observed on the main scheduler, and its
 * observer joins the view model's CompositeDisposable. The two-argument accept is a completion
 * hook.
 */
package account.delete.handlers;

import app.callback.LiveDataUtil;
import app.data.AppPreferences;
import app.data.mapping.LoginResultMapping;
import app.data.mapping.Repository;
import app.misc.ConsumableValue;
import app.misc.AppSchedulers;
import app.model.AuthUserWithdrawResult;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import rxcore.Completable;
import rxcore.RequestSingle;
import rxdisposables.CompositeDisposable;
import rxfunctions.BiConsumer2;
import rxfunctions.Consumer2;
import rxobservers.CallbackObserver;
import rxobservers.CompletableCallbackObserver;
import rxsingle.SingleDoOnEvent;
import rxsingle.SingleDoOnSubscribe;
import rxsingle.SingleMap;
import tuples.Pair2;

public final class DeleteAccountHandler implements Consumer2, BiConsumer2 {
   public final int caseId;
   public final DeleteAccountViewModel viewModel;

   // Request finished: hide the loading state.
   @Override
   public final void accept(Object value, Object error) {
      DeleteAccountViewModel viewModel = this.viewModel;
      viewModel.loading.setValue(Boolean.FALSE);
   }

   @Override
   public final void accept(Object value) {
      // Case 0 starts a request and cases 1 to 3 handle results. Any other id, such as 5 (the
      // deletion error callback), just clears the deleting flag.
      switch(this.caseId) {
         case 0: {
            // Checks the entered credentials before continuing.
            DeleteAccountViewModel viewModel = this.viewModel;
            Pair2 credentials = (Pair2) value;
            CompositeDisposable disposables = viewModel.getDisposables();
            Repository repository = viewModel.repository;
            String username = (String) credentials.first;
            String password = (String) credentials.second;
            // The sign-in result is mapped by LoginResultMapping.TO_SUCCESS before it reaches case
            // 2 of this class, which reads it as a Boolean.
            RequestSingle signIn = ((AppPreferences) repository).signIn(username, password);
            LoginResultMapping mapping = LoginResultMapping.TO_SUCCESS;
            RequestSingle mapped = new SingleMap<>(signIn, mapping);
            RequestSingle observed = mapped.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
            // The subscribe hook sets isLoading true, and the event hook (DeleteAccountTaskHandler
            // case 4) sets loading false when the request ends either way.
            DeleteAccountCallback onSubscribe = new DeleteAccountCallback(viewModel, 2);
            SingleDoOnSubscribe withSubscribe = new SingleDoOnSubscribe<>(observed, onSubscribe);
            DeleteAccountTaskHandler onEvent = new DeleteAccountTaskHandler(viewModel, 4);
            RequestSingle withEvent = new SingleDoOnEvent<>(withSubscribe, onEvent);
            DeleteAccountHandler onSuccess = new DeleteAccountHandler(viewModel, 2);
            DeleteAccountResultHandler onError = new DeleteAccountResultHandler(viewModel, 2);
            CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
            withEvent.subscribe(observer);
            // Keeping the observer in the shared CompositeDisposable lets it be disposed with the
            // view model's other subscriptions.
            DisposableKt.plusAssign(disposables, observer);
            return;
         }
         case 1: {
            DeleteAccountViewModel viewModel = this.viewModel;
            viewModel.onDeleteCompleted();
            return;
         }
         case 2: {
            DeleteAccountViewModel viewModel = this.viewModel;
            Boolean success = (Boolean) value;
            // A null value would throw when unboxed. True fires proceedEvent, and false posts a
            // new error event.
            if (success) {
               LiveDataUtil.call(viewModel.proceedEvent);
            } else {
               viewModel.errorEvent.setValue(new ConsumableValue<>(new Object()));
            }
            return;
         }
         case 3: {
            // A zero code means the withdrawal was accepted; the account is then deleted.
            DeleteAccountViewModel viewModel = this.viewModel;
            AuthUserWithdrawResult result = (AuthUserWithdrawResult) value;
            if (result.code == 0) {
               // The tracker call is skipped when input is null, but deletion still goes ahead.
               String input = viewModel.input.getValue();
               if (input != null) {
                  MyTracker.MyPage.Setting.INSTANCE.click_delete_account(input);
               }
               CompositeDisposable disposables = viewModel.getDisposables();
               Completable deletion = ((AppPreferences) viewModel.repository).deleteUser();
               Completable observed = deletion.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
               DeleteAccountAction onComplete = new DeleteAccountAction(viewModel, 0);
               DeleteAccountHandler onError = new DeleteAccountHandler(viewModel, 5);
               // The observer takes the error handler (case 5, which clears deleting) first and
               // the completion action second.
               CompletableCallbackObserver observer = new CompletableCallbackObserver(onError, onComplete);
               observed.subscribe(observer);
               DisposableKt.plusAssign(disposables, observer);
            } else {
               // Any non-zero code, for example 1, posts an error and resets deleting without
               // deleting anything.
               viewModel.errorEvent.setValue(new ConsumableValue<>(new Object()));
               viewModel.deleting.setValue(Boolean.FALSE);
            }
            return;
         }
         default: {
            DeleteAccountViewModel viewModel = this.viewModel;
            viewModel.deleting.setValue(Boolean.FALSE);
            return;
         }
      }
   }

   public DeleteAccountHandler(DeleteAccountViewModel model, int caseId) {
      this.caseId = caseId;
      this.viewModel = model;
   }
}
