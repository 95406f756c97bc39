/*
 * Wraps Amplify's start of a password reset for one username as an RxJava Observable source of the
 * reset result.
 */
package app.auth

import io.reactivex.rxjava3.core.ObservableOnSubscribe as AuthOperation
import io.reactivex.rxjava3.core.ObservableEmitter as AuthResultEmitter
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.core.Amplify

/**
 * Auth operation for resetting password.
 * Handles password reset initiation.
 */
class ResetPassword(
    val username: String
) : AuthOperation<AuthResetPasswordResult> {
    override fun subscribe(emitter: AuthResultEmitter<AuthResetPasswordResult>) {
        // SignUpEmitterConsumer receives the result and AuthEmitterConsumer receives the failure,
        // both bound to the same emitter.
        Amplify.Auth.resetPassword(
            username,
            SignUpEmitterConsumer(emitter, 0),
            AuthEmitterConsumer(emitter, 1)
        )
    }
}
