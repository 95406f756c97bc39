/*
 * Adapts Amplify callbacks into one of four actions, chosen by an integer kind fixed at
 * construction, and casts the target to whatever that kind expects. Kind 0 forwards a list to an
 * observable emitter as a next value. Kinds 1 and 2 forward an auth exception as an error. Any
 * other kind resets the sign-in screen's primary button. Each emitter path checks disposal first,
 * so a callback that arrives after the subscriber has gone is dropped.
 */
package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;
import com.valrevo.staypia.ui.account.signin.SignInActivity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class AuthEmitterConsumer<T> implements Consumer<T> {
    /**
     * Selects the branch in accept, and must match the runtime type of target and of the values
     * passed to accept, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AuthEmitterConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(T obj) {
        switch (this.kind) {
            case 0:
                ObservableEmitter authResultEmitter = (ObservableEmitter) this.target;
                // The cast checks only that the value is a List, so the element type is whatever
                // the callback produces.
                List list = (List) obj;
                ObservableEmitter createEmitter = ((ObservableEmitter) authResultEmitter);
                // Only onNext is called, so the observable is not completed here.
                if (!createEmitter.isDisposed()) {
                    createEmitter.onNext(list);
                    return;
                }
                return;
            case 1:
                ObservableEmitter authResultEmitter2 = (ObservableEmitter) this.target;
                AuthException authException = (AuthException) obj;
                ObservableEmitter createEmitter2 = ((ObservableEmitter) authResultEmitter2);
                if (!createEmitter2.isDisposed()) {
                    createEmitter2.onError(authException);
                    return;
                }
                return;
            case 2:
                ObservableEmitter authResultEmitter3 = (ObservableEmitter) this.target;
                AuthException authException2 = (AuthException) obj;
                ObservableEmitter createEmitter3 = ((ObservableEmitter) authResultEmitter3);
                if (!createEmitter3.isDisposed()) {
                    createEmitter3.onError(authException2);
                    return;
                }
                return;
            default:
                // Reached by every kind other than 0, 1 or 2, including negative values; the
                // exception is cast but not otherwise used, and the only effect is the primary
                // button reset.
                SignInActivity signInActivity = (SignInActivity) this.target;
                AuthException authException3 = (AuthException) obj;
                SignInActivity.Launcher launcher = SignInActivity.LAUNCHER;
                signInActivity.resetPrimaryButton();
                return;
        }
    }
}
