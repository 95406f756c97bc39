// Stand-in for the Kakao SDK's KakaoTalk login intent builder (not served), under the name the
// sign-in binding uses: the intent that asks KakaoTalk for an authorization code.
package talkintent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import kakaoauth.AuthCodeRequester

object TalkIntents {
    @Suppress("UNUSED_PARAMETER")
    fun loginIntent(
        context: Context,
        requestCode: Int,
        appKey: String,
        redirectUri: String,
        kaHeader: String,
        extras: Bundle,
        resultReceiver: ResultReceiver,
    ): Intent =
        Intent(AuthCodeRequester.TALK_LOGIN_ACTION)
            .setPackage(AuthCodeRequester.TALK_PACKAGE)
            .putExtra("com.kakao.sdk.talk.appKey", appKey)
            .putExtra("com.kakao.sdk.talk.redirectUri", redirectUri)
            .putExtra("com.kakao.sdk.talk.kaHeader", kaHeader)
            .putExtra("com.kakao.sdk.talk.extraparams", extras)
            .putExtra("key.request.code", requestCode)
            .putExtra("key.result.receiver", resultReceiver)
}
