/*
 * Sends analytics events for user actions across the app, grouped into nested objects by screen or
 * feature. Most methods fill a GAEvent.Builder with an event name, a title and location or one of
 * its location presets, a category, an action, a label and numbered custom dimensions, then call
 * build() and send() right away. Hotel events share one block of dimensions, filled from a Hotel,
 * a NationInfo, a list index and a currency, with prices passed through convertRateByCurrency.
 * Several methods look up the current Amplify user's SignInProvider and send nothing when it is
 * UNKNOWN or null. Ecommerce bypasses GAEvent and sends hits on the app's default Google Analytics
 * Tracker, setting the tracker's screen name only for that one send.
 */
package com.valrevo.staypia.core.utils.ga

import auth2.SignInProvider
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.StaypiaApp
import dates.toFormattedString
import ecommerce.EventHit
import ecommerce.ProductHit
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ceil
import app.model.CurrencyCode
import app.model.FinderResult
import app.model.Filter
import app.model.Hotel
import app.model.Garsator
import app.model.MainHotel
import app.model.NationInfo
import app.model.Rate
import app.model.RecommendCity
import app.model.WishHotel2
import app.ui.search.SearchFromType
import app.analytics.getSignInProvider
import com.google.android.gms.analytics.Tracker
import tracking.TrackingBuilder

/**
 * Holds no fields, so every call stands alone and order between calls does not matter. Many
 * methods send an event name equal to the method name, but the name is always the string literal
 * passed to the Builder. Renaming a Kotlin method therefore leaves the reported event unchanged,
 * while editing a literal changes what dashboards receive.
 */
object MyTracker {

    /**
     * No event in this object sets a title or location by hand. Each takes the main-screen preset,
     * takes it only conditionally, or picks a preset from the SearchFromType the caller passes.
     */
    object Common {
        /**
         * The four bottom-navigation events differ only in event name and label. They share
         * category "tabbar", action "click" and the main-screen location preset.
         */
        fun click_bottom_navigation_bucket_list() {
            GAEvent.Builder("click_bottom_navigation_bucket_list")
                .useMainLocation()
                .setCategory("tabbar")
                .setAction("click")
                .setLabel("bucket_list")
                .build()
                .send()
        }
        fun click_bottom_navigation_home() {
            GAEvent.Builder("click_bottom_navigation_home")
                .useMainLocation()
                .setCategory("tabbar")
                .setAction("click")
                .setLabel("home")
                .build()
                .send()
        }
        fun click_bottom_navigation_keytalks() {
            GAEvent.Builder("click_bottom_navigation_keytalks")
                .useMainLocation()
                .setCategory("tabbar")
                .setAction("click")
                .setLabel("keytalks")
                .build()
                .send()
        }
        fun click_bottom_navigation_mypage() {
            GAEvent.Builder("click_bottom_navigation_mypage")
                .useMainLocation()
                .setCategory("tabbar")
                .setAction("click")
                .setLabel("mypage")
                .build()
                .send()
        }
        /**
         * The main-screen preset is applied only when fromMain is true. With the default false,
         * this method sets no title or location at all, so the event carries whatever
         * GAEvent.Builder has without them.
         */
        fun click_popup_login(fromMain: Boolean = false) {
            val builder = GAEvent.Builder("click_popup_login")
                .setCategory("popup")
                .setAction("click_login")
                .setLabel("staypia")
            if (fromMain) {
                builder.useMainLocation()
            }
            builder.build().send()
        }
        /**
         * The promotion popup event always reports from the main-screen preset and always carries
         * label "promocode".
         */
        fun click_promotion_popup_see_more() {
            GAEvent.Builder("click_promotion_popup_see_more")
                .useMainLocation()
                .setCategory("promotion_popup")
                .setAction("see_more")
                .setLabel("promocode")
                .build()
                .send()
        }
        /**
         * The keyword the user picked goes into the action slot and the label names the list it
         * came from. fromType picks the location: MAIN uses the main preset and SEARCH_RESULT uses
         * the search preset. Any other SearchFromType hits else and sets no location, and so does
         * any entry added to that type later.
         */
        fun click_search_auto_keyword(searchKeyword: String, fromType: SearchFromType) {
            val builder = GAEvent.Builder("click_search_auto_keyword")
                .setCategory("APP_search_input")
                .setAction(searchKeyword)
                .setLabel("auto_keyword")
            when (fromType) {
                SearchFromType.MAIN -> builder.useMainLocation()
                SearchFromType.SEARCH_RESULT -> builder.useSearchLocation()
                else -> Unit
            }
            builder.build().send()
        }
        /**
         * Follows the same fromType rule as the auto-keyword event. Here the city keyword is the
         * action, the category is APP_search_recommend and the label is "cities_nearby".
         */
        fun click_search_cities_nearby(searchkeyword: String, fromType: SearchFromType) {
            val builder = GAEvent.Builder("click_search_cities_nearby")
                .setCategory("APP_search_recommend")
                .setAction(searchkeyword)
                .setLabel("cities_nearby")
            when (fromType) {
                SearchFromType.MAIN -> builder.useMainLocation()
                SearchFromType.SEARCH_RESULT -> builder.useSearchLocation()
                else -> Unit
            }
            builder.build().send()
        }
        /**
         * Carries no keyword, so the action is the fixed "clear_all". Only fromType changes
         * between calls, and it chooses the location preset exactly as the other search-box events
         * do.
         */
        fun click_search_history_clear(fromType: SearchFromType) {
            val builder = GAEvent.Builder("click_search_history_clear")
                .setCategory("APP_search_input")
                .setAction("clear_all")
                .setLabel("search_history")
            when (fromType) {
                SearchFromType.MAIN -> builder.useMainLocation()
                SearchFromType.SEARCH_RESULT -> builder.useSearchLocation()
                else -> Unit
            }
            builder.build().send()
        }
        /**
         * The map button event uses the fixed action "click" and label "map". The caller's
         * fromType alone decides whether the main or search preset applies, or neither.
         */
        fun click_search_map(fromType: SearchFromType) {
            val builder = GAEvent.Builder("click_search_map")
                .setCategory("APP_search_input")
                .setAction("click")
                .setLabel("map")
            when (fromType) {
                SearchFromType.MAIN -> builder.useMainLocation()
                SearchFromType.SEARCH_RESULT -> builder.useSearchLocation()
                else -> Unit
            }
            builder.build().send()
        }
        /**
         * Sends a recent-keyword tap with the keyword as action and label "recent_keyword", under
         * the same input category as the auto-keyword event.
         */
        fun click_search_recent_keyword(searchKeyword: String, fromType: SearchFromType) {
            val builder = GAEvent.Builder("click_search_recent_keyword")
                .setCategory("APP_search_input")
                .setAction(searchKeyword)
                .setLabel("recent_keyword")
            when (fromType) {
                SearchFromType.MAIN -> builder.useMainLocation()
                SearchFromType.SEARCH_RESULT -> builder.useSearchLocation()
                else -> Unit
            }
            builder.build().send()
        }
        /**
         * Recommended-city taps share category APP_search_recommend with the nearby and trending
         * lists. Only the label tells the three apart, and the city keyword sits in the action.
         */
        fun click_search_recommended_city(searchkeyword: String, fromType: SearchFromType) {
            val builder = GAEvent.Builder("click_search_recommended_city")
                .setCategory("APP_search_recommend")
                .setAction(searchkeyword)
                .setLabel("recommended_city")
            when (fromType) {
                SearchFromType.MAIN -> builder.useMainLocation()
                SearchFromType.SEARCH_RESULT -> builder.useSearchLocation()
                else -> Unit
            }
            builder.build().send()
        }
        /**
         * Trending-city taps follow the recommended-city pattern with label "trending_city"; the
         * location again depends on fromType.
         */
        fun click_search_trending_city(searchkeyword: String, fromType: SearchFromType) {
            val builder = GAEvent.Builder("click_search_trending_city")
                .setCategory("APP_search_recommend")
                .setAction(searchkeyword)
                .setLabel("trending_city")
            when (fromType) {
                SearchFromType.MAIN -> builder.useMainLocation()
                SearchFromType.SEARCH_RESULT -> builder.useSearchLocation()
                else -> Unit
            }
            builder.build().send()
        }
    }

