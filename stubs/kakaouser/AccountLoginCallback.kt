// Stand-in for the Kakao SDK's Kakao-account-login callback (not served), under the name the
// sign-in binding uses. The token exchange at kauth.kakao.com can't be reached here: a code is
// answered with a ClientError "not available", an error is passed on.
package kakaouser

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import kakaoerror.LoginErrorCause

class AccountLoginCallback(
    private val callback: (OAuthToken?, Throwable?) -> Unit,
    private val codeVerifier: String,
) {
    fun onResult(code: String?, error: Throwable?) {
        if (error != null) {
            callback(null, error)
        } else {
            callback(null, ClientError(LoginErrorCause.NotSupported, "Kakao login is not available"))
        }
    }
}
