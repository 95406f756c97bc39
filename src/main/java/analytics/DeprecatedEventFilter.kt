/*
 * Keeps a set of deprecated event names and, for other events, lists of deprecated parameters, all
 * parsed from the cached settings JSON stored under CrashConfig.cacheKey(). It then strips
 * deprecated events from outgoing event lists. loadDeprecatedEvents must run before filtering has
 * any names to match. filterDeprecatedEvents removes nothing while enabled is false. Both methods
 * return early when CrashGuard.isCrashing reports true.
 */
package analytics

import analytics.event.AnalyticsEvent
import app.crash.CrashGuard
import app.json.cache.CacheStore
import app.json.cache.JsonArrayUtils
import http.CrashConfig
import org.json.JSONObject

object DeprecatedEventFilter {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val eventConfigs: MutableList<EventConfig> = mutableListOf()
    @JvmField
    val deprecatedEvents: HashSet<String> = hashSetOf()

    /**
     * Reads deprecated events and deprecated parameters from the fetched settings JSON.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            val cacheStore = CacheStore
            val cacheHelper = CrashConfig
            val cacheKey = cacheHelper.cacheKey()
            // Nothing is parsed when the key has no cached entry, or when the entry's json is null
            // or empty.
            val json = cacheStore.fetch(cacheKey, false)?.json ?: return
            if (json.isNullOrEmpty()) {
                return
            }
            val jsonObject = JSONObject(json)
            eventConfigs.clear()
            // Each top-level key is an event name, and a value that is not a JSON object is
            // skipped. An event flagged is_deprecated_event goes only into deprecatedEvents. Any
            // other event gets an EventConfig holding its deprecated_param strings, which is empty
            // when that array is absent.
            jsonObject.keys().forEach { eventName ->
                val config = jsonObject.optJSONObject(eventName) ?: return@forEach
                if (config.optBoolean("is_deprecated_event")) {
                    deprecatedEvents.add(eventName)
                } else {
                    val deprecatedParams = config.optJSONArray("deprecated_param")
                    val eventConfig = EventConfig(
                        eventName = eventName,
                        deprecatedParams = ArrayList()
                    )
                    if (deprecatedParams != null) {
                        eventConfig.deprecatedParams = JsonArrayUtils.toStringList(deprecatedParams)
                    }
                    eventConfigs.add(eventConfig)
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // Only throwables that are not Exceptions, such as Errors, reach this handler, because
            // the previous catch takes every Exception.
            CrashGuard.handleThrowable(e, this)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AnalyticsEvent>) {
        if (CrashGuard.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // The list is changed in place through the iterator. For example, with
                // deprecatedEvents {"a"} and events a, b, a, both a events are removed and b is
                // kept.
                if (event.eventName in deprecatedEvents) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    class EventConfig(
        var eventName: String,
        var deprecatedParams: List<String>
    )
}
