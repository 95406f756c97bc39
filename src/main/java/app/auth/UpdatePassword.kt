package app.auth

import io.reactivex.rxjava3.core.CompletableEmitter as AuthCompletionEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe as AuthVoidOperation
import app.callback.dispatch.CallbackDispatcher
import com.amplifyframework.core.Amplify

/**
 * Auth operation for updating user's password.
 * Handles password change for authenticated users.
 */
class UpdatePassword(
    val oldPassword: String,
    val newPassword: String
) : AuthVoidOperation {
    /**
     * Completes with no value, so the success callback only signals completion and the error path
     * reports failure.
     */
    override fun subscribe(emitter: AuthCompletionEmitter) {
        Amplify.Auth.updatePassword(
            oldPassword,
            newPassword,
            CallbackDispatcher(emitter, 15),
            SignInSuccessConsumer(emitter, 0)
        )
    }
}
