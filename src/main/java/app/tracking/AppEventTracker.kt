package app.tracking

import android.hardware.SensorManager
import androidx.emoji2.text.k_2
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AppEventTracker {
	@JvmField
	var sensorManager: SensorManager? = null

	@JvmField
	var viewTracker: ViewTracker? = null

	@JvmField
	var cpuPolicy: String? = null

	@Volatile
	@JvmField
	var fileContent: Boolean = false

	@JvmField
	val eventHelper: EventHelper = EventHelper()

	@JvmField
	val firstRun: AtomicBoolean = AtomicBoolean(true)

	@JvmField
	val share: AtomicBoolean = AtomicBoolean(false)

	@JvmStatic
	fun getCpuId(): String? {
		if (CrashShieldHandler.isObjectCrashing(AppEventTracker::class.java)) return null
		try {
			// The id is created on the first call and then returned unchanged, so every later
			// caller gets the same random value.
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
			// The volatile flag lets other threads see that the task was already started.
			if (fileContent) return
			fileContent = true
			FacebookSdk.getExecutor().execute(k_2(appId, 4))
		} catch (th: Throwable) {
			CrashShieldHandler.handleThrowable(th, this)
		}
	}
}
