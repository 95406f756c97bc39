/*
 * Sends analytics screen-view events, one function per screen, grouped into nested objects by area
 * of the app. Each function sets an event name, a title and a location path on a
 * GAEvent.ScreenViewBuilder, then builds and sends it. A few screen functions also copy the shared
 * location and title fields into the main or search pair after sending. The last copied values
 * stay readable through those public fields. Because everything lives in a singleton object, all
 * callers read and overwrite the same six fields.
 */
package com.valrevo.staypia.core.utils.ga

import app.model.WishHotel2

object MyScreenTracker {

    /**
     * These are snapshots written by updateMainLocation and updateSearchLocation. They are null
     * until first assigned, and, being public vars, any code can also overwrite them directly.
     */
    var mainLocation: String? = null
    var mainTitle: String? = null
    var searchLocation: String? = null
    var searchTitle: String? = null
    /**
     * Nothing in this object assigns location or title, so each snapshot copies whatever other
     * code last stored here, or null.
     */
    var location: String? = null
    var title: String? = null

    /**
     * This copies the current pair into the search pair. Only screen_view_search_result calls it,
     * so the search snapshot follows result lists, not the map, calendar or guest-count screens.
     */
    private fun updateSearchLocation() {
        searchLocation = location
        searchTitle = title
    }

    /**
     * Called after sending from the main, mypage, garsator and bucketlist screens, so mainLocation
     * and mainTitle reflect the last of these shown.
     */
    private fun updateMainLocation() {
        mainLocation = location
        mainTitle = title
    }

    object Search{
        fun screen_view_search_calendar() {
            GAEvent.ScreenViewBuilder("screen_view_search_calendar").setTitle("calendar")
                .setLocation("calendar").build().send()
        }

        fun screen_view_search_rooms_and_guests() {
            GAEvent.ScreenViewBuilder("screen_view_search_rooms_and_guests").setTitle("number")
                .setLocation("number").build().send()
        }

        /**
         * The location embeds s verbatim: s = "seoul" gives "search/result/seoul", while the title
         * stays "search>result" for every s.
         */
        fun screen_view_search_result(s: String) {
            GAEvent.ScreenViewBuilder("screen_view_search_result").setTitle("search>result")
                .setLocation("search/result/${s}").build().send()
            // This runs after send, so the snapshot takes location and title as they stand once
            // the event has gone out.
            updateSearchLocation()
        }

        fun screen_view_search_result_map() {
            GAEvent.ScreenViewBuilder("screen_view_search_result_map").setTitle("search>result>map")
                .setLocation("search/result/map").build().send()
        }
    }

    object HotelProfile{
        // Only configures the builder; the event is never built or sent.
        fun screen_view_hotel_profile(hotel: WishHotel2) {
            // hotel.name is concatenated as is, so a name containing "/" or ">" adds extra
            // segments to the location or title.
            GAEvent.ScreenViewBuilder("screen_view_hotel_profile").setTitle("hotel>"+hotel.name)
                .setLocation("hotel/"+hotel.name)
        }
    }

    object FenmeFen{
        fun screen_view_garsator_finder() {
            GAEvent.ScreenViewBuilder("screen_view_garsator_finder").setTitle("garsator>finder")
                .setLocation("garsator/finder").build().send()
        }

        fun screen_view_garsator() {
            GAEvent.ScreenViewBuilder("screen_view_garsator").setTitle("garsator")
                .setLocation("garsator").build().send()
            updateMainLocation()
        }
    }

    object ZaldeLor{
        fun screen_view_garsator_result() {
            GAEvent.ScreenViewBuilder("screen_view_search_garsator_result").setTitle("search>garsator>result")
                .setLocation("search/garsator/result").build().send()
        }
    }

    object Wishlist{
        fun screen_view_wish_list() {
            GAEvent.ScreenViewBuilder("screen_view_wish_list").setTitle("wishlist")
                .setLocation("wishlist").build().send()
        }
    }

    object Booking{
        fun screen_view_booking() {
            GAEvent.ScreenViewBuilder("screen_view_booking").setTitle("account>reservation")
                .setLocation("account/reservation").build().send()
        }
    }

    object Login{
        fun screen_view_guest_login() {
            GAEvent.ScreenViewBuilder("screen_view_guest_login").setTitle("guest>login")
                .setLocation("guest/login").build().send()
        }

        fun screen_view_signup() {
            GAEvent.ScreenViewBuilder("screen_view_signup").setTitle("signup01")
                .setLocation("signup01").build().send()
        }

        fun screen_view_guest() {
            GAEvent.ScreenViewBuilder("screen_view_guest").setTitle("guest")
                .setLocation("guest").build().send()
        }

        fun screen_view_email_terms_and_conditions() {
            GAEvent.ScreenViewBuilder("screen_view_email_terms_and_conditions").setTitle("signup02")
                .setLocation("signup02").build().send()
        }

        fun screen_view_social_terms_and_conditions() {
            GAEvent.ScreenViewBuilder("screen_view_social_terms_and_conditions").setTitle("social_signup")
                .setLocation("social_signup").build().send()
        }

    }



    object MyPage{
        fun screen_view_account_edit() {
            GAEvent.ScreenViewBuilder("screen_view_account_edit").setTitle("account>edit")
                .setLocation("account/edit").build().send()
        }

        fun screen_view_account_leave() {
            GAEvent.ScreenViewBuilder("screen_view_account_leave").setTitle("account>leave")
                .setLocation("account/leave").build().send()
        }

        fun screen_view_mypage() {
            GAEvent.ScreenViewBuilder("screen_view_mypage").setTitle("mypage")
                .setLocation("mypage").build().send()
            updateMainLocation()
        }

        fun screen_view_settings() {
            GAEvent.ScreenViewBuilder("screen_view_settings").setTitle("settings")
                .setLocation("settings").build().send()
        }

        fun screen_view_support_request_write() {
            GAEvent.ScreenViewBuilder("screen_view_support_request_write").setTitle("support>request_write")
                .setLocation("support/request_write").build().send()
        }
    }

    object Main {
        fun screen_view_main() {
            GAEvent.ScreenViewBuilder("screen_view_main").setTitle("main")
                .setLocation("main").build().send()
            updateMainLocation()
        }
    }

    object BucketList {
        /**
         * Title and location are built from the item type and its position: _type "hotel" with
         * index 2 gives title "profile>hotel" and location "hotel/2".
         */
        fun screen_view_bucketlist_profile(_type:String,index:Int) {
            // Only this one raw type is renamed, so "recommend_city_video" with index 3 reports
            // "profile>destination" and "destination/3". Any other string, even an empty one,
            // passes through unchanged.
            val type = if (_type == "recommend_city_video") "destination" else _type
            GAEvent.ScreenViewBuilder("screen_view_bucketlist_profile").setTitle("profile>" + type)
                .setLocation("$type/" + index).build().send()
        }
        /**
         * The index i is appended to the location, so i = 1 gives "main_bucket/1", while the title
         * is the same for every i. This also refreshes the main snapshot.
         */
        fun screen_view_bucketlist(i:Int) {
            GAEvent.ScreenViewBuilder("screen_view_bucketlist").setTitle("main_bucket")
                .setLocation("main_bucket/"+i).build().send()
            updateMainLocation()
        }
    }
}
