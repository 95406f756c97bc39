package com.valrevo.staypia

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import app.data.mapping.CurrencyRepository
import app.data.mapping.SearchRepository3
import app.data.mapping.WishHotelRepository
import app.di.AdjustLifecycleCallbacks
import app.di.HiltApplication
import app.locale.LocaleUtil
import app.misc.FirebaseTokenFetcher
import app.misc.FirebaseTokenRegistrar
import androidx.startup.AppInitializer
import cache.WishListCache
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.valrevo.staypia.core.initializer.AmplifyInitializer
import com.valrevo.staypia.core.utils.ga.GATracker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrevo.staypia.data.network.NetworkConnectionException
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Locale
import javax.inject.Inject
import usecase.SearchUseCase

/**
 * The application: its fields are injected by AppComponent (through HiltApplication.onCreate) before
 * the start-up work runs.
 */
class StaypiaApp : HiltApplication() {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var wishHotelRepository: WishHotelRepository

    @Inject
    lateinit var searchRepository: SearchRepository3

    @Inject
    lateinit var searchUseCase: SearchUseCase

    @Inject
    lateinit var wishListCache: WishListCache

    @Inject
    lateinit var currencyRepository: CurrencyRepository

    @Inject
    lateinit var gaTracker: GATracker

    @Inject
    lateinit var tokenFetcher: FirebaseTokenFetcher

    /**
     * The tracker of gaTracker, with the language and sign-in dimensions refreshed on each read.
     */
    val defaultTracker: Tracker
        get() = gaTracker.defaultTracker

    override fun onCreate() {
        instance = this
        // Injects the fields (HiltApplication) before anything below reads them
        super.onCreate()

        // The start-up providers of the manifest (Firebase's, androidx.startup's) have normally run
        // by now; where no provider runs (Robolectric installs none) these bring up the same
        // components. Both calls do nothing for a component that is already up.
        FirebaseApp.initializeApp(this)
        AppInitializer.getInstance(this).initializeComponent(AmplifyInitializer::class.java)

        // Errors that reach no subscriber: a network failure among them is broadcast as
        // intent_filter_network_connection_error, anything else is printed. (R8 merged this lambda
        // into app.dispatch.CallbackDispatcher as kind 12; that group also holds library code that
        // can't be compiled here.) An UndeliverableException is checked only through its direct
        // cause, a CompositeException member by member, one broadcast per network failure.
        RxJavaPlugins.setErrorHandler { th ->
            when (th) {
                is UndeliverableException -> if (th.cause is NetworkConnectionException) broadcastNetworkError() else th.printStackTrace()
                is CompositeException -> th.exceptions.forEach { if (it is NetworkConnectionException) broadcastNetworkError() else it.printStackTrace() }
                else -> th.printStackTrace()
            }
        }

        val environment = if (isDebug()) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        Adjust.onCreate(AdjustConfig(this, getString(R.string.adjust_app_token), environment))
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        gaTracker.initTracker()

        // Uploads the FCM token of this install to the user's attributes
        tokenFetcher.fetchToken(FirebaseTokenRegistrar(tokenFetcher))
    }

    private fun broadcastNetworkError() {
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("intent_filter_network_connection_error"))
    }

    companion object {
        lateinit var instance: StaypiaApp
            private set

        /**
         * The app's locale: Korean for a Korean device, US English everywhere else.
         */
        val locale: Locale
            get() = LocaleUtil.locale

        /**
         * True when the app runs in Korean (device locale ko_KR); language and region go together.
         */
        fun isKoreanLocale(): Boolean = locale == Locale.KOREA

        /**
         * Kakao sign-in is offered only to Korean users.
         */
        fun isKakaoLoginVisible(): Boolean = isKoreanLocale()

        fun isDebug(): Boolean = (instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * The versionName of the installed package, or "" when it has none.
         */
        fun getVersionName(): String =
            instance.packageManager.getPackageInfo(instance.packageName, 0).versionName ?: ""
    }
}
