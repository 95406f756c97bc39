/*
 * Feeds RxJava results and signals into the LiveData fields of the delete-account view model, with
 * one branch per role. Branch 0 publishes the signed-in user's provider and username, and branch 1
 * sets isLoading on receiving a Disposable. Branches 2 and 3 turn a failure into an errorEvent,
 * and branch 3 also clears deleting. The default branch handles a Boolean verification result.
 * Their setValue calls have to run on the main thread.
 */
package account.delete.handlers;

import androidx.lifecycle.MutableLiveData;

import com.amplifyframework.auth.AuthUser;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import app.misc.ConsumableValue;
import app.analytics.SignInProvidersKt;
import app.callback.LiveDataUtil;
import io.reactivex.rxjava3.disposables.Disposable;
import auth2.SignInProvider;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelConsumer implements Consumer {
    public final int branch;
    public final DeleteAccountViewModel viewModel;

    public ViewModelConsumer(DeleteAccountViewModel deleteAccountViewModel, int i10) {
        this.branch = i10;
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0:
                DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
                AuthUser authUser = (AuthUser) obj;
                Intrinsics.checkNotNullParameter(deleteAccountViewModel, "this$0");
                MutableLiveData signInLiveData = deleteAccountViewModel.signInState;
                // The user must be non-null. signInState is given a pair of the provider derived
                // from the user and the username.
                Intrinsics.checkNotNullExpressionValue(authUser, "it");
                SignInProvider signInProvider = SignInProvidersKt.getSignInProvider(authUser);
                String username = authUser.getUsername();
                Intrinsics.checkNotNullExpressionValue(username, "it.username");
                signInLiveData.setValue(new Pair<>(signInProvider, username));
                return;
            case 1:
                DeleteAccountViewModel deleteAccountViewModel2 = this.viewModel;
                Disposable authEvent = (Disposable) obj;
                Intrinsics.checkNotNullParameter(deleteAccountViewModel2, "this$0");
                // The Disposable is not used, and this class only ever sets isLoading to true.
                deleteAccountViewModel2.isLoading.setValue(Boolean.TRUE);
                return;
            case 2:
                DeleteAccountViewModel deleteAccountViewModel3 = this.viewModel;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(deleteAccountViewModel3, "this$0");
                // The Throwable is not inspected: every failure gives the same errorEvent,
                // wrapping a fresh Object so each event is a distinct value.
                deleteAccountViewModel3.errorEvent.setValue(new ConsumableValue<>(new Object()));
                return;
            case 3:
                DeleteAccountViewModel deleteAccountViewModel4 = this.viewModel;
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(deleteAccountViewModel4, "this$0");
                deleteAccountViewModel4.errorEvent.setValue(new ConsumableValue<>(new Object()));
                // Unlike branch 2, this also sets deleting to false, undoing the true that
                // ViewModelRunnable branch 0 sets.
                deleteAccountViewModel4.deleting.setValue(Boolean.FALSE);
                return;
            default:
                DeleteAccountViewModel deleteAccountViewModel5 = this.viewModel;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(deleteAccountViewModel5, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "success");
                // On true, the tracker event is recorded and then proceedEvent is posted. On
                // false, the same errorEvent as a failure is produced.
                if (bool.booleanValue()) {
                    MyTracker.MyPage.Setting.INSTANCE.click_verify_password();
                    LiveDataUtil.postEmptyValue(deleteAccountViewModel5.proceedEvent);
                    return;
                }
                deleteAccountViewModel5.errorEvent.setValue(new ConsumableValue<>(new Object()));
                return;
        }
    }
}
