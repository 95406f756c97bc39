package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Consumer;
import com.valrevo.staypia.ui.account.signin.SignInActivity;

import emitter.AuthCompletionEmitter;
import single.SingleCreate;

/**
 * Kind 0 sends the error to a single emitter unless it is disposed. Any other kind resets the
 * secondary button and then tells the view model that sign-in succeeded.
 */
public final class SignInResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SignInResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AuthCompletionEmitter authCompletionEmitter = (AuthCompletionEmitter) this.target;
                AuthException authException = (AuthException) obj;
                SingleCreate.SingleCreateEmitter singleCreateEmitter = (SingleCreate.SingleCreateEmitter) authCompletionEmitter;
                // The disposed check drops an error that arrives after the single was cancelled.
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
