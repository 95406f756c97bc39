/*
 * Reports user actions in the app to Adjust as analytics events. Every public function in the
 * nested objects builds an ordered map of "aj_"-prefixed parameters and passes it, with a fixed
 * event token and event name, to send. send attaches each entry to an Adjust event as a string
 * callback parameter, tracks it, and then writes the same entries to the debug log. Path supplies
 * the screen string used for "aj_path", and toEventFormat renders dates. The object holds no
 * state, so the tracking calls can be made in any order.
 */
package com.valrevo.staypia.core.utils.ga

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import timber.log.Timber
import app.model.Garsator
import auth2.SignInProvider
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

object MyTrackerAdjust {


    // Tracks the event on Adjust with its parameters as callback parameters, then logs them.
    private fun send(token: String, eventName: String, eventData: Map<String, Any>) {
        // `with` makes the new AdjustEvent the receiver, so addCallbackParameter configures it and
        // `this` passes that same event to trackEvent.
        with(AdjustEvent(token)) {
            // Every value is stringified here, so an Int such as a window of 15 arrives as "15".
            // This is why callers can mix Int and String values in one map.
            eventData.forEach { e -> addCallbackParameter(e.key, e.value.toString()) }
            Adjust.trackEvent(this)
        }

        Timber.d("--> START %s", eventName)
        // mapOf keeps insertion order, so the log lists parameters in the order each function
        // wrote them. %-10s left-aligns each key in a column at least ten characters wide.
        for (key in eventData.keys) Timber.d("%-10s : %s", key, eventData[key])
        Timber.d("--> END %s", eventName)
    }

    object Login {
        fun aj_login(
            signInType: SignInProvider,
            path: Path
        ) {
            // The EMAIL provider is always reported as the literal "email", and every other
            // provider as its own value. aj_registration repeats this mapping, so both events
            // report the same method strings.
            val event = mapOf(
                "aj_method" to if (signInType == SignInProvider.EMAIL) "email" else signInType.value,
                "aj_path" to path.value
            )
            send("38ab8n", "aj_login", event)
        }

        fun aj_registration(
            signUpType: SignInProvider,
            path: Path
        ) {
            val event = mapOf(
                "aj_method" to if (signUpType == SignInProvider.EMAIL) "email" else signUpType.value,
                "aj_path" to path.value,
            )
            send("fkhumm", "aj_registration", event)
        }
    }

    object BucketList {

        fun aj_contents_view(
            contentId: Int,
            profileCountryCode: String,
            profileCity: String,
            path: Path
        ) {
            // contentId is an Int and reaches Adjust as its decimal string through send.
            val event = mapOf(
                "aj_content_id" to contentId,
                "aj_country" to profileCountryCode,
                "aj_city" to profileCity,
                "aj_path" to path.value
            )
            send("i9w7j3", "aj_contents_view", event)
        }
    }

    object WishList {

        fun aj_add_to_wishlist(
            hotelId: String,
            hotelCountryCode: String,
            hotelCity: String
        ) {
            // Unlike most events here, this one carries no "aj_path".
            val event = mapOf(
                "aj_hotel_id" to hotelId,
                "aj_country" to hotelCountryCode,
                "aj_city" to hotelCity
            )
            send("lhbsqs", "aj_add_to_wishlist", event)
        }
    }

    object Keytalks {


        /**
         * Takes the name as a plain string rather than a Garsator, so the caller decides how the
         * name is resolved.
         */
        fun aj_garsator_click(garsatorName: String, path: Path) {
            val event = mapOf(
                "aj_garsator" to garsatorName,
                "aj_path" to path.value
            )
            send("htjxnf", "aj_garsator_click", event)
        }

        fun aj_pick_click(
            btnName: String,
        ) {
            val event = mapOf(
                "aj_button" to btnName
            )
            send("87qnmf", "aj_pick_click", event)
        }

        fun aj_pick_complete(
            keytalks: List<Garsator>
        ) {
            // Names are joined with a bare comma and no spaces, so items named A and B give "A,B"
            // with a count of 2. An empty list gives an empty string and 0.
            val event = mapOf(
                "aj_garsator_combi" to keytalks.joinToString(
                    ",",
                    transform = { e -> e.resolveName() }),
                "aj_garsator_cnt" to keytalks.size
            )
            send("xmgl4v", "aj_pick_complete", event)
        }
    }

    object Search {

        /**
         * Default dates are computed at call time and independently of each other, so passing only
         * checkIn still leaves checkOut at today plus 16. Because path follows the defaulted
         * parameters, callers who omit the dates must pass path by name.
         */
        fun aj_search(
            searchKeyword: String,
            checkIn: LocalDate = LocalDate.now().plusDays(15),
            checkOut: LocalDate = LocalDate.now().plusDays(16),
            path: Path
        ) {
            // The window is the absolute number of days between today and check-in. With the
            // default check-in it is 15, and a check-in 3 days in the past also gives 3, because
            // abs drops the sign.
            val e = abs(ChronoUnit.DAYS.between(checkIn, LocalDate.now()))
            val event = mapOf(
                "aj_query" to searchKeyword,
                "aj_check_in" to checkIn.toEventFormat(),
                "aj_check_out" to checkOut.toEventFormat(),
                "aj_window" to e,
                "aj_path" to path.value
            )
            send("9dmlon", "aj_search", event)
        }

