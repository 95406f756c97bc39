package app.auth

import io.reactivex.rxjava3.core.SingleOnSubscribe as AuthOperation
import io.reactivex.rxjava3.core.SingleEmitter as AuthResultEmitter
import app.callback.dispatch.CallbackDispatcher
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
        // Amplify takes the new password before the confirmation code. Swapping these two strings
        // still compiles, so keep the order.
        Amplify.Auth.confirmResetPassword(
            newPassword,
            confirmationCode,
            CallbackDispatcher(emitter, 14),
            SignUpEmitterConsumer(emitter, 1)
        )
    }
}
