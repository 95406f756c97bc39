// Stand-in for the Kakao SDK's AuthCodeClient (not served), under the name the sign-in binding
// uses: whether KakaoTalk can log in on this device, the PKCE code verifier and challenge, and the
// app key, redirect URI and KA header from KakaoSdk. Login with a Kakao account would open
// kauth.kakao.com, which can't be reached here: it answers with a ClientError "not available".
package kakaoauth

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.ClientError
import kakaoerror.LoginErrorCause
import kakaouser.AccountLoginCallback
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale

class AuthCodeRequester private constructor() {

    class AppInfo {
        fun appKey(): String = KakaoSdk.applicationContextInfo.appKey

        fun redirectUri(): String = KakaoSdk.applicationContextInfo.redirectUri
    }

    class ContextInfo {
        /** The KA header that tells Kakao who calls. */
        fun header(): String =
            "sdk/2.0.0 os/android-${Build.VERSION.SDK_INT} lang/${Locale.getDefault().toLanguageTag()}"
    }

    val appInfo = AppInfo()
    val contextInfo = ContextInfo()

    /** KakaoTalk answers its login action only when it is installed. */
    fun isTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.resolveActivity(
            Intent(TALK_LOGIN_ACTION).setPackage(TALK_PACKAGE), 0
        ) != null

    class Shared {
        private val client by lazy { AuthCodeRequester() }
        private val random = SecureRandom()

        fun instance(): AuthCodeRequester = client

        fun newCodeVerifier(): String {
            val bytes = ByteArray(32)
            random.nextBytes(bytes)
            return Base64.encodeToString(bytes, BASE64_FLAGS)
        }

        /** S256: the URL-safe Base64 of the SHA-256 of the verifier. */
        fun codeChallenge(verifier: ByteArray): String =
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier), BASE64_FLAGS)
    }

    companion object {
        const val TALK_PACKAGE = "com.kakao.talk"
        const val TALK_LOGIN_ACTION = "com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY"
        private const val BASE64_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

        val shared = Shared()

        @Suppress("UNUSED_PARAMETER")
        fun authorizeWithAccount(
            requester: AuthCodeRequester,
            context: Context,
            prompts: List<String>?,
            loginHint: String?,
            scopes: List<String>?,
            channelPublicIds: List<String>?,
            serviceTerms: List<String>?,
            codeVerifier: String,
            callback: AccountLoginCallback,
            flags: Int,
        ) {
            callback.onResult(null, ClientError(LoginErrorCause.NotSupported, "Kakao account login is not available"))
        }
    }
}