        fun aj_hotel_detail(
            hotelId: String,
            hotelCountryCode: String,
            hotelCity: String,
            path: Path
        ) {
            val event = mapOf(
                "aj_hotel_id" to hotelId,
                "aj_country" to hotelCountryCode,
                "aj_city" to hotelCity,
                "aj_path" to path.value
            )
            send("nthapy", "aj_hotel_detail", event)
        }

        /**
         * Here the window is taken from the caller rather than computed from checkIn as aj_search
         * does.
         */
        fun aj_initiated_checkout(
            hotelId: String,
            countryCode: String,
            cityName: String,
            checkIn: LocalDate,
            checkOut: LocalDate,
            days: Int
        ) {
            val event = mapOf(
                "aj_hotel_id" to hotelId,
                "aj_country" to countryCode,
                "aj_city" to cityName,
                "aj_check_in" to checkIn.toEventFormat(),
                "aj_check_out" to checkOut.toEventFormat(),
                "aj_window" to days
            )
            send("gr9am6", "aj_initiated_checkout", event)
        }

        fun aj_partner_link(
            hotelId: String,
            countryCode: String,
            cityName: String,
            price: Float,
            partnerName: String,
            checkIn: LocalDate,
            checkOut: LocalDate,
            days: Int,
            path: Path
        ) {
            // This map ends with a trailing comma, which Kotlin allows.
            val event = mapOf(
                "aj_hotel_id" to hotelId,
                "aj_country" to countryCode,
                "aj_city" to cityName,
                "aj_partner_name" to partnerName,
                "aj_price" to price.toInt(),
                "aj_check_in" to checkIn.toEventFormat(),
                "aj_check_out" to checkOut.toEventFormat(),
                "aj_window" to days,
                "aj_path" to path.value,
            )

            send("txxsam", "aj_partner_link", event)
        }

        fun aj_purchase(
            hotelId: String,
            countryCode: String,
            city: String,
            orderId: String,
            checkIn: LocalDate,
            checkOut: LocalDate,
            days: Int,
            price: Int,
            currency: String
        ) {
            val event = mapOf(
                "aj_hotel_id" to hotelId,
                "aj_country" to countryCode,
                "aj_city" to city,
                "aj_order_id" to orderId,
                "aj_check_in" to checkIn.toEventFormat(),
                "aj_check_out" to checkOut.toEventFormat(),
                "aj_window" to days,
                "aj_price" to price,
                "aj_currency" to currency
            )

            send("13ojms", "aj_purchase", event)
        }


        /**
         * Builds the same payload as aj_purchase and differs only in token and event name. Which
         * of the two is sent is decided by the caller.
         */
        fun aj_first_purchase(
            hotelId: String,
            countryCode: String,
            city: String,
            orderId: String,
            checkIn: LocalDate,
            checkOut: LocalDate,
            days: Int,
            price: Int,
            currency: String
        ) {
            val event = mapOf(
                "aj_hotel_id" to hotelId,
                "aj_country" to countryCode,
                "aj_city" to city,
                "aj_order_id" to orderId,
                "aj_check_in" to checkIn.toEventFormat(),
                "aj_check_out" to checkOut.toEventFormat(),
                "aj_window" to days,
                "aj_price" to price,
                "aj_currency" to currency
            )

            send("6oterb", "aj_first_purchase", event)
        }

        fun aj_cancel_purchase(
            hotelId: String,
            countryCode: String,
            city: String,
            orderId: String,
            price: Float,
            currency: String
        ) {
            val event = mapOf(
                "aj_hotel_id" to hotelId,
                "aj_country" to countryCode,
                "aj_city" to city,
                "aj_order_id" to orderId,
                "aj_price" to price.toInt(),
                "aj_currency" to currency
            )
            send("jtco1g", "aj_cancel_purchase", event)
        }
    }


    object Push {

        // Nothing is tracked for app pushes.
        fun aj_app_push(
            landingType: String,
            landingUrl: String = "-",
            pushTitle: String = "-",
            target: String = "-"
        ) {
        }
    }

    /**
     * Produces eight digits with the month and day zero-padded. The formatter is built again on
     * each call.
     */
    private fun LocalDate.toEventFormat(): String {
        return this.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
    }

    // Screen from which a tracked event was triggered.
    enum class Path(val value: String) {
        UNKNOWN("-"),
        MAIN("main"),
        MAIN_BUCKET("main_bucket"),
        MAIN_CITY("main_city"),
        /**
         * This is the only value with uppercase letters, and getPath matches exactly, so "ai_live"
         * would resolve to UNKNOWN.
         */
        AI_LIVE("AI_live"),
        GARSATOR_RESULT("garsator_result"),
        GARSATOR_MODULE("garsator_module"),
        YOURPAGE("yourpage"),

        HOTEL_RESULT("hotel_result"),
        HOTEL_DETAIL("hotel_detail"),
        BEST_DEALS("best_deals"),
        SEARCH_BOX("search_box"),
        RECENT_SEARCH("recent_search"),
        INSTAGRAM("instagram"),


        WORLDWIDE("worldwide"),
        MAP("map"),


        PROFILE("profile"),

        TRENDING_HOTELS("trending_hotels"),
        WISHLIST("wishlist"),

        LIKE_POP_UP("like_pop_up"),
        ;


        companion object {
            /**
             * Returns the constant whose value equals the string exactly, and UNKNOWN when nothing
             * matches. The values are distinct, so at most one constant can match, and "-" itself
             * resolves to UNKNOWN.
             */
            fun getPath(path: String): Path {
                return values().firstOrNull { it.value == path } ?: UNKNOWN
            }
        }
    }
}
