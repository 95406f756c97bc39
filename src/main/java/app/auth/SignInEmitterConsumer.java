/*
 * Turns Amplify sign-in callbacks into events on one observable emitter. Kind 0 handles a failure
 * by emitting the exception as an error, and any other kind handles a success by emitting the
 * sign-in result as a next value. Two instances built over the same emitter can serve as the
 * failure and success callbacks of one sign-in call.
 */
package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Consumer;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class SignInEmitterConsumer<T> implements Consumer<T> {
    public final int kind;
    public final ObservableEmitter emitter;

    public SignInEmitterConsumer(ObservableEmitter authResultEmitter, int i) {
        this.kind = i;
        this.emitter = authResultEmitter;
    }

    @Override
    public final void accept(T obj) {
        switch (this.kind) {
            case 0:
                ObservableEmitter authResultEmitter = this.emitter;
                AuthException authException = (AuthException) obj;
                ObservableEmitter createEmitter = (ObservableEmitter) authResultEmitter;
                // Both branches check isDisposed, so a callback arriving after unsubscribe is
                // dropped rather than delivered.
                if (!createEmitter.isDisposed()) {
                    createEmitter.onError(authException);
                    return;
                }
                return;
            default:
                ObservableEmitter authResultEmitter2 = this.emitter;
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                ObservableEmitter createEmitter2 = (ObservableEmitter) authResultEmitter2;
                // Only onNext is called, so the observable is not completed here.
                if (!createEmitter2.isDisposed()) {
                    createEmitter2.onNext(authSignInResult);
                    return;
                }
                return;
        }
    }
}
