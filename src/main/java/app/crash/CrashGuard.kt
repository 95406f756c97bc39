/*
 * Remembers which objects have thrown and, when reporting is on, logs and sends their error;
 * report does nothing while enabled is false.
 */
package app.crash

import app.analytics.ExceptionLogger
import http.CrashConfig
import java.util.Collections
import java.util.WeakHashMap

internal object CrashGuard {
    var enabled: Boolean = false

    // Owners that have thrown, held weakly so they can still be garbage collected
    private val trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun report(
        throwable: Throwable?,
        owner: Any,
    ) {
        if (enabled) {
            // The owner is tracked whenever enabled is true, even when CrashConfig turns reporting
            // off.
            trackedObjects += owner
            if (CrashConfig.isReportingEnabled) {
                ExceptionLogger.logException(throwable)
                CrashReport(type = CrashReport.CrashType.CrashShield, throwable = throwable).send()
            }
        }
    }

    fun isTracked(owner: Any) = owner in trackedObjects
}
