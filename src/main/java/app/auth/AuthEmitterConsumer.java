package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;
import com.valrevo.staypia.ui.account.signin.SignInActivity;

import java.util.List;

import emitter.AuthResultEmitter;
import observable.ObservableCreate;

/**
 * Behaviour depends on kind. Kind 0 emits a List as the next value, kinds 1 and 2 emit an
 * AuthException as an error, and any other kind resets the primary button. The target must be an
 * emitter for kinds 0 to 2 and a SignInActivity otherwise, or the cast throws.
 */
public final class AuthEmitterConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public AuthEmitterConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AuthResultEmitter authResultEmitter = (AuthResultEmitter) this.target;
                List list = (List) obj;
                ObservableCreate.CreateEmitter createEmitter = ((ObservableCreate.CreateEmitter) authResultEmitter);
                // A result that arrives after the subscriber disposed is dropped.
                if (!createEmitter.isDisposed()) {
                    createEmitter.onNext(list);
                    return;
                }
                return;
            case 1:
                AuthResultEmitter authResultEmitter2 = (AuthResultEmitter) this.target;
                AuthException authException = (AuthException) obj;
                ObservableCreate.CreateEmitter createEmitter2 = ((ObservableCreate.CreateEmitter) authResultEmitter2);
                if (!createEmitter2.isDisposed()) {
                    createEmitter2.onError(authException);
                    return;
                }
                return;
            case 2:
                AuthResultEmitter authResultEmitter3 = (AuthResultEmitter) this.target;
                AuthException authException2 = (AuthException) obj;
                ObservableCreate.CreateEmitter createEmitter3 = ((ObservableCreate.CreateEmitter) authResultEmitter3);
                if (!createEmitter3.isDisposed()) {
                    createEmitter3.onError(authException2);
                    return;
                }
                return;
            default:
                // The exception is not forwarded; only the button state is reset.
                SignInActivity signInActivity = (SignInActivity) this.target;
                AuthException authException3 = (AuthException) obj;
                SignInActivity.Launcher launcher = SignInActivity.LAUNCHER;
                signInActivity.resetPrimaryButton();
                return;
        }
    }
}
