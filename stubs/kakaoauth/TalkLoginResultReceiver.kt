// Stand-in for the Kakao SDK's result receiver of a KakaoTalk login (not served), under the name
// the sign-in binding uses: KakaoTalk answers with the redirect URL holding the code or an error.
package kakaoauth

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.kakao.sdk.common.model.ClientError
import kakaoerror.LoginErrorCause
import kakaouser.TalkLoginCallback

class TalkLoginResultReceiver(
    private val callback: TalkLoginCallback,
    handler: Handler,
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        val url = resultData?.getString("key.url")?.let(Uri::parse)
        val code = url?.getQueryParameter("code")
        when {
            code != null -> callback.onResult(code, null)
            resultCode == 0 -> callback.onResult(null, ClientError(LoginErrorCause.Cancelled, "User cancelled login."))
            else -> callback.onResult(
                null,
                ClientError(LoginErrorCause.Unknown, url?.getQueryParameter("error_description") ?: "Kakao login failed")
            )
        }
    }
}
