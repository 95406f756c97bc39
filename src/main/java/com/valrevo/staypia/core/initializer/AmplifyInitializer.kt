/*
 * Registers the Cognito auth plugin with Amplify and configures Amplify at app startup through
 * androidx.startup, with no other initializer required first.
 */
package com.valrevo.staypia.core.initializer

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import androidx.startup.Initializer
import timber.log.Timber

class AmplifyInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())    // Amplify 엔진에 클래스 추가
            // Plugins must be added before configure. A failure in either step is only logged, so
            // the app keeps starting without Amplify set up.
            Amplify.configure(context)                   // 컨텍스트 등록
        } catch (exception: AmplifyException) {
            Timber.e("Could not initialize Amplify")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
