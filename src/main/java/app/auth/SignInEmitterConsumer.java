package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Consumer;

import emitter.AuthResultEmitter;
import observable.ObservableCreate;

/**
 * Kind 0 forwards an AuthException as an error. Any other kind forwards an AuthSignInResult as the
 * next value. Both are dropped once the emitter is disposed.
 */
public final class SignInEmitterConsumer implements Consumer {
    public final int kind;
    public final AuthResultEmitter emitter;

    public SignInEmitterConsumer(AuthResultEmitter authResultEmitter, int i) {
        this.kind = i;
        this.emitter = authResultEmitter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AuthResultEmitter authResultEmitter = this.emitter;
                AuthException authException = (AuthException) obj;
                ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) authResultEmitter;
                // The disposed check keeps a late callback from reaching a cancelled subscriber.
                if (!createEmitter.isDisposed()) {
                    createEmitter.onError(authException);
                    return;
                }
                return;
            default:
                AuthResultEmitter authResultEmitter2 = this.emitter;
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                ObservableCreate.CreateEmitter createEmitter2 = (ObservableCreate.CreateEmitter) authResultEmitter2;
                if (!createEmitter2.isDisposed()) {
                    createEmitter2.onNext(authSignInResult);
                    return;
                }
                return;
        }
    }
}
