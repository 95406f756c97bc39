package app.auth

import app.auth.core.AuthOperation
import app.auth.core.AuthResultEmitter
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
