// Stand-in for the Kakao SDK's KakaoTalk-login callback (not served), under the name the sign-in
// binding uses. It would trade the authorization code for a token at kauth.kakao.com, which can't
// be reached here: a code is answered with a ClientError "not available", an error is passed on.
package kakaouser

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import kakaoerror.LoginErrorCause

class TalkLoginCallback(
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
