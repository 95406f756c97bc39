/*
 * Owns one Google Analytics tracker per instance and keeps its user-related custom dimensions
 * current. Construction creates the tracker and copies its client id into dimension 1 and into
 * Adjust session parameters. setupTracker refreshes the language and sign-in dimensions from
 * Amplify each time defaultTracker is read. initTracker also writes a client id cookie and fetches
 * the advertising id on the io scheduler; when that work ends, it calls disposeTracker on its own
 * subscription.
 */
package com.valrevo.staypia.core.utils.ga

import android.content.Context
import android.webkit.CookieManager
import app.analytics.getSignInProvider
import com.adjust.sdk.Adjust
import com.amplifyframework.core.Amplify
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import app.misc.AppSchedulers
import app.locale.LocaleUtil
import auth2.SignInProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally
import timber.log.Timber

class GATracker(private val context: Context) {

    private val HOST = "service.example"
    private val TRACKER_ID: String = "UA-000000000-0"

    private val sTracker: Tracker = GoogleAnalytics.getInstance(context).newTracker(TRACKER_ID).apply {
        // Report uncaught exceptions once per tracker
        // The handler is installed only while none is set, so the previous default handler is
        // wrapped once per tracker.
        enableExceptionReporting(true)
        enableAdvertisingIdCollection(true)
        setAnonymizeIp(true)
        set("&cd1", get("&cid"))     // client id
        set("&cd3", "Mobile_App")  // 기기
        // The client id is attached to Adjust sessions as both a partner parameter and a callback
        // parameter.
        Adjust.addSessionPartnerParameter("aj_clientId", get("&cid"))
        Adjust.addSessionCallbackParameter("aj_clientId", get("&cid"))
    }

    private var disposable: Disposable? = null

    val defaultTracker: Tracker
        get() {
            // Each read reapplies the language and user dimensions, so they follow sign-in changes
            // made since the previous read.
            setupTracker()
            return sTracker
        }

    fun initTracker() {
        setupTracker()

        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
        }
        // The cookie is set for the domain ".service.example" with a value of the form "clientId="
        // followed by the tracker's client id.
        cookieManager.setCookie(".${HOST}", "clientId=${sTracker.get("&cid")}")

        // getAdvertisingIdInfo must not run on the main thread, which is why the work runs on
        // ioScheduler. Errors are only printed, and the finally step calls disposeTracker once the
        // work completes or fails.
        disposable = CompletableDoFinally(
            Completable
                .create { subscribeAdvertisingId(this, it) }
                .subscribeOn(AppSchedulers.ioScheduler),
            { disposeTracker(this) }
        ).subscribe({ }, Throwable::printStackTrace)
    }

    private fun setupTracker() {
        sTracker.set("&cd21", LocaleUtil.locale.language)  // 언어

        Amplify.Auth.let {
            if (it.currentUser != null) {
                sTracker.set("&uid", it.currentUser.userId)        // user id

                sTracker.set("&cd2", it.currentUser.userId)        // user id

                // A signed-in user whose provider is UNKNOWN is reported like a signed-out user.
                // Any provider outside the listed ones leaves the previous &cd4 value in place.
                when (it.currentUser.getSignInProvider()) {
                    SignInProvider.FACEBOOK -> sTracker.set("&cd4", "facebook")  // 로그인 방식
                    SignInProvider.GOOGLE -> sTracker.set("&cd4", "google")
                    SignInProvider.KAKAO -> sTracker.set("&cd4", "kakao")
                    SignInProvider.EMAIL -> sTracker.set("&cd4", "email")
                    SignInProvider.UNKNOWN -> {
                        sTracker.set("&uid", "-")
                        sTracker.set("&cd2", "-")
                        sTracker.set("&cd4", "-")
                    }
                    else -> {
                    }
                }
            } else {
                sTracker.set("&uid", "-")
                sTracker.set("&cd2", "-")
                sTracker.set("&cd4", "-")
            }
        }
    }

    companion object {

        private fun subscribeAdvertisingId(tracker: GATracker, emitter: CompletableEmitter) {
            AdvertisingIdClient.getAdvertisingIdInfo(tracker.context).apply {
                id?.let {
                    Timber.d("---------- Advertising Id -------->> $it")
                    tracker.sTracker.set("&cd5", it)
                }
                // &cd6 is "0" when limit ad tracking is on and "1" otherwise. &cd5 stays unchanged
                // when no id is returned.
                tracker.sTracker.set("&cd6", (if (isLimitAdTrackingEnabled) 0 else 1).toString())
            }
            emitter.onComplete()
        }

        @JvmStatic
        fun disposeTracker(tracker: GATracker) {
            // Only a subscription that is not yet disposed gets disposed, so repeated calls do
            // nothing.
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
