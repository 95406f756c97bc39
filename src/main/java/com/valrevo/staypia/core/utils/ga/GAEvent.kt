/*
 * Sends Google Analytics hits built by two nested builders, one for screen views and one for
 * events. Each builder collects a title, a location and custom dimensions. Its setTitle and
 * setLocation also write the normalized value into MyScreenTracker, which send() checks before
 * sending anything. send() stamps the shared tracker with the page title and location, sends the
 * hit map under a class-wide lock, and then logs what the tracker now holds.
 */
package com.valrevo.staypia.core.utils.ga

import android.util.Pair
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrevo.staypia.StaypiaApp
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import timber.log.Timber
import java.util.ArrayList
import java.util.ConcurrentModificationException

class GAEvent(
    private val eventName: String,
    private val title: String?,
    private val location: String?,
    private val event: Map<String, String>
) {

    /**
     * The tracker is fetched once, when the event is constructed.
     */
    private val tracker: Tracker = StaypiaApp.instance.defaultTracker

    private fun logging(title: String, location: String) {
        Timber.d("--> START %s", eventName)

        Timber.d("%-10s : %s", "title", title)
        Timber.d("%-10s : %s", "location", location)
        Timber.d("%-10s : %s", "&cd1", tracker.get("&cd1"))
        Timber.d("%-10s : %s", "&cd2", tracker.get("&cd2"))
        Timber.d("%-10s : %s", "&cd3", tracker.get("&cd3"))
        Timber.d("%-10s : %s", "&cd4", tracker.get("&cd4"))
        Timber.d("%-10s : %s", "&cd21", tracker.get("&cd21"))

        // Keys are logged in sorted order, and entries whose values are empty are skipped.
        val keys = ArrayList(event.keys).sortedBy { it }
        keys.filterNotNull().forEach { key ->
            event[key]?.let { value ->
                if (value.isNotEmpty()) {
                    Timber.d("%-10s : %s", key, value)
                }
            }

        }

        Timber.d("--> END %s", eventName)
    }

    fun send() {
        val aTitle = MyScreenTracker.title
        // send() returns without sending when MyScreenTracker has no title or location, even if
        // this event carries its own.
        if (aTitle.isNullOrBlank()) return

        val aLocation = MyScreenTracker.location
        if (aLocation.isNullOrBlank()) return

        tracker.set("&dt", title ?: MyScreenTracker.title!!)
        // A null location falls back to MyScreenTracker.location. A location "hotel_list" gives
        // GA_BASE_URL followed by "hotel_list".
        tracker.set("&dl", GA_BASE_URL + (location ?: MyScreenTracker.location))

        // The lock is the GAEvent class object, so sends from all instances are serialized. A
        // ConcurrentModificationException is reported to Crashlytics and that hit is not sent.
        synchronized(GAEvent::class.java) {
            try {
                tracker.send(event)
            } catch (e: ConcurrentModificationException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // These values are read back from the shared tracker, not from this event's fields.
        val title = tracker.get("&dt")
        val location = tracker.get("&dl")

        logging(title, location)
    }

    companion object {

        private const val GA_BASE_URL = "https://app.service.example/"

        /**
         * Blank input becomes an empty string. Otherwise the input is trimmed, spaces become
         * underscores, and the result is lowercased, so " Hotel Detail " becomes "hotel_detail".
         */
        private fun toGAString(string: String): String {
            val target = if (string.isBlank()) null else string
            return target?.trim()?.replace(" ", "_")?.lowercase() ?: ""
        }

    }

    class ScreenViewBuilder(private val eventName: String) {
        private var title: String? = null
        private var location: String? = null

        private val eventBuilder: HitBuilders.ScreenViewBuilder = HitBuilders.ScreenViewBuilder()
        private val customDimensions: MutableList<Pair<Int, String>> = ArrayList()

        fun setTitle(title: String): ScreenViewBuilder {
            // Besides storing the normalized title, this overwrites the global
            // MyScreenTracker.title that every later send() checks.
            this.title = toGAString(title).also {
                MyScreenTracker.title = it
            }
            return this
        }

        fun setLocation(location: String): ScreenViewBuilder {
            this.location = toGAString(location).also {
                MyScreenTracker.location = it
            }
            return this
        }

        fun addCustomDimension(key: Int, s: String): ScreenViewBuilder {
            customDimensions.add(Pair(key, s))
            return this
        }

        fun build(): GAEvent {
            // Custom dimensions are applied in the order they were added, and the hit type is set
            // to pageview.
            customDimensions.forEach { eventBuilder.setCustomDimension(it.first, it.second) }
            eventBuilder.set("&t", "pageview")
            return GAEvent(eventName, title, location, eventBuilder.build())
        }

    }

    class Builder(private val eventName: String) {
        private var category: String? = null
        private var action: String? = null
        private var label: String? = null

        private var title: String? = null
        private var location: String? = null

        private val eventBuilder: HitBuilders.EventBuilder = HitBuilders.EventBuilder()
        private val customDimensions: MutableList<Pair<Int, String>> = ArrayList()

        fun setTitle(title: String): Builder {
            this.title = toGAString(title).also {
                MyScreenTracker.title = it
            }
            return this
        }

        fun setLocation(location: String): Builder {
            this.location = toGAString(location).also {
                MyScreenTracker.location = it
            }
            return this
        }

        fun addCustomDimension(key: Int, s: String): Builder {
            customDimensions.add(Pair(key, s))
            return this
        }

        fun setCategory(category: String): Builder {
            this.category = category
            return this
        }

        fun setAction(action: String): Builder {
            this.action = action
            return this
        }

        fun setLabel(label: String): Builder {
            this.label = label
            return this
        }

        /**
         * These copy the stored main values as they are. They skip toGAString and leave
         * MyScreenTracker.title and location unchanged.
         */
        fun useMainLocation(): Builder {
            title = MyScreenTracker.mainTitle
            location = MyScreenTracker.mainLocation
            return this
        }

        fun useSearchLocation(): Builder {
            title = MyScreenTracker.searchTitle
            location = MyScreenTracker.searchLocation
            return this
        }

        fun build(): GAEvent {
            customDimensions.forEach { eventBuilder.setCustomDimension(it.first, it.second) }
            // An unset category, action or label is sent as "-". With only setAction("tap"), the
            // hit carries &ec "-", &ea "tap" and &el "-".
            eventBuilder.set("&ec", if (category == null) "-" else category)
            eventBuilder.set("&ea", if (action == null) "-" else action)
            eventBuilder.set("&el", if (label == null) "-" else label)
            return GAEvent(
                eventName,
                title,
                location,
                eventBuilder.build()
            )
        }

    }
}
