/*
 * Sets the Kakao SDK's global fields at startup: default server hosts, logging off, a default
 * approval type, and the application context info built from the app key string resource.
 */
package com.valrevo.staypia.core.initializer

import android.content.Context
import com.valrevo.staypia.R
import androidx.startup.Initializer
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ServerHosts

class KakaoInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val appKey = context.getString(R.string.kakao_app_key)
        val schemePrefix = "kakao"
        // The custom scheme is the app key appended to "kakao", so a key "abc" gives "kakaoabc".
        val customScheme = "$schemePrefix$appKey"

        // hosts, loggingEnabled and approvalType are assigned before applicationContextInfo is built.
        KakaoSdk.hosts = ServerHosts()
        KakaoSdk.loggingEnabled = false
        KakaoSdk.approvalType = ApprovalType()
        KakaoSdk.applicationContextInfo = ApplicationContextInfo(context, appKey, customScheme, KakaoSdk.Type.KOTLIN)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
