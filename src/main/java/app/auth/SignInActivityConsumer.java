/*
 * Routes an Amplify callback by a kind fixed at construction. Kind 0 passes an auth exception to
 * an observable emitter as an error unless the emitter is disposed, and every other kind resets
 * the sign-in screen's secondary button. The target holds either the emitter or the activity, so
 * kind and target must be paired or the cast fails.
 */
package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;
import com.valrevo.staypia.ui.account.signin.SignInActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class SignInActivityConsumer<T> implements Consumer<T> {
    public final int kind;
    public final Object target;

    public SignInActivityConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(T obj) {
        switch (this.kind) {
            case 0:
                ObservableEmitter authResultEmitter = (ObservableEmitter) this.target;
                AuthException authException = (AuthException) obj;
                ObservableEmitter createEmitter = ((ObservableEmitter) authResultEmitter);
                // Skipping a disposed emitter drops an error that arrives after the stream was
                // cancelled.
                if (!createEmitter.isDisposed()) {
                    createEmitter.onError(authException);
                    return;
                }
                return;
            default:
                // The exception is only cast; nothing from it reaches the screen beyond the button
                // reset.
                SignInActivity signInActivity = (SignInActivity) this.target;
                AuthException authException2 = (AuthException) obj;
                SignInActivity.Launcher launcher = SignInActivity.LAUNCHER;
                signInActivity.resetSecondaryButton();
                return;
        }
    }
}
