package com.valrevo.staypia.core.utils.ga

import android.content.Context
import android.webkit.CookieManager
import auth.signInProvider
import com.adjust.sdk.Adjust
import com.amplifyframework.core.Amplify
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.gtm.zzbv
import com.google.android.gms.internal.gtm.zzfs
import app.misc.AppSchedulers
import jk.a_2
import app.locale.LocaleUtil
import auth2.SignInProvider
import ph.c_2
import y6.i_2

class GATracker(private val context: Context) {

    private val HOST = "service.example"
    private val TRACKER_ID: String = "UA-000000000-0"

    /**
     * The tracker is created while holding the analytics instance's lock.
     */
    private val sTracker: i_2 = zzbv.zzg(context).zzc().let { analytics ->
        synchronized(analytics) {
            i_2(analytics.d).apply { zzX() }
        }
    }.apply {
        // Report uncaught exceptions once per tracker
        synchronized(this) {
            // The handler is installed only while f is unset, so the previous default handler is
            // wrapped once per tracker.
            if (f == null) {
                val trackerContext = zzo()
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                f = y6.b_2(this, defaultHandler, trackerContext)
                Thread.setDefaultUncaughtExceptionHandler(f)
                zzO("Uncaught exceptions will be reported to Google Analytics")
            }
        }
        a = true
        // &aip turns on IP anonymization for every hit from this tracker.
        h("&aip", zzfs.zzc(true))
        // The client id goes into dimension 1 and to Adjust as aj_clientId, so both carry the same
        // id.
        h("&cd1", c("&cid"))     // client id
        h("&cd3", "Mobile_App")  // 기기
        Adjust.addSessionPartnerParameter("aj_clientId", c("&cid"))
        Adjust.addSessionCallbackParameter("aj_clientId", c("&cid"))
    }

    private var disposable: c_2? = null

    /**
     * Language and sign-in dimensions are refreshed on every read, so each hit reflects the
     * current user.
     */
    val defaultTracker: i_2
        get() {
            setupTracker()
            return sTracker
        }

    fun initTracker() {
        setupTracker()

        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
        }
        // The leading dot shares the client id cookie with HOST and its subdomains.
        cookieManager.setCookie(".${HOST}", "clientId=${sTracker.c("&cid")}")

        // getAdvertisingIdInfo must not run on the main thread, so the lookup is moved to
        // AppSchedulers.ioScheduler.
        disposable = vh.c_2(
            nh.b_2
                .c { subscribeAdvertisingId(this, it) }
                .k(AppSchedulers.ioScheduler),
            { disposeTracker(this) }
        ).i({ }, z2.p_2.T)
    }

    /**
     * Signed-out users and UNKNOWN get "-" for &uid, &cd2 and &cd4. Any other provider value
     * leaves the earlier values in place.
     */
    private fun setupTracker() {
        sTracker.h("&cd21", LocaleUtil.locale.language)  // 언어

        Amplify.Auth.let {
            if (it.currentUser != null) {
                sTracker.h("&uid", it.currentUser.userId)        // user id

                sTracker.h("&cd2", it.currentUser.userId)        // user id

                when (it.currentUser.signInProvider()) {
                    SignInProvider.FACEBOOK -> sTracker.h("&cd4", "facebook")  // 로그인 방식
                    SignInProvider.GOOGLE -> sTracker.h("&cd4", "google")
                    SignInProvider.KAKAO -> sTracker.h("&cd4", "kakao")
                    SignInProvider.EMAIL -> sTracker.h("&cd4", "email")
                    SignInProvider.UNKNOWN -> {
                        sTracker.h("&uid", "-")
                        sTracker.h("&cd2", "-")
                        sTracker.h("&cd4", "-")
                    }
                    else -> {
                    }
                }
            } else {
                sTracker.h("&uid", "-")
                sTracker.h("&cd2", "-")
                sTracker.h("&cd4", "-")
            }
        }
    }

    companion object {

        private fun subscribeAdvertisingId(tracker: GATracker, emitter: nh.c_2) {
            // A null id leaves &cd5 as it was, but &cd6 is still written.
            AdvertisingIdClient.getAdvertisingIdInfo(tracker.context).apply {
                id?.let {
                    a_2.a.a("---------- Advertising Id -------->> $it")
                    tracker.sTracker.h("&cd5", it)
                }
                // "1" when ad tracking is allowed, "0" when limited.
                tracker.sTracker.h("&cd6", (if (isLimitAdTrackingEnabled) 0 else 1).toString())
            }
            (emitter as vh.b_2.a_2).a()
        }

        /**
         * Disposes only a live subscription. Null or already disposed does nothing.
         */
        private fun disposeTracker(tracker: GATracker) {
            tracker.disposable?.let {
                if (it.isDisposed) {
                    null
                } else {
                    it
                }
            }
                ?.dispose()
        }

    }

}
