/*
 * Turns sign-up form values into Amplify user attributes and runs Amplify sign-up as an RxJava
 * Observable source of the sign-up result.
 */
package app.auth

import io.reactivex.rxjava3.core.ObservableOnSubscribe as AuthOperation
import io.reactivex.rxjava3.core.ObservableEmitter as AuthResultEmitter
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.core.Amplify

/**
 * Auth operation for signing up a new user with custom attributes.
 * Handles sign-up initiation.
 */
class SignUp(
    val username: String,
    val password: String,
    val agreedToTerms: Boolean,
    val agreedToMarketing: Boolean,
    val nationality: String
) : AuthOperation<AuthSignUpResult> {
    override fun subscribe(emitter: AuthResultEmitter<AuthSignUpResult>) {
        // The username is also stored as the email attribute. agreedToTerms fills two consent
        // attributes and agreedToMarketing fills three, each as the string "true" or "false"; for
        // example agreedToMarketing = false sets agree_email, agree_sms and agree_push all to
        // "false".
        val attributes = listOf(
            AuthUserAttribute(AuthUserAttributeKey.email(), username),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:agree_service"), agreedToTerms.toString()),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:agree_privacy"), agreedToTerms.toString()),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:agree_email"), agreedToMarketing.toString()),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:agree_sms"), agreedToMarketing.toString()),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:agree_push"), agreedToMarketing.toString()),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:nationality"), nationality)
        )
        // Only the attribute list is set on the options.
        val options = AuthSignUpOptions.builder()
            .userAttributes(attributes)
            .build()
        
        // The result goes to SignUpEmitterConsumer and failures to AuthEmitterConsumer; the
        // request is sent only when the Observable is subscribed.
        Amplify.Auth.signUp(
            username,
            password,
            options,
            SignUpEmitterConsumer(emitter, 2),
            AuthEmitterConsumer(emitter, 2)
        )
    }
}
