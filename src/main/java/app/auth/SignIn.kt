package app.auth

import io.reactivex.rxjava3.core.ObservableOnSubscribe as AuthOperation
import io.reactivex.rxjava3.core.ObservableEmitter as AuthResultEmitter
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.core.Amplify

/**
 * Auth operation for signing in with email and password.
 * Handles standard sign-in flow.
 */
class SignIn(
    val email: String,
    val password: String
) : AuthOperation<AuthSignInResult> {
    override fun subscribe(emitter: AuthResultEmitter<AuthSignInResult>) {
        // The two consumers are Amplify's success and error callbacks, which deliver the sign-in
        // result or failure to the emitter.
        Amplify.Auth.signIn(
            email,
            password,
            SignInEmitterConsumer(emitter, 1),
            SignInActivityConsumer(emitter, 0)
        )
    }
}
