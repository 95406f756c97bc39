package com.valrevo.staypia.core.initializer

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import jk.a_2
import p1.b_2

class AmplifyInitializer : b_2<Unit> {

    /**
     * A failed configure is only logged, so startup goes on without an exception.
     */
    override fun b(context: Context) {
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())    // Amplify 엔진에 클래스 추가
            Amplify.configure(context)                   // 컨텍스트 등록
        } catch (exception: AmplifyException) {
            a_2.a.b("Could not initialize Amplify")
        }
    }

    /**
     * No dependencies are declared, so no ordering against other initializers is enforced.
     */
    override fun a(): List<Class<out b_2<*>>> {
        return emptyList()
    }
}
