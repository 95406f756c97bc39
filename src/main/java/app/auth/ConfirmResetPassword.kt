/*
 * Wraps Amplify's password-reset confirmation as an RxJava Single source that emits Unit once the
 * code and new password are accepted.
 */
package app.auth

import io.reactivex.rxjava3.core.SingleOnSubscribe as AuthOperation
import io.reactivex.rxjava3.core.SingleEmitter as AuthResultEmitter
import com.amplifyframework.core.Action
import com.amplifyframework.core.Amplify

/**
 * Auth operation for confirming password reset.
 * Handles password reset confirmation.
 */
class ConfirmResetPassword(
    val confirmationCode: String,
    val newPassword: String
) : AuthOperation<Unit> {
    override fun subscribe(emitter: AuthResultEmitter<Unit>) {
        // Success emits only while the subscriber is still attached; failures are handed to
        // SignUpEmitterConsumer.
        Amplify.Auth.confirmResetPassword(
            newPassword,
            confirmationCode,
            Action { if (!emitter.isDisposed) emitter.onSuccess(Unit) },
            SignUpEmitterConsumer(emitter, 1)
        )
    }
}
