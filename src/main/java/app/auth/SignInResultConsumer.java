package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Consumer;
import com.valrevo.staypia.ui.account.signin.SignInActivity;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Kind 0 sends the error to a completable emitter unless it is disposed. Any other kind resets the
 * secondary button and then tells the view model that sign-in succeeded.
 */
public final class SignInResultConsumer<T> implements Consumer<T> {
    public final int kind;
    public final Object target;

    public SignInResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(T obj) {
        switch (this.kind) {
            case 0:
                CompletableEmitter authCompletionEmitter = (CompletableEmitter) this.target;
                AuthException authException = (AuthException) obj;
                CompletableEmitter singleCreateEmitter = (CompletableEmitter) authCompletionEmitter;
                // The disposed check drops an error that arrives after the completable was cancelled.
                if (!singleCreateEmitter.isDisposed()) {
                    singleCreateEmitter.onError(authException);
                    return;
                }
                return;
            default:
                SignInActivity signInActivity = (SignInActivity) this.target;
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                SignInActivity.Launcher launcher = SignInActivity.LAUNCHER;
                signInActivity.resetSecondaryButton();
                signInActivity.getViewModel().onSignInSucceeded();
                return;
        }
    }
}
