/*
 * Forwards Amplify sign-up and password-reset callbacks into RxJava emitters, with the behaviour
 * chosen by a kind fixed at construction. Kind 0 emits a reset-password result on an observable,
 * kind 1 signals an exception on a single, and other kinds emit a sign-up result on an observable.
 * The emitter is held as Object and the kind decides whether it is cast to ObservableEmitter or
 * SingleEmitter, so a mismatched pair fails with ClassCastException.
 */
package app.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Consumer;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class SignUpEmitterConsumer<T> implements Consumer<T> {
    public final int kind;
    public final Object emitter;

    public SignUpEmitterConsumer(Object authResultEmitter, int i) {
        this.kind = i;
        this.emitter = authResultEmitter;
    }

    @Override
    public final void accept(T obj) {
        switch (this.kind) {
            case 0:
                ObservableEmitter authResultEmitter = (ObservableEmitter) this.emitter;
                AuthResetPasswordResult authResetPasswordResult = (AuthResetPasswordResult) obj;
                ObservableEmitter createEmitter = (ObservableEmitter) authResultEmitter;
                // Results reach a disposed observable nowhere; the check drops them once the
                // subscriber has gone.
                if (!createEmitter.isDisposed()) {
                    createEmitter.onNext(authResetPasswordResult);
                    return;
                }
                return;
            case 1:
                SingleEmitter authResultEmitter2 = (SingleEmitter) this.emitter;
                AuthException authException = (AuthException) obj;
                SingleEmitter createEmitter2 = authResultEmitter2;
                // A disposed single silently drops the error instead of raising it.
                if (!createEmitter2.isDisposed()) {
                    createEmitter2.onError(authException);
                    return;
                }
                return;
            default:
                ObservableEmitter authResultEmitter3 = (ObservableEmitter) this.emitter;
                AuthSignUpResult authSignUpResult = (AuthSignUpResult) obj;
                ObservableEmitter createEmitter3 = (ObservableEmitter) authResultEmitter3;
                // Only onNext is called, so the observable is not completed here.
                if (!createEmitter3.isDisposed()) {
                    createEmitter3.onNext(authSignUpResult);
                    return;
                }
                return;
        }
    }
}
