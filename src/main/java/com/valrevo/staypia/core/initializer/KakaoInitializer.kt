package com.valrevo.staypia.core.initializer

import android.content.Context
import com.valrevo.staypia.R
import app.util2.j_2
import app.settings.a_2
import lc.c_2
import app.json.cache.f_2
import p1.b_2

class KakaoInitializer : b_2<Unit> {
    override fun b(context: Context) {
        val appKey = context.getString(R.string.kakao_app_key)
        val schemePrefix = "kakao"
        // With an app key of "abc", customScheme becomes "kakaoabc".
        val customScheme = "$schemePrefix$appKey"

        // b, c and d are assigned before a is built from them.
        a_2.b = f_2()
        a_2.c = false
        a_2.d = j_2()
        a_2.a = c_2(context, appKey, customScheme, a_2.a_3.KOTLIN)
    }

    override fun a(): List<Class<out b_2<*>>> {
        return emptyList()
    }
}
