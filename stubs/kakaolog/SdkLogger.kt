// Stand-in for the Kakao SDK's SdkLog (not served), under the name the sign-in binding uses:
// writes the SDK's errors to the log.
package kakaolog

import android.util.Log

class SdkLogger private constructor() {
    fun error(error: Throwable) {
        Log.e("KakaoSdk", error.toString(), error)
    }

    companion object {
        val shared = SdkLogger()
    }
}
