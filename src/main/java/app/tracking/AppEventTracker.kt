/*
 * Keeps process-wide state for an app-indexing session and posts one session request to the Graph
 * API on the SDK executor. getCpuId lazily creates a random UUID that is sent as
 * device_session_id. inc builds a device-info array, posts it to "<appId>/app_indexing_session",
 * records the response's is_app_indexing_enabled flag in share, and then either clears the session
 * id or schedules viewTracker. fileContent stops a second inc from starting while a request is
 * pending. Both methods check CrashShieldHandler first and pass any throwable to it, so they
 * return null or nothing instead of throwing.
 */
package app.tracking

import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import org.json.JSONArray
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AppEventTracker {
	@JvmField
	var sensorManager: SensorManager? = null

	@JvmField
	var viewTracker: ViewTracker? = null

	@JvmField
	var cpuPolicy: String? = null

	/**
	 * Volatile, so the executor thread's reset is visible to later inc calls. It is set before the
	 * task is queued and cleared only after a response has been handled.
	 */
	@Volatile
	@JvmField
	var fileContent: Boolean = false

	@JvmField
	val eventHelper: EventHelper = EventHelper()

	@JvmField
	val firstRun: AtomicBoolean = AtomicBoolean(true)

	/**
	 * False until a request completes. It is also false when the response has no JSON body or
	 * lacks the flag.
	 */
	@JvmField
	val share: AtomicBoolean = AtomicBoolean(false)

	@JvmStatic
	fun getCpuId(): String? {
		if (CrashShieldHandler.isObjectCrashing(AppEventTracker::class.java)) return null
		try {
			// One UUID is reused across calls until inc clears it after a disabled response, and
			// the next call then makes a new one.
			if (cpuPolicy == null) {
				cpuPolicy = UUID.randomUUID().toString()
			}
			return cpuPolicy as String
		} catch (th: Throwable) {
			CrashShieldHandler.handleThrowable(th, AppEventTracker::class.java)
			return null
		}
	}

	// Starts the background task once per process
	fun inc(appId: String) {
		if (CrashShieldHandler.isObjectCrashing(this)) return
		try {
			// A second call made while a request is still in flight returns here without queuing
			// another task.
			if (fileContent) return
			fileContent = true
			FacebookSdk.getExecutor().execute {
				if (CrashShieldHandler.isObjectCrashing(AppEventTracker::class.java)) return@execute
				try {
					val publishParams = Bundle()
					val identifiers = AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext())
					// Model, advertiser id, a fixed "0", the emulator flag and the locale, in this order
					val extInfoArray = JSONArray()
					extInfoArray.put(Build.MODEL ?: "")
					extInfoArray.put(identifiers?.androidAdvertiserId ?: "")
					extInfoArray.put("0")
					extInfoArray.put(if (AppEventUtility.isEmulator()) "1" else "0")
					val locale = Utility.getCurrentLocale()
					extInfoArray.put(locale.language + "_" + locale.country)
					publishParams.putString("device_session_id", getCpuId())
					publishParams.putString("extinfo", extInfoArray.toString())
					val request = GraphRequest.newPostRequestWithBundle(null, String.format(Locale.US, "%s/app_indexing_session", appId), publishParams, null)
					val res = request.executeAndWait().jsonObject
					// A null body and a missing key both resolve to false through optBoolean's
					// default.
					share.set(res != null && res.optBoolean("is_app_indexing_enabled", false))
					// Indexing turned off drops the session id, otherwise the view tracker is scheduled
					if (!share.get()) cpuPolicy = null else viewTracker?.schedule()
					fileContent = false
				} catch (th: Throwable) {
					CrashShieldHandler.handleThrowable(th, AppEventTracker::class.java)
				}
			}
		} catch (th: Throwable) {
			CrashShieldHandler.handleThrowable(th, this)
		}
	}
}
