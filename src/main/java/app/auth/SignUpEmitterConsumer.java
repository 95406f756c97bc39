package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Consumer;

import emitter.AuthResultEmitter;
import observable.ObservableCreate;

/**
 * Kind 0 emits a password-reset result, kind 1 an error, and any other kind a sign-up result. The
 * payload type must match kind, or the cast throws ClassCastException.
 */
public final class SignUpEmitterConsumer implements Consumer {
    public final int kind;
    public final AuthResultEmitter emitter;

    public SignUpEmitterConsumer(AuthResultEmitter authResultEmitter, int i) {
        this.kind = i;
        this.emitter = authResultEmitter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AuthResultEmitter authResultEmitter = this.emitter;
                AuthResetPasswordResult authResetPasswordResult = (AuthResetPasswordResult) obj;
                ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) authResultEmitter;
                // Nothing is emitted after disposal. Only next or error is signalled here, never
                // completion.
                if (!createEmitter.isDisposed()) {
                    createEmitter.onNext(authResetPasswordResult);
                    return;
                }
                return;
            case 1:
                AuthResultEmitter authResultEmitter2 = this.emitter;
                AuthException authException = (AuthException) obj;
                ObservableCreate.CreateEmitter createEmitter2 = (ObservableCreate.CreateEmitter) authResultEmitter2;
                if (!createEmitter2.isDisposed()) {
                    createEmitter2.onError(authException);
                    return;
                }
                return;
            default:
                AuthResultEmitter authResultEmitter3 = this.emitter;
                AuthSignUpResult authSignUpResult = (AuthSignUpResult) obj;
                ObservableCreate.CreateEmitter createEmitter3 = (ObservableCreate.CreateEmitter) authResultEmitter3;
                if (!createEmitter3.isDisposed()) {
                    createEmitter3.onNext(authSignUpResult);
                    return;
                }
                return;
        }
    }
}
