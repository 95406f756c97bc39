package auth

import android.content.SharedPreferences
import app.auth.ResetPassword
import app.auth.SignIn
import app.auth.SignUp
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.core.Amplify
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.model.KakaoAuthResult
import network.api.AuthApi

/**
 * Account operations of the e-mail sign-in, password and delete-account screens: Amplify auth
 * (through the app.auth operations) plus the AuthApi endpoints. Built by
 * ViewModelFactories.createAuthRepository with the Retrofit AuthApi and the app preferences.
 * The handlers that hold it as AppPreferences read [authApi] and [prefs] directly.
 */
class AuthRepository(@JvmField val authApi: AuthApi, @JvmField val prefs: SharedPreferences) {

    /** Amplify e-mail/password sign-in; the first result, or the AuthException. */
    fun signIn(email: String, password: String): Single<AuthSignInResult> =
        Observable.create(SignIn(email, password)).firstOrError()

    /**
     * Amplify e-mail sign-up (agreements and nationality as user attributes, app.auth.SignUp), then
     * the sign-in with the same e-mail and password.
     */
    fun signUp(email: String, password: String, agreedToTerms: Boolean, agreedToMarketing: Boolean,
               nationality: String): Single<AuthSignInResult> =
        Observable.create(SignUp(email, password, agreedToTerms, agreedToMarketing, nationality)).firstOrError()
            .flatMap { signIn(email, password) }

    /** Asks Amplify to send a password-reset code to the e-mail address. */
    fun requestResetCode(email: String): Single<AuthResetPasswordResult> =
        Observable.create(ResetPassword(email)).firstOrError()

    /** Deletes the signed-in user from the user pool. */
    fun deleteUser(): Completable = Completable.create { emitter ->
        Amplify.Auth.deleteUser({ if (!emitter.isDisposed) emitter.onComplete() }, { if (!emitter.isDisposed) emitter.onError(it) })
    }

    /** Signs the user out of Amplify, ending the local session (after a password change). */
    fun clearSession(): Completable = Completable.create { emitter ->
        Amplify.Auth.signOut({ if (!emitter.isDisposed) emitter.onComplete() }, { if (!emitter.isDisposed) emitter.onError(it) })
    }

    /** Stores value under key (e.g. "kakao_<id>"); true once written. */
    fun save(key: String, value: String): Boolean = prefs.edit().putString(key, value).commit()

    /** Keeps the Kakao id the server returned for the Kakao login: saved under "kakao_<id>". */
    fun handleLoginResponse(result: KakaoAuthResult): Boolean = save("kakao_" + result.kakaoId, result.kakaoId)
}
