/*
 * Wraps Amplify's password change for the signed-in user as an RxJava Completable source, passing
 * the old and then the new password.
 */
package app.auth

import io.reactivex.rxjava3.core.CompletableEmitter as AuthCompletionEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe as AuthVoidOperation
import com.amplifyframework.core.Action
import com.amplifyframework.core.Amplify

/**
 * Auth operation for updating user's password.
 * Handles password change for authenticated users.
 */
class UpdatePassword(
    val oldPassword: String,
    val newPassword: String
) : AuthVoidOperation {
    override fun subscribe(emitter: AuthCompletionEmitter) {
        // Completion is signalled only if the subscriber has not disposed; failures are handed to
        // SignInSuccessConsumer.
        Amplify.Auth.updatePassword(
            oldPassword,
            newPassword,
            Action { if (!emitter.isDisposed) emitter.onComplete() },
            SignInSuccessConsumer(emitter, 0)
        )
    }
}