    /**
     * Every booking event carries the title "account>reservation", the location
     * "account/reservation" and the category APP_my_reservation. Only the name, action and label
     * vary between them.
     */
    object Booking {
        /**
         * The login prompt on the reservation screen reports action "click_login" and label
         * "staypia".
         */
        fun click_booking_login() {
            GAEvent.Builder("click_booking_login")
                .setTitle("account>reservation")
                .setLocation("account/reservation")
                .setCategory("APP_my_reservation")
                .setAction("click_login")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * The search button on the reservation screen sends action "click_search".
         */
        fun click_booking_search() {
            GAEvent.Builder("click_booking_search")
                .setTitle("account>reservation")
                .setLocation("account/reservation")
                .setCategory("APP_my_reservation")
                .setAction("click_search")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * tabName is appended to the event name and also used as the label. For example "upcoming"
         * sends "click_booking_tab_upcoming" with label "upcoming", and an empty tabName sends
         * "click_booking_tab_" with an empty label.
         */
        fun click_booking_tab(tabName: String) {
            GAEvent.Builder("click_booking_tab_$tabName")
                .setTitle("account>reservation")
                .setLocation("account/reservation")
                .setCategory("APP_my_reservation")
                .setAction("tab_click")
                .setLabel(tabName)
                .build()
                .send()
        }
        /**
         * Tapping the voucher sends action "click_voucher" and label "voucher". This is separate
         * from the view and share events below.
         */
        fun click_booking_voucher() {
            GAEvent.Builder("click_booking_voucher")
                .setTitle("account>reservation")
                .setLocation("account/reservation")
                .setCategory("APP_my_reservation")
                .setAction("click_voucher")
                .setLabel("voucher")
                .build()
                .send()
        }
        /**
         * The view and share events share action "download_voucher"; the label ("view_voucher"
         * versus "share_voucher") is the only field that separates them.
         */
        fun click_booking_voucher_view() {
            GAEvent.Builder("click_booking_voucher_view")
                .setTitle("account>reservation")
                .setLocation("account/reservation")
                .setCategory("APP_my_reservation")
                .setAction("download_voucher")
                .setLabel("view_voucher")
                .build()
                .send()
        }
        /**
         * The share event has the same fields as the view event except for its name and the label
         * "share_voucher".
         */
        fun click_booking_voucher_share() {
            GAEvent.Builder("click_booking_voucher_share")
                .setTitle("account>reservation")
                .setLocation("account/reservation")
                .setCategory("APP_my_reservation")
                .setAction("download_voucher")
                .setLabel("share_voucher")
                .build()
                .send()
        }
        /**
         * Uses action "cancel_complete". Callers are expected to send it once the cancellation has
         * gone through, not when the button is first pressed.
         */
        fun click_cancel_reservation() {
            GAEvent.Builder("click_cancel_reservation")
                .setTitle("account>reservation")
                .setLocation("account/reservation")
                .setCategory("APP_my_reservation")
                .setAction("cancel_complete")
                .setLabel("cancel_reservation")
                .build()
                .send()
        }
    }

    /**
     * Result-list events put placeName into the location as "search/result/<placeName>"; map
     * events use the fixed "search/result/map". Hotel events fill one block: 20 gets the list
     * index, 10 the id, 9 the rounded-up discount, 11 the city, 12 the nation code, 18 the name,
     * 19 the converted total, 63 the star rating and 64 the guest rating. The block is read from
     * the hotel's first rate unless a rate is passed in.
     */
    object Search {
        /**
         * The method is named check_membership_price, but the event it sends is
         * "click_search_result_membership_price", and that string is what appears in reports.
         */
        fun click_search_result_check_membership_price(placeName: String) {
            GAEvent.Builder("click_search_result_membership_price")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("check")
                .setLabel("membership_price")
                .build()
                .send()
        }
        /**
         * The label is the city name. Dimension 9 rounds the first rate's discountRate up and
         * prints it with no decimals: 12.3 becomes 13.0 after ceil and then "13". A hotel with no
         * rates falls back to 0f and sends "0". Dimension 19 passes that same first rate's
         * totalRate through convertRateByCurrency, which turns a missing rate into "0".
         */
        fun click_search_result_hotel_view_all_price(
            placeName: String,
            hotel: Hotel,
            nationInfo: NationInfo,
            index: Int,
            currency: CurrencyCode
        ) {
            GAEvent.Builder("click_search_result_hotel_view_all_price")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("all_price")
                .setLabel(nationInfo.cityName)
                .addCustomDimension(20, index.toString())
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(9, String.format("%.0f", ceil(hotel.rates.firstOrNull()?.discountRate ?: 0f)))
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(hotel.rates.firstOrNull()?.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * The chosen sort option's display name is sent as the label, so renaming an option in the
         * UI changes the reported value.
         */
        fun click_search_result_sort_option(placeName: String, sortedOptionName: String) {
            GAEvent.Builder("click_search_result_sort_option")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("sort")
                .setLabel(sortedOptionName)
                .build()
                .send()
        }
        /**
         * Builds one event that reports the whole filter state twice. Dimension 67 holds a
         * combined string, and dimensions 69 to 74 hold the parts one by one. Nothing is read from
         * the previous filter state, so the event describes the filter as it is after apply, not
         * what changed.
         */
        fun click_search_result_filter_apply_filter(
            placeName: String,
            filter: Filter
        ) {
            // Collects parts in a fixed order: price, user rating, property types, facilities,
            // star ratings. Price and rating are always added, as "-" when untouched. The three
            // list filters are added only when they have at least one entry, so the combined
            // string has two to five parts.
            val priceCombination = mutableListOf<String>()
            // Price per night filter
            val pricePerNight = filter.pricePerNight
            val currencySymbol = pricePerNight.currencySymbol
            // A price range with both ends at their limits reports "-". With only the max at its
            // limit, the range opens from the min: symbol "€" and min 50.7 give "€50 ~". Otherwise
            // both ends print, for example "€50 ~ €200". toInt drops the fraction, so 50.7 prints
            // as 50.
            val priceEventValue =
                if (pricePerNight.isMaxAtLimit && pricePerNight.isMinAtLimit) {
                    "-"
                } else {
                    // A min at its limit with the max moved still takes the full-range branch
                    // below, so the limit value is printed as the lower end.
                    if (pricePerNight.isMaxAtLimit) {
                        "$currencySymbol${pricePerNight.minValue.toInt()} ~"
                    } else {
                        "$currencySymbol${pricePerNight.minValue.toInt()} ~ $currencySymbol${pricePerNight.maxValue.toInt()}"
                    }
                }
            priceCombination.add(priceEventValue)
            // User rating filter
            val userRating = filter.userRating
            // User rating follows the price scheme without a currency symbol. Min 3.5 with max at
            // range max gives "3 ~"; min 2 and max 4 give "2 ~ 4"; both at the range ends give
            // "-".
            val userRatingEventValue =
                if (userRating.isMaxValueAtRangeMax() && userRating.isMinValueAtRangeMin()) {
                    "-"
                } else {
                    if (userRating.isMaxValueAtRangeMax()) {
                        "${userRating.minValue.toInt()} ~"
                    } else {
                        "${userRating.minValue.toInt()} ~ ${userRating.maxValue.toInt()}"
                    }
                }
            priceCombination.add(userRatingEventValue)
            val propertyTypes = filter.propertyTypes
            // joinToString separates entries with ", ". ifEmpty { null } turns the empty string
            // from an empty selection into null, so the let below adds nothing for it.
            val propertyTypesEventValue =
                propertyTypes.joinToString { it.name }.ifEmpty { null }
            propertyTypesEventValue?.let { value -> priceCombination.add(value) }
            // Facilities filter
            val facilities = filter.facilities
            // Facilities use the same join-then-null pattern as property types, so an empty
            // facility selection leaves no entry in the combined list.
            val facilitiesEventValue = facilities.joinToString { it.name }.ifEmpty { null }
            facilitiesEventValue?.let { value -> priceCombination.add(value) }
            // Star ratings filter
            val starRatings = filter.starRatings
            // Each star-rating entry is reported by its key. Keys 4 and 5 give "4, 5", and no
            // entries give null, which is then skipped.
            val starRatingsEventValue =
                starRatings.joinToString { it.key.toString() }.ifEmpty { null }
            starRatingsEventValue?.let { value -> priceCombination.add(value) }

            // Dimension 67 joins the collected parts with ", ". Price "€50 ~", rating "-", types
            // Hotel and Resort, no facilities and stars 4 and 5 give "€50 ~, -, Hotel, Resort, 4,
            // 5". Dimensions 69 to 71 recompute the three list values but send "-" when a list is
            // empty, so they are never blank. 73 and 74 reuse the rating and price strings built
            // above.
            GAEvent.Builder("click_search_result_filter_apply_filter")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("filter")
                .setLabel("apply")
                .addCustomDimension(67, priceCombination.joinToString { it })
                .addCustomDimension(69, filter.propertyTypes
                    .joinToString { it.name }.ifEmpty { null } ?: "-"
                )
                .addCustomDimension(70, filter.starRatings
                    .joinToString { it.key.toString() }.ifEmpty { null } ?: "-"
                )
                .addCustomDimension(71, filter.facilities
                    .joinToString { it.name }.ifEmpty { null } ?: "-"
                )
                .addCustomDimension(73, userRatingEventValue)
                .addCustomDimension(74, priceEventValue)
                .build()
                .send()
        }
        /**
         * A reset sends only the place in the location and label "reset". It carries no
         * dimensions, so the cleared values are not reported.
         */
        fun click_search_result_filter_reset(placeName: String) {
            GAEvent.Builder("click_search_result_filter_reset")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("filter")
                .setLabel("reset")
                .build()
                .send()
        }
        /**
         * menuName is sent as the label with action "click". The caller's menu names become report
         * values directly.
         */
        fun click_search_result_submenu(placeName: String, menuName: String) {
            GAEvent.Builder("click_search_result_submenu")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("click")
                .setLabel(menuName)
                .build()
                .send()
        }
        /**
         * Takes no arguments. The re-search from the map always reports label "my_location" with
         * the fixed map title and location, whatever place is on screen.
         */
        fun click_search_result_map_research() {
            GAEvent.Builder("click_search_result_map_research")
                .setTitle("search>result>map")
                .setLocation("search/result/map")
                .setCategory("APP_search_map")
                .setAction("search_location")
                .setLabel("my_location")
                .build()
                .send()
        }
        /**
         * placeName appears twice, in the location path and as the label, so reports can group
         * shares by place from either field.
         */
        fun share_complete(placeName: String) {
            GAEvent.Builder("share_complete")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("share")
                .setLabel(placeName)
                .build()
                .send()
        }
        /**
         * Uses category "navigation" rather than APP_search_result, with action "top" and label
         * "firstpage", while keeping the result-page location.
         */
        fun click_search_result_top(placeName: String) {
            GAEvent.Builder("click_search_result_top")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("navigation")
                .setAction("top")
                .setLabel("firstpage")
                .build()
                .send()
        }
        /**
         * The map version of the profile event has the fixed map title and location and no
         * placeName. It always uses the hotel's first rate, because there is no rate parameter as
         * there is in click_search_result_hotel_profile.
         */
        fun click_search_result_map_hotel_profile(hotel: Hotel,
                                                  nationInfo: NationInfo, index: Int, currency: CurrencyCode ) {
            GAEvent.Builder("click_search_result_map_hotel_profile")
                .setTitle("search>result>map")
                .setLocation("search/result/map")
                .setCategory("APP_search_map")
                .setAction("view_profile")
                .setLabel("price_comparison")
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(9, String.format("%.0f", ceil(hotel.rates.firstOrNull()?.discountRate ?: 0f)))
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(hotel.rates.firstOrNull()?.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * Dimension 8 reports hotel.isWishHotel as it reads at the moment of the call, "Y" or "N".
         * Whether that is the state before or after the tap depends on when the caller updates the
         * hotel.
         */
        fun click_search_result_map_hotel_like(hotel: Hotel,
                                               nationInfo: NationInfo, index: Int, currency: CurrencyCode ) {
            val act = if (hotel.isWishHotel)  "Y" else "N"
            GAEvent.Builder("click_search_result_map_hotel_like")
                .setTitle("search>result>map")
                .setLocation("search/result/map")
                .setCategory("APP_search_map")
                .setAction("like")
                .setLabel("price_comparison")
                .addCustomDimension(8, act)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(9, String.format("%.0f", ceil(hotel.rates.firstOrNull()?.discountRate ?: 0f)))
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(hotel.rates.firstOrNull()?.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * Dimensions 9 and 19 both come from shownRate. A caller that passes the rate the user
         * tapped therefore reports that rate's discount and total, while the other hotel events in
         * this object always read the first rate.
         */
        fun click_search_result_hotel_profile(placeName: String,
                                               hotel: Hotel, rate: Rate?,
                                               nationInfo: NationInfo, index: Int, currency: CurrencyCode ){
            // Without an explicit rate, the hotel's first rate is reported
            val shownRate = rate ?: hotel.rates.firstOrNull()
            GAEvent.Builder("click_search_result_hotel_profile")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("view_profile")
                .setLabel(nationInfo.cityName)
                .addCustomDimension(20, index.toString())
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(9, String.format("%.0f", ceil(shownRate?.discountRate ?: 0f)))
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(shownRate?.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * The member-price and guest-price events differ only in event name and label ("member"
         * versus "guest"). Both read the first rate for dimensions 9 and 19.
         */
        fun click_search_result_hotel_staypia_price_by_member(
            placeName: String, hotel: Hotel, nationInfo: NationInfo, index: Int, currency: CurrencyCode ) {
            GAEvent.Builder("click_search_result_hotel_staypia_price_by_member")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("click_price")
                .setLabel("member")
                .addCustomDimension(20, index.toString())
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(9, String.format("%.0f", ceil(hotel.rates.firstOrNull()?.discountRate ?: 0f)))
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(hotel.rates.firstOrNull()?.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * Sends the guest side of the price tap with the shared dimension block. Its fields match
         * the member event apart from the name and label.
         */
        fun click_search_result_hotel_staypia_price_by_guest(
            placeName: String, hotel: Hotel, nationInfo: NationInfo, index: Int, currency: CurrencyCode ) {
            GAEvent.Builder("click_search_result_hotel_staypia_price_by_guest")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("click_price")
                .setLabel("guest")
                .addCustomDimension(20, index.toString())
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(9, String.format("%.0f", ceil(hotel.rates.firstOrNull()?.discountRate ?: 0f)))
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(hotel.rates.firstOrNull()?.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * Adds dimension 8 with the current wish state "Y" or "N" to the shared block. The label
         * is the city name, as in the view-profile event.
         */
        fun click_search_result_like_hotel(placeName: String, hotel: Hotel, nationInfo: NationInfo, index: Int, currency: CurrencyCode) {
            val act = if (hotel.isWishHotel)  "Y" else "N"
            GAEvent.Builder("click_search_result_like_hotel")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("like")
                .setLabel(nationInfo.cityName)
                .addCustomDimension(8, act)
                .addCustomDimension(20, index.toString())
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(9, String.format("%.0f", ceil(hotel.rates.firstOrNull()?.discountRate ?: 0f)))
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(hotel.rates.firstOrNull()?.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * Reports a tap on another provider's price: the action is "outlink" and the label is that
         * rate's provider name, or "" when the rate has no provider. Dimension 19 uses the passed
         * rate rather than the first one. Dimension 9 is not sent at all, so this event carries no
         * discount value.
         */
        fun click_search_result_hotel_not_staypia_price(
            placeName: String, hotel: Hotel, rate: Rate, nationInfo: NationInfo, index: Int, currency: CurrencyCode ) {
            GAEvent.Builder("click_search_result_hotel_not_staypia_price")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_result")
                .setAction("outlink")
                .setLabel(rate.provider?.name ?: "")
                .addCustomDimension(20, index.toString())
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(19, convertRateByCurrency(rate.totalRate, currency))
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        //click_search_result_research
        fun click_search_result_research(placeName: String, placeCode: String, checkIn: LocalDate, checkOut: LocalDate, nationInfo: NationInfo? = null) {
            // today is read from the device clock in its default time zone, so the day count below
            // changes at local midnight.
            val today = LocalDate.now()
            // The count is signed and runs from check-in to today, so a check-in three days ahead
            // gives -3. The abs applied for dimension 17 sends "3", and a check-in two days in the
            // past also sends its distance, "2".
            val daysBetween = ChronoUnit.DAYS.between(checkIn, today)
            // Dimension 51 keeps only the part of placeCode before the first ":"; "abc:def" gives
            // "abc". split always returns at least one element, so [0] exists, and a code with no
            // ":" is sent whole. Dates go out through LocalDate.toString in ISO form. A missing
            // nationInfo sends "-" for both city and nation code.
            GAEvent.Builder("click_search_result_research")
                .setTitle("search>result")
                .setLocation("search/result/$placeName")
                .setCategory("APP_search_hotel")
                .setAction("re_search")
                .setLabel(placeName)
                .addCustomDimension(52, placeName)
                .addCustomDimension(51, placeCode.split(":")[0])
                .addCustomDimension(14, checkIn.toString())
                .addCustomDimension(15, checkOut.toString())
                .addCustomDimension(17, kotlin.math.abs(daysBetween).toString())
                .addCustomDimension(11, nationInfo?.cityName ?: "-")
                .addCustomDimension(12, nationInfo?.nationCode ?: "-")
                .build()
                .send()
        }
        /**
         * Turns a Float price into the string for dimension 19. A null rate gives "0", KRW passes
         * through unchanged, and every other currency is multiplied by its fixed factor. USD 10.5
         * gives 10.5 × 1200 = 12600.0, sent as "12600.0". The output keeps Float's toString form,
         * with a ".0" on whole values.
         */
        private fun convertRateByCurrency(
            rate: Float?,
            currency: CurrencyCode
        ) = if (rate ==null) "0"
        else when (currency) {
            CurrencyCode.KRW -> rate.toString()
            CurrencyCode.USD -> (rate * 1200).toString()
            CurrencyCode.EUR -> (rate * 1300).toString()
            CurrencyCode.GBP -> (rate * 1600).toString()
            CurrencyCode.CAD -> (rate * 970).toString()
            CurrencyCode.AUD -> (rate * 900).toString()
        }
    }

    /**
     * Login events use title and location "guest" under APP_login, and sign-in completion uses
     * "guest>login". The exception is click_login_sign_in_now, which reports from "mypage" under
     * APP_mypage.
     */
    object Login {
        /**
         * Choosing email login always reports action "login_staypia" with label "staypia", whether
         * the user then signs in or signs up.
         */
        fun click_login_continue_email() {
            GAEvent.Builder("click_login_continue_email")
                .setTitle("guest")
                .setLocation("guest")
                .setCategory("APP_login")
                .setAction("login_staypia")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * provider is the enum's value passed through Kotlin's locale-independent lowercase(). A
         * value of "Google" gives label "google" and action "login_google", or "signup_google"
         * when isSignUp is true.
         */
        fun click_login_continue_oauth(authProvider: SignInProvider, isSignUp: Boolean) {
            val provider = authProvider.value.lowercase()
            GAEvent.Builder("click_login_continue_oauth")
                .setTitle("guest")
                .setLocation("guest")
                .setCategory("APP_login")
                .setAction(if (isSignUp) "signup_$provider" else "login_$provider")
                .setLabel(provider)
                .build()
                .send()
        }
        /**
         * Sent when the email sign-in completes, with action "complete_login". It is the only
         * login event using "guest/login".
         */
        fun click_login_sign_in() {
            GAEvent.Builder("click_login_sign_in")
                .setTitle("guest>login")
                .setLocation("guest/login")
                .setCategory("APP_login")
                .setAction("complete_login")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * Although it is grouped under Login, this event reports the my-page login prompt with
         * category APP_mypage.
         */
        fun click_login_sign_in_now() {
            GAEvent.Builder("click_login_sign_in_now")
                .setTitle("mypage")
                .setLocation("mypage")
                .setCategory("APP_mypage")
                .setAction("click_login")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * Callers outside the guest screen can pass their own title and location. Left out, both
         * default to "guest"; the category, action and label are always fixed.
         */
        fun click_login_sign_up(title: String = "guest", location: String = "guest") {
            GAEvent.Builder("click_login_sign_up")
                .setTitle(title)
                .setLocation(location)
                .setCategory("APP_login")
                .setAction("click_signup")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * The provider comes from the Amplify current user at send time, not from a parameter.
         * When no user is current or the provider is UNKNOWN, no event is sent. The four branches
         * differ only in the action (signup_email, signup_facebook, signup_google, signup_kakao).
         * nationality goes in the label and agreed goes to dimension 7 as "true" or "false".
         */
        fun click_login_terms_and_condition_confirm(nationality: String, agreed: Boolean) {
            val userPoolProvider = Amplify.Auth.getCurrentUser()?.getSignInProvider()

            when (userPoolProvider) {
                SignInProvider.EMAIL -> {
                    GAEvent.Builder("click_login_terms_and_condition_confirm")
                        .setTitle("signup02")
                        .setLocation("signup02")
                        .setCategory("APP_signup")
                        .setAction("signup_email")
                        .setLabel(nationality)
                        .addCustomDimension(7, agreed.toString())
                        .build()
                        .send()
                }
                SignInProvider.FACEBOOK -> {
                    GAEvent.Builder("click_login_terms_and_condition_confirm")
                        .setTitle("signup02")
                        .setLocation("signup02")
                        .setCategory("APP_signup")
                        .setAction("signup_facebook")
                        .setLabel(nationality)
                        .addCustomDimension(7, agreed.toString())
                        .build()
                        .send()
                }
                SignInProvider.GOOGLE -> {
                    GAEvent.Builder("click_login_terms_and_condition_confirm")
                        .setTitle("signup02")
                        .setLocation("signup02")
                        .setCategory("APP_signup")
                        .setAction("signup_google")
                        .setLabel(nationality)
                        .addCustomDimension(7, agreed.toString())
                        .build()
                        .send()
                }
                SignInProvider.KAKAO -> {
                    GAEvent.Builder("click_login_terms_and_condition_confirm")
                        .setTitle("signup02")
                        .setLocation("signup02")
                        .setCategory("APP_signup")
                        .setAction("signup_kakao")
                        .setLabel(nationality)
                        .addCustomDimension(7, agreed.toString())
                        .build()
                        .send()
                }
                // UNKNOWN and null fall through here together, and neither sends any event.
                SignInProvider.UNKNOWN, null -> Unit
            }
        }
    }

    /**
     * Main-screen events use title and location "main", set by hand. click_main_search uses the
     * main preset instead.
     */
    object Main {
        /**
         * The main-screen login prompt reports action "click_login" and label "staypia", the same
         * pair other screens use, so only the name and category tell them apart.
         */
        fun click_main_sign_in_now() {
            GAEvent.Builder("click_main_sign_in_now")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_main")
                .setAction("click_login")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * Every argument may be null. A missing place, code or date is sent as "", and a missing
         * city or nation code as "-". Without a check-in, daysBetween is null and dimension 17 is
         * "". Dates go through toFormattedString with pattern yyyy-MM-dd and Locale.US. Unlike the
         * result-page re-search, placeCode is sent whole, without cutting at ":".
         */
        fun click_main_search(placeName: String?, placeCode: String?, checkIn: LocalDate?, checkOut: LocalDate?, nationInfo: NationInfo? = null) {
            val today = LocalDate.now()
            val daysBetween = checkIn?.let { ChronoUnit.DAYS.between(it, today) }
            GAEvent.Builder("click_main_search")
                .useMainLocation()
                .setCategory("APP_search_hotel")
                .setAction("search_result")
                .setLabel(placeName ?: "")
                .addCustomDimension(52, placeName ?: "")
                .addCustomDimension(14, checkIn?.toFormattedString("yyyy-MM-dd", Locale.US) ?: "")
                .addCustomDimension(15, checkOut?.toFormattedString("yyyy-MM-dd", Locale.US) ?: "")
                .addCustomDimension(17, daysBetween?.let { kotlin.math.abs(it).toString() } ?: "")
                .addCustomDimension(51, placeCode ?: "")
                .addCustomDimension(11, nationInfo?.cityName ?: "-")
                .addCustomDimension(12, nationInfo?.nationCode ?: "-")
                .build()
                .send()
        }
        /**
         * MainHotel carries no rates here, so this event sends the hotel block without dimensions
         * 9 and 19, and the label is the hotel name.
         */
        fun click_main_popular_hotel(index: Int, hotel: MainHotel, nationInfo: NationInfo) {
            GAEvent.Builder("click_main_popular_hotel")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_popular_hotel")
                .setAction("search_result")
                .setLabel(hotel.name)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        /**
         * Same fields as the popular-hotel tap, plus dimension 8 with the wish state read at call
         * time, "Y" or "N".
         */
        fun click_main_popular_hotel_wish(index: Int, hotel: MainHotel, nationInfo: NationInfo) {
            GAEvent.Builder("click_main_popular_hotel_wish")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_popular_hotel")
                .setAction("like")
                .setLabel(hotel.name)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .addCustomDimension(8, if (hotel.isWishHotel) "Y" else "N")
                .build()
                .send()
        }
        /**
         * The influencer id goes in the label with action "instagram_click". Only the card's
         * position is added, in dimension 20.
         */
        fun click_main_influencer_id(index: Int, influencerId: String) {
            GAEvent.Builder("click_main_influencer_id")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_influencer_review")
                .setAction("instagram_click")
                .setLabel(influencerId)
                .addCustomDimension(20, index.toString() )
                .build()
                .send()
        }

        /**
         * The caller passes the city and country code directly, with no NationInfo. They fill
         * dimensions 11 and 12, and the city is also the label.
         */
        fun click_main_influencer_go_to_the_city(index: Int, cityName: String, countryCode: String) {
            GAEvent.Builder("click_main_influencer_go_to_the_city")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_influencer_review")
                .setAction("search_result")
                .setLabel(cityName)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(11, cityName)
                .addCustomDimension(12, countryCode)
                .build()
                .send()
        }
        /**
         * Best-deal taps report action "view_more" with the city as label, plus the index, city
         * and nation code.
         */
        fun click_main_best_deals(index: Int, nationInfo: NationInfo) {
            GAEvent.Builder("click_main_best_deals")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_best_deals")
                .setAction("view_more")
                .setLabel(nationInfo.cityName)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .build()
                .send()
        }
        /**
         * Reads the city name and country code from recommendCity itself. The name doubles as the
         * label.
         */
        fun click_main_recommend_city(index: Int, recommendCity: RecommendCity) {
            GAEvent.Builder("click_main_recommend_city")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_recommendation")
                .setAction("search_result")
                .setLabel(recommendCity.name)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(11, recommendCity.name)
                .addCustomDimension(12, recommendCity.countryCode)
                .build()
                .send()
        }
        /**
         * A recent-search tap reports the city as label under the search-hotel category with
         * action "search_history".
         */
        fun click_main_recent_searches(index: Int, nationInfo: NationInfo) {
            GAEvent.Builder("click_main_recent_searches")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_search_hotel")
                .setAction("search_history")
                .setLabel(nationInfo.cityName)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .build()
                .send()
        }
        /**
         * Clearing recent searches sends fixed action and label values and no dimensions.
         */
        fun click_main_recent_searches_clear_all() {
            GAEvent.Builder("click_main_recent_searches_clear_all")
                .setTitle("main")
                .setLocation("main")
                .setCategory("APP_search_hotel")
                .setAction("clear_all")
                .setLabel("search_history")
                .build()
                .send()
        }
    }

    /**
     * Finder events use title "garsator>finder" and category garsator_finder; the other events
     * here use title "garsator" and category keytalks. Wherever a garsator is passed, dimension 42
     * holds its resolveName().
     */
    object Keytalks {

        /**
         * Dimension 8 mirrors garsator.select directly: selected gives "Y", unselected gives "N".
         * The caller decides whether that is the value before or after the tap.
         */
        fun click_finder_garsator(garsator: Garsator) {
            GAEvent.Builder("click_finder_garsator")
                .setTitle("garsator>finder")
                .setLocation("garsator/finder")
                .setCategory("garsator_finder")
                .setAction("garsator_click")
                .setLabel("garsator")
                .addCustomDimension(8, if (garsator.select) "Y" else "N")
                .addCustomDimension(42, garsator.resolveName())
                .build()
                .send()
        }

        /**
         * Always sends "N" in dimension 8, whatever garsator.select holds, and labels the event
         * "deactivate".
         */
        fun click_finder_deactivate_selected_garsator(garsator: Garsator) {
            GAEvent.Builder("click_finder_deactivate_selected_garsator")
                .setTitle("garsator>finder")
                .setLocation("garsator/finder")
                .setCategory("garsator_finder")
                .setAction("garsator_click")
                .setLabel("deactivate")
                .addCustomDimension(8, "N")
                .addCustomDimension(42, garsator.resolveName())
                .build()
                .send()
        }

        fun click_finder_search(selectedKeytalks: List<Garsator>) {
            // Sends one combi event with every name first. It then sends one split event per
            // selected garsator, in list order, each also carrying the full list. Keytalks a and b
            // send combi "a,b", then split (a, "a,b"), then split (b, "a,b"). An empty selection
            // sends only the combi event, with "-".
            val garsaTorNames = selectedKeytalks.map { garsaTor -> garsaTor.resolveName() }
            click_finder_search_combi(garsaTorNames)
            garsaTorNames.forEach { garsatorName ->
                click_finder_search_split(garsatorName, garsaTorNames)
            }
        }

        /**
         * With names "a" and "b", dimension 43 gets "a,b", joined with "," and no space. An empty
         * list sends "-".
         */
        private fun click_finder_search_combi(garsatorNames: List<String>) {
            GAEvent.Builder("click_finder_search_combi")
                .setTitle("garsator>finder")
                .setLocation("garsator/finder")
                .setCategory("garsator_finder")
                .setAction("garsator")
                .setLabel("combi")
                .addCustomDimension(43, garsatorNames.takeIf { it.isNotEmpty() }?.joinToString(separator = ",") ?: "-")
                .build()
                .send()
        }

        /**
         * garsatorName goes to dimension 42 and the full list to dimension 43, in the same "a,b"
         * form as the combi event.
         */
        private fun click_finder_search_split(garsatorName: String, garsaTorNames: List<String>) {
            GAEvent.Builder("click_finder_search_split")
                .setTitle("garsator>finder")
                .setLocation("garsator/finder")
                .setCategory("garsator_finder")
                .setAction("garsator")
                .setLabel("split")
                .addCustomDimension(42, garsatorName)
                .addCustomDimension(43, garsaTorNames.takeIf { it.isNotEmpty() }?.joinToString(separator = ",") ?: "-")
                .build()
                .send()

        }

        /**
         * The info icon on the keytalks main sends fixed values and no dimensions.
         */
        fun click_main_ai_garsator_about() {
            GAEvent.Builder("click_main_ai_garsator_about")
                .setTitle("garsator")
                .setLocation("garsator")
                .setCategory("keytalks")
                .setAction("info_icon")
                .setLabel("about_garsator")
                .build()
                .send()
        }
        /**
         * Opening the finder from the keytalks main reports action "view_finder" and label
         * "Ai_taste_search".
         */
        fun click_main_garsator_search() {
            GAEvent.Builder("click_main_garsator_search")
                .setTitle("garsator")
                .setLocation("garsator")
                .setCategory("keytalks")
                .setAction("view_finder")
                .setLabel("Ai_taste_search")
                .build()
                .send()
        }
        /**
         * Dimension 10 carries count here, where hotel events put an id. countryName, not a code,
         * goes into dimension 12. The label is the module name, so taps are grouped by module.
         */
        fun click_main_finder_city(moduleName: String, count: Int, garsator: Garsator, cityName: String, countryName: String, index: Int) {
            GAEvent.Builder("click_main_finder_city")
                .setTitle("garsator")
                .setLocation("garsator")
                .setCategory("keytalks")
                .setAction("view_profile")
                .setLabel(moduleName)
                .addCustomDimension(10, count.toString())
                .addCustomDimension(11, cityName)
                .addCustomDimension(12, countryName)
                .addCustomDimension(20, index.toString())
                .addCustomDimension(42, garsator.resolveName())
                .build()
                .send()
        }
        /**
         * moduleTitle is the label, and the position and the garsator name go to dimensions 20 and
         * 42.
         */
        fun click_main_finder_garsator(
            index: Int,
            garsator: Garsator,
            moduleTitle: String
        ) {
            GAEvent.Builder("click_main_finder_garsator")
                .setTitle("garsator")
                .setLocation("garsator")
                .setCategory("keytalks")
                .setAction("garsator_click")
                .setLabel(moduleTitle)
                .addCustomDimension(20, index.toString())
                .addCustomDimension(42, garsator.resolveName())
                .build()
                .send()
        }
        /**
         * The module's "more" link reports only the module title as label.
         */
        fun click_main_finder_more(moduleTitle: String) {
            GAEvent.Builder("click_main_finder_more")
                .setTitle("garsator")
                .setLocation("garsator")
                .setCategory("keytalks")
                .setAction("view_more")
                .setLabel(moduleTitle)
                .build()
                .send()
        }
        /**
         * Taps on the live list always use label "live_garsator", plus the position and the name.
         */
        fun click_main_live_ai_garsator(index: Int, garsator: Garsator) {
            GAEvent.Builder("click_main_live_ai_garsator")
                .setTitle("garsator")
                .setLocation("garsator")
                .setCategory("keytalks")
                .setAction("garsator_click")
                .setLabel("live_garsator")
                .addCustomDimension(20, index.toString())
                .addCustomDimension(42, garsator.resolveName())
                .build()
                .send()
        }
    }

    /**
     * Events for the taste result screen, all under title "search>garsator>result" and category
     * taste_result.
     */
    object ZaldeLor {
        /**
         * The flag here is the reverse of Keytalks.click_finder_garsator: a selected garsator
         * sends "N" and an unselected one "Y".
         */
        fun click_garsator(garsator: Garsator) {
            GAEvent.Builder("click_garsator")
                .setTitle("search>garsator>result")
                .setLocation("search/garsator/result")
                .setCategory("taste_result")
                .setAction("garsator_click")
                .setLabel("garsator")
                .addCustomDimension(8, if (garsator.select) "N" else "Y")
                .addCustomDimension(42, garsator.resolveName())
                .build()
                .send()
        }
        /**
         * finderResult.id is turned into a string for dimension 10, and title and countryName go
         * to 11 and 12. The label is the fixed "city".
         */
        fun click_view_profile(finderResult: FinderResult, index: Int) {
            GAEvent.Builder("click_view_profile")
                .setTitle("search>garsator>result")
                .setLocation("search/garsator/result")
                .setCategory("taste_result")
                .setAction("view_profile")
                .setLabel("city")
                .addCustomDimension(10, finderResult.id.toString())
                .addCustomDimension(11, finderResult.title)
                .addCustomDimension(12, finderResult.countryName)
                .addCustomDimension(20, index.toString())
                .build()
                .send()
        }
        /**
         * The add button sends action "pick" and label "add_garsator" with no dimensions.
         */
        fun click_add_garsator() {
            GAEvent.Builder("click_add_garsator")
                .setTitle("search>garsator>result")
                .setLocation("search/garsator/result")
                .setCategory("taste_result")
                .setAction("pick")
                .setLabel("add_garsator")
                .build()
                .send()
        }
    }

    /**
     * Bucket-list locations append the index, so index 2 reports "main_bucket/2" and each position
     * counts as its own location.
     */
    object Bucketlist {
        /**
         * Category, action and label are all "Pageview". Only the indexed location tells one page
         * view from another.
         */
        fun click_main_bucket_page_view(index: Int) {
            GAEvent.Builder("click_main_bucket_page_view")
                .setTitle("main_bucket")
                .setLocation("main_bucket/${index}")
                .setCategory("Pageview")
                .setAction("Pageview")
                .setLabel("Pageview")
                .build()
                .send()
        }
        //click_main_bucket_search_result
        fun click_main_bucket_search_result(index: Int, _type: String, count: Int, cityName: String, countryName: String) {
            // _type "recommend_city_video" is reported as label "destination", and any other _type
            // passes through unchanged. count goes to dimension 10 and index to both the location
            // and dimension 20.
            GAEvent.Builder("click_main_bucket_search_result")
                .setTitle("main_bucket")
                .setLocation("main_bucket/${index}")
                .setCategory("bucket_list")
                .setAction("search_result")
                .setLabel(if(_type == "recommend_city_video")
                    "destination"
                else
                    _type)
                .addCustomDimension(10, count.toString())
                .addCustomDimension(11, cityName)
                .addCustomDimension(12, countryName)
                .addCustomDimension(20, index.toString())
                .build()
                .send()
        }
        //click_main_bucket_view_profile
        fun click_main_bucket_view_profile(index: Int, _type: String, count: Int, cityName: String, countryName: String) {
            // Uses the same label mapping and dimensions as the search-result event above, with
            // action "view_profile".
            GAEvent.Builder("click_main_bucket_view_profile")
                .setTitle("main_bucket")
                .setLocation("main_bucket/${index}")
                .setCategory("bucket_list")
                .setAction("view_profile")
                .setLabel(if(_type == "recommend_city_video")
                    "destination"
                else
                    _type)
                .addCustomDimension(10, count.toString())
                .addCustomDimension(11, cityName)
                .addCustomDimension(12, countryName)
                .addCustomDimension(20, index.toString())
                .build()
                .send()
        }

    }

    /**
     * Wishlist events use title and location "wishList" and category APP_wishlist.
     */
    object Wishlist {

        /**
         * Sends under the name "click_like_wish_hotel", the same name as the like event below. The
         * two differ only in action, "view_profile" versus "like", and in dimension 8, which only
         * the like event sends.
         */
        fun click_wish_hotel(hotel: WishHotel2, nationInfo: NationInfo, index: Int) {
            GAEvent.Builder("click_like_wish_hotel")
                .setTitle("wishList")
                .setLocation("wishList")
                .setCategory("APP_wishlist")
                .setAction("view_profile")
                .setLabel(hotel.name)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }
        fun click_like_wish_hotel(hotel: WishHotel2, nationInfo: NationInfo, index: Int) {
            // act is read from hotel.isWishHotel at call time, so whether it shows the state
            // before or after the tap depends on when the caller updates the hotel.
            val act = if (hotel.isWishHotel)  "Y" else "N"
            GAEvent.Builder("click_like_wish_hotel")
                .setTitle("wishList")
                .setLocation("wishList")
                .setCategory("APP_wishlist")
                .setAction("like")
                .setLabel(hotel.name)
                .addCustomDimension(20, index.toString() )
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .addCustomDimension(8, act)
                .build()
                .send()
        }
        /**
         * Clearing the whole wishlist sends action "clear" and label "clear_all". The removed
         * hotels are not listed.
         */
        fun click_clear_all_wish_hotels() {
            GAEvent.Builder("click_clear_all_wish_hotels")
                .setTitle("wishList")
                .setLocation("wishList")
                .setCategory("APP_wishlist")
                .setAction("clear")
                .setLabel("clear_all")
                .build()
                .send()
        }
        /**
         * The search button on an empty or full wishlist reports action "click_search".
         */
        fun click_wishlist_search() {
            GAEvent.Builder("click_wishlist_search")
                .setTitle("wishList")
                .setLocation("wishList")
                .setCategory("APP_wishlist")
                .setAction("click_search")
                .setLabel("staypia")
                .build()
                .send()
        }
        /**
         * The wishlist login prompt uses the same action and label as the other login prompts;
         * only the name, title and category differ.
         */
        fun click_wishlist_login() {
            GAEvent.Builder("click_wishlist_login")
                .setTitle("wishList")
                .setLocation("wishList")
                .setCategory("APP_wishlist")
                .setAction("click_login")
                .setLabel("staypia")
                .build()
                .send()
        }
    }

    /**
     * Hotel detail events build their title and location from hotel.name; a hotel named "Sea View"
     * gives "hotel>Sea View" and "hotel/Sea View".
     */
    object HotelProfile {

        /**
         * Shares the hotel block without an index, price or discount, since this method has none
         * of those to send.
         */
        fun click_share_hotel(hotel: WishHotel2, nationInfo: NationInfo) {
            GAEvent.Builder("click_share_hotel")
                .setTitle("hotel>${hotel.name}")
                .setLocation("hotel/${hotel.name}")
                .setCategory("APP_hotel_detail")
                .setAction("share")
                .setLabel(hotel.name)
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .build()
                .send()
        }

        /**
         * Same fields as the share event, plus dimension 8 with the wish state read at call time,
         * "Y" or "N".
         */
        fun click_like_hotel(hotel: WishHotel2, nationInfo: NationInfo) {
            val act = if (hotel.isWishHotel)  "Y" else "N"
            GAEvent.Builder("click_like_hotel")
                .setTitle("hotel>${hotel.name}")
                .setLocation("hotel/${hotel.name}")
                .setCategory("APP_hotel_detail")
                .setAction("like")
                .setLabel(hotel.name)
                .addCustomDimension(10, hotel.id)
                .addCustomDimension(11, nationInfo.cityName)
                .addCustomDimension(12, nationInfo.nationCode)
                .addCustomDimension(18, hotel.name)
                .addCustomDimension(63, hotel.starRating.toString())
                .addCustomDimension(64, hotel.guestRating.toString())
                .addCustomDimension(8, act)
                .build()
                .send()
        }
    }

    /**
     * My-page events use category APP_mypage. The title and location change with the sub-screen:
     * "mypage", "support>request_write" or "account>edit".
     */
    object MyPage {

        /**
         * The edit button on my page reports action "click_edit" and label "my_info".
         */
        fun click_mypage_edit() {
            GAEvent.Builder("click_mypage_edit")
                .setTitle("mypage")
                .setLocation("mypage")
                .setCategory("APP_mypage")
                .setAction("click_edit")
                .setLabel("my_info")
                .build()
                .send()
        }

        /**
         * label is appended to the event name and sent as the label, so "faq" sends
         * "click_mypage_menu_faq".
         */
        fun click_mypage_menu(label: String) {
            GAEvent.Builder("click_mypage_menu_$label")
                .setTitle("mypage")
                .setLocation("mypage")
                .setCategory("APP_mypage")
                .setAction("menu_click")
                .setLabel(label)
                .build()
                .send()
        }

        /**
         * Settings events use title and location "settings" and category APP_setting. The
         * exceptions are the two account-leave events, which use "account>leave" and put the
         * provider name in the category.
         */
        object Setting {

            /**
             * The menu name is appended to the event name and used as label, following the same
             * pattern as the my-page menu.
             */
            fun click_setting_menu(menu: String) {
                GAEvent.Builder("click_setting_menu_$menu")
                    .setTitle("settings")
                    .setLocation("settings")
                    .setCategory("APP_setting")
                    .setAction("menu_click")
                    .setLabel(menu)
                    .build()
                    .send()
            }

            fun click_notification(type: String, enabled: Boolean) {
                // With type "promotion" and enabled true, the event is named "click_notification
                // promotion", with a space rather than an underscore. Its action is "alert_on" and
                // its label "promotion_alert".
                val act = if (enabled)  "on" else "off"
                GAEvent.Builder("click_notification $type")
                    .setTitle("settings")
                    .setLocation("settings")
                    .setCategory("APP_setting")
                    .setAction("alert_$act")
                    .setLabel("${type}_alert")
                    .build()
                    .send()
            }
            /**
             * The provider is read from the Amplify current user. Each branch sends the same event
             * with its provider as the label ("email", "facebook", "google" or "kakao"). It must
             * be called before the sign-out clears the user, because otherwise the null branch
             * sends nothing.
             */
            fun click_sign_out() {
                val userPoolProvider = Amplify.Auth.getCurrentUser()?.getSignInProvider()

                when (userPoolProvider) {
                    SignInProvider.EMAIL -> {
                        GAEvent.Builder("click_sign_out")
                            .setTitle("settings")
                            .setLocation("settings")
                            .setCategory("APP_setting")
                            .setAction("logout")
                            .setLabel("email")
                            .build()
                            .send()
                    }
                    SignInProvider.FACEBOOK -> {
                        GAEvent.Builder("click_sign_out")
                            .setTitle("settings")
                            .setLocation("settings")
                            .setCategory("APP_setting")
                            .setAction("logout")
                            .setLabel("facebook")
                            .build()
                            .send()
                    }
                    SignInProvider.GOOGLE -> {
                        GAEvent.Builder("click_sign_out")
                            .setTitle("settings")
                            .setLocation("settings")
                            .setCategory("APP_setting")
                            .setAction("logout")
                            .setLabel("google")
                            .build()
                            .send()
                    }
                    SignInProvider.KAKAO -> {
                        GAEvent.Builder("click_sign_out")
                            .setTitle("settings")
                            .setLocation("settings")
                            .setCategory("APP_setting")
                            .setAction("logout")
                            .setLabel("kakao")
                            .build()
                            .send()
                    }
                    SignInProvider.UNKNOWN, null -> Unit
                }
            }
            /**
             * currency.code becomes the label, so every currency choice is reported under one
             * event name.
             */
            fun click_currency(currency: CurrencyCode) {
                GAEvent.Builder("click_currency")
                    .setTitle("settings")
                    .setLocation("settings")
                    .setCategory("APP_setting")
                    .setAction("currency_click")
                    .setLabel(currency.code)
                    .build()
                    .send()
            }
            /**
             * Sends the event name "click_delete_account", not a verify-specific name. The
             * category is the provider, and action and label are both "verify_password". UNKNOWN
             * or no current user sends nothing.
             */
            fun click_verify_password() {
                val userPoolProvider = Amplify.Auth.getCurrentUser()?.getSignInProvider()

                when (userPoolProvider) {
                    SignInProvider.EMAIL -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("email")
                            .setAction("verify_password")
                            .setLabel("verify_password")
                            .build()
                            .send()
                    }
                    SignInProvider.FACEBOOK -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("facebook")
                            .setAction("verify_password")
                            .setLabel("verify_password")
                            .build()
                            .send()
                    }
                    SignInProvider.GOOGLE -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("google")
                            .setAction("verify_password")
                            .setLabel("verify_password")
                            .build()
                            .send()
                    }
                    SignInProvider.KAKAO -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("kakao")
                            .setAction("verify_password")
                            .setLabel("verify_password")
                            .build()
                            .send()
                    }
                    SignInProvider.UNKNOWN, null -> Unit
                }
            }
            /**
             * Shares its event name and provider category with the verify step. Only the action
             * "delete_account" and the label, which carries deleteReason, separate the two. Like
             * the other provider-based events, it needs a current user at call time.
             */
            fun click_delete_account(deleteReason: String) {

                val userPoolProvider = Amplify.Auth.getCurrentUser()?.getSignInProvider()

                when (userPoolProvider) {
                    SignInProvider.EMAIL -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("email")
                            .setAction("delete_account")
                            .setLabel(deleteReason)
                            .build()
                            .send()
                    }
                    SignInProvider.FACEBOOK -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("facebook")
                            .setAction("delete_account")
                            .setLabel(deleteReason)
                            .build()
                            .send()
                    }
                    SignInProvider.GOOGLE -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("google")
                            .setAction("delete_account")
                            .setLabel(deleteReason)
                            .build()
                            .send()
                    }
                    SignInProvider.KAKAO -> {
                        GAEvent.Builder("click_delete_account")
                            .setTitle("account>leave")
                            .setLocation("account/leave")
                            .setCategory("kakao")
                            .setAction("delete_account")
                            .setLabel(deleteReason)
                            .build()
                            .send()
                    }
                    SignInProvider.UNKNOWN, null -> Unit
                }
            }
        }

        /**
         * Submitting an inquiry reports the support write screen as title and location, though the
         * category stays APP_mypage.
         */
        fun click_user_inquiry_submit() {
            GAEvent.Builder("click_user_inquiry_submit")
                .setTitle("support>request_write")
                .setLocation("support/request_write")
                .setCategory("APP_mypage")
                .setAction("submit_inquiry")
                .setLabel("user_inquiry")
                .build()
                .send()
        }

        /**
         * The profile save and the password save share title, location, category and label. The
         * action is the only field that separates them.
         */
        fun click_account_edit_profile_save() {
            GAEvent.Builder("click_account_edit_profile_save")
                .setTitle("account>edit")
                .setLocation("account/edit")
                .setCategory("APP_mypage")
                .setAction("edit_profile")
                .setLabel("my_info")
                .build()
                .send()
        }

        /**
         * Reports a saved password change with action "change_password" under "account>edit".
         */
        fun click_account_change_password_save() {
            GAEvent.Builder("click_account_change_password_save")
                .setTitle("account>edit")
                .setLocation("account/edit")
                .setCategory("APP_mypage")
                .setAction("change_password")
                .setLabel("my_info")
                .build()
                .send()
        }
    }

    /**
     * These methods skip GAEvent and send hits built with TrackingBuilder on
     * StaypiaApp.instance.defaultTracker. Each follows the same order: fill the product or event
     * data, call validate(), call setAction, set the dimensions, set the screen name, send, then
     * reset the screen name to "-".
     */
    object Ecommerce {

        fun productImpression(
            path: String,
            city: String = "-",
            countryCode: String = "-",
            checkIn: LocalDate,
            checkOut: LocalDate,
        ) {
            // The tracker comes from the app singleton and is shared with every other user of
            // defaultTracker, so the screen-name changes below affect it globally until they are
            // reset.
            val defaultTracker: Tracker = StaypiaApp.instance.defaultTracker
            val trackingBuilder = TrackingBuilder()
            // Only the "br" and "ca" fields are set on this product, with no id, name or price, so
            // the impression does not name any hotel.
            val product = ProductHit()
            product.set("br", "호텔")
            product.set("ca", "메인 > 호텔브릿지")
            // The check leaves an existing list in place and creates one only when the key is
            // missing, so the add below always has a list to append to.
            if (!trackingBuilder.productLists.containsKey("숙소검색결과")) {
                trackingBuilder.productLists["숙소검색결과"] = ArrayList()
            }
            trackingBuilder.productLists["숙소검색결과"]?.add(product)
            trackingBuilder.validate()
            trackingBuilder.setAction("productImpression")
            // Dimensions 11 and 12 default to "-" when the caller gives no city or country. The
            // dates go out in LocalDate's ISO form.
            trackingBuilder.setCustomDimension(11, city)
            trackingBuilder.setCustomDimension(12, countryCode)
            trackingBuilder.setCustomDimension(14, checkIn.toString())
            trackingBuilder.setCustomDimension(15, checkOut.toString())
            // The Tracker keeps a screen name for every later hit, so setting it just before the
            // send and resetting it to "-" right after keeps it from tagging hits sent elsewhere.
            // path completes the name, so "list" gives "search>result>list".
            defaultTracker.setScreenName("search>result>$path")
            defaultTracker.send(trackingBuilder.build())
            defaultTracker.setScreenName("-")
        }

        fun productClick(
            path: String,
            city: String,
            countryCode: String,
            hotel: Hotel,
            rate: Rate?,
            checkIn: LocalDate,
            checkOut: LocalDate,
        ) {
            val defaultTracker: Tracker = StaypiaApp.instance.defaultTracker
            val trackingBuilder = TrackingBuilder()
            // A "click" EventHit is attached so the product click travels as an event hit,
            // carrying the "&pal" value set below.
            val event = EventHit("click")
            event.set("&pal", "호텔브릿지 or 숙소검색결과")
            trackingBuilder.event = event
            val product = ProductHit()
            product.set("br", "호텔")
            product.set("ca", "메인 > 호텔브릿지")
            // Unlike the impression, this product names the hotel by id and name, so the click can
            // be matched to a specific hotel.
            product.set("id", hotel.id)
            product.set("nm", hotel.name)
            // The price comes from the passed rate, else from the hotel's first rate, else it is
            // left off. The Float total is widened to Double before toString.
            if (rate != null) {
                product.set("pr", rate.totalRate.toDouble().toString())
            } else if (!hotel.rates.isEmpty()) {
                product.set("pr", hotel.rates[0].totalRate.toDouble().toString())
            }
            // Quantity is always "1" and "va" always "-", so each click reports a single unit with
            // no variant.
            product.set("qt", 1.toString())
            product.set("va", "-")
            trackingBuilder.products.add(product)
            trackingBuilder.validate()
            trackingBuilder.setAction("productClick")
            // Dimension 10 repeats the hotel id alongside city, country and the ISO dates,
            // matching what the impression sends in 11 to 15.
            trackingBuilder.setCustomDimension(10, hotel.id)
            trackingBuilder.setCustomDimension(11, city)
            trackingBuilder.setCustomDimension(12, countryCode)
            trackingBuilder.setCustomDimension(14, checkIn.toString())
            trackingBuilder.setCustomDimension(15, checkOut.toString())
            defaultTracker.setScreenName("search>result>$path")
            defaultTracker.send(trackingBuilder.build())
            defaultTracker.setScreenName("-")

        }
        /**
         * Attaches the transaction id and amount to a "refund" EventHit with no products, so
         * amount 120.5 goes out as "&tr" "120.5". The screen name is "account>reservation" for
         * this one hit and then reset to "-".
         */
        fun refund(
            transactionId: String,
            amount: Double,
        ) {
            val defaultTracker: Tracker = StaypiaApp.instance.defaultTracker
            val trackingBuilder = TrackingBuilder()
            val event = EventHit("refund")
            event.set("&ti", transactionId)
            event.set("&tr", amount.toString())
            trackingBuilder.event = event
            trackingBuilder.validate()
            trackingBuilder.setAction("refund")
            defaultTracker.setScreenName("account>reservation")
            defaultTracker.send(trackingBuilder.build())
            defaultTracker.setScreenName("-")
        }

    }
}
