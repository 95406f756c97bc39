/*
 * Walks every layout id in the generated R.layout class and keeps the layouts whose first real
 * element carries a data-binding tag of the form layout/<name>_0. It inflates each of these
 * through DataBindingUtil and compares the simple name of the returned binding's class with the
 * EXPECTED table. rootTag reads the compiled layout XML to find that tag and to tell whether the
 * root is a <merge>, and that flag becomes the attachToParent argument. Mismatches are collected
 * instead of thrown, so one run reports every wrong layout. A final check also requires that the
 * set of tagged layouts equals the table's keys.
 */
package app.databinding

import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valrevo.staypia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser

/**
 * Issue [D]: every data-bound layout of the app, inflated through DataBindingUtil, comes back as
 * the binding class the app's mapper assigns to it, attached to the inflated root.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingMapTest {

    // An activity, so that a layout's fragment container (the map's) finds its fragment manager
    private val context by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).create().get() }

    /** The data-binding tag of a layout's root ("layout/<name>_0") and whether it is a <merge>. */
    private fun rootTag(layoutId: Int): Pair<String?, Boolean> {
        // getLayout returns a pull parser over the compiled layout XML; an id with no layout in
        // the current configuration throws Resources.NotFoundException, which the caller turns
        // into a skip.
        val parser = context.resources.getLayout(layoutId)
        // Set when a <merge> element is met before any other element; the tag is then read from
        // the next element instead.
        var merge = false
        // next() advances one pull event and returns its type; the loop stops at the end of the
        // document.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only start tags are inspected, so the document start, text and end tags are passed
            // over.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // A <merge> is never returned. The loop moves on to the first element inside it. For a
            // layout with a plain root, the first start tag is the root itself and merge stays
            // false.
            if (parser.name == "merge") {
                merge = true
                continue
            }
            // Returns the android:tag of the first element that is not <merge>, or null if that
            // element has no tag. For example, a layout x whose root reads
            // android:tag="layout/x_0" gives the pair ("layout/x_0", false).
            return parser.getAttributeValue(ANDROID_NS, "tag") to merge
        }
        // Reached only when the document has no element apart from <merge>, or no element at all;
        // the null tag makes the caller skip that layout.
        return null to merge
    }

    /**
     * Gathers failure lines inside the loop instead of asserting there, so one run names every bad
     * layout. The two asserts at the end then check coverage and the failure list.
     */
    @Test
    fun everyDataBoundLayoutInflatesIntoItsBindingClass() {
        // The first use of the lazy context here creates the activity, so every inflation below
        // shares that one activity.
        val inflater = LayoutInflater.from(context)
        // Names of the layouts whose root tag matched. The final comparison with EXPECTED.keys
        // fails if a tagged layout is missing from the table, or if a table entry is untagged or
        // does not resolve.
        val seen = mutableSetOf<String>()
        // Each line reads "name: expected, found" or "name: exception"; an empty list is the pass
        // condition.
        val failures = mutableListOf<String>()
        // Reflection over the static fields of R.layout yields library layouts as well as the
        // app's own, which is why untagged layouts are skipped below.
        for (field in R.layout::class.java.fields) {
            // getInt(null) reads a static field, so no instance of R.layout is needed.
            val layoutId = field.getInt(null)
            // Some library layouts exist only under a qualifier (layout-land) and don't resolve here.
            val (tag, merge) = try { rootTag(layoutId) } catch (e: Resources.NotFoundException) { null to false }
            // Library layouts carry no data-binding tag.
            if (tag != "layout/${field.name}_0") continue
            // Recorded before inflating, so a layout that throws during inflation still counts as
            // seen and is reported as a failure rather than as a coverage gap.
            seen += field.name
            // Any exception from inflating, reading the class name or checking the root becomes
            // one failure line for this layout, and the loop carries on with the next field.
            try {
                // Inflates against a throwaway FrameLayout parent, with attachToParent equal to
                // the merge flag, because LayoutInflater accepts a <merge> root only with a parent
                // and attach set to true. The base type ViewDataBinding accepts any generated
                // binding; the concrete class is checked by name next.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), merge)
                // A null binding gives a null name. For a layout absent from the table both sides
                // are then null and this check passes, but the final set comparison still catches
                // that layout.
                val found = binding?.javaClass?.simpleName
                // Only simple names are compared, so the package of the binding class is not
                // checked.
                if (found != EXPECTED[field.name]) {
                    failures += "${field.name}: ${EXPECTED[field.name]} expected, $found found"
                } else if (DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root) !== binding) {
                    failures += "${field.name}: the root does not hold its binding"
                }
            } catch (e: Exception) {
                // The exception's toString keeps both its class and its message in the report.
                failures += "${field.name}: $e"
            }
        }
        // Coverage check in both directions: the tagged layouts found must equal the table's keys
        // exactly.
        assertEquals(EXPECTED.keys, seen)
        // Comparing with an empty list makes a failing assertion print every collected line at
        // once.
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * Holds the XML namespace used by rootTag and the table of layout names to binding classes.
     */
    private companion object {
        /**
         * The Android attribute namespace; getAttributeValue needs it to match android:tag instead
         * of an unprefixed tag attribute.
         */
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        /** Layout name to the binding class that com.valrevo.staypia.DataBinderMapperImpl builds for it. */
        val EXPECTED = mapOf(
            "activity_account" to "AccountBinding",
            "activity_currency" to "CurrencyBinding",
            "activity_delete_account" to "DeleteAccountActivityBinding",
            "activity_email_sign_in" to "EmailSignInBinding2",
            "activity_email_sign_up" to "EmailSignUpBinding5",
            "activity_filter" to "FilterActivityBindingImpl",
            "activity_find_password" to "FindPasswordBinding6",
            "activity_garsator_finder" to "FenmeFenActivityBinding",
            "activity_garsator_result" to "ZaldeLorActivityBinding",
            "activity_history_web_view" to "WebViewBinding6",
            "activity_hotels_map" to "PrireBexBindingImpl",
            "activity_image_viewer" to "ImageViewerBinding",
            "activity_inquiry" to "InquiryTabsBinding",
            "activity_inquiry_reservation_list" to "SyleTorListBinding",
            "activity_main" to "HomeBinding",
            "activity_my_reservation" to "MyReservationBinding",
            "activity_network_error" to "NetworkErrorBinding",
            "activity_notifications" to "NotificationsBinding2",
            "activity_search" to "FragmentContainerBinding2",
            "activity_search_result" to "SearchResultActivityBinding2",
            "activity_search_result_keyword_search" to "KeywordSearchBinding3",
            "activity_search_result_room_and_guest" to "SearchResultRoomAndGuestBinding",
            "activity_search_result_travel_date" to "TravelDateBinding3",
            "activity_settings" to "SettingsBinding",
            "activity_sign_in" to "SignInActivityBinding",
            "activity_sign_in_policy_agreement" to "SignInPolicyAgreementBinding",
            "activity_splash" to "PlayerBinding",
            "activity_web_bucket_list_profile" to "WebViewBinding2",
            "activity_web_view" to "WebViewBinding4",
            "activity_wish_list" to "WishListBinding",
            "dialog_guest_information" to "GuestInformationBinding",
            "dialog_loading" to "LoadingViewBinding2",
            "dialog_staypia" to "DialogBinding",
            "dialog_staypia_cloasable" to "NoticeDialogBinding",
            "fragment_about_dialog" to "AboutContentBinding",
            "fragment_bucket_list" to "BucketListBinding",
            "fragment_bucket_list_home" to "BucketListBinding3",
            "fragment_bucket_list_profile" to "BucketListWebBinding",
            "fragment_cancelled_trips" to "FragmentCancelledTripsBinding",
            "fragment_change_password" to "ChangePasswordBinding",
            "fragment_city_of_country" to "HotelItemBinding",
            "fragment_edit_profile" to "EditProfileBinding3",
            "fragment_email_register" to "EmailSignUpBinding2",
            "fragment_email_sign_up_policy_agreement" to "EmailSignUpBinding4",
            "fragment_garsator_main" to "GarsatorMainBinding2",
            "fragment_home" to "HomeFragmentBinding2",
            "fragment_inquiry_detail" to "InquiryDetailBinding2",
            "fragment_keyword_search" to "KeywordSearchBinding5",
            "fragment_list_picker_bottom_sheet_dialog" to "RecyclerListBinding",
            "fragment_password_register" to "EmailSignUpBinding7",
            "fragment_promotion_bottom_sheet_dialog" to "PromotionBannerBinding",
            "fragment_recommended_search" to "FragmentBelvoVexBinding",
            "fragment_recommended_search_cities" to "BelvoVexCitiesBinding",
            "fragment_reservations" to "ReservationsFragmentBinding",
            "fragment_reset_password" to "FindPasswordBinding2",
            "fragment_rooms_and_guests" to "SearchRoomsAndGuestsBinding",
            "fragment_send_code" to "FindPasswordBinding4",
            "fragment_travel_date" to "TravelDateFragmentBinding",
            "fragment_user_inquiry" to "UserInquiryFragmentBinding",
            "fragment_web_view_dialog" to "WebPageBinding",
            "fragment_wish_list_empty" to "WishlistEmptyBinding",
            "fragment_wish_list_home" to "WishListBinding3",
            "fragment_yourpage" to "MyPageBinding",
            "partial_bucket_list_coach_mark" to "BucketListTutorialBinding2",
            "partial_bucketlist_tutorial_scroll_left" to "PartialBucketlistTutorialScrollLeftBinding",
            "partial_bucketlist_tutorial_scroll_right" to "TutorialBinding",
            "partial_bucketlist_tutorial_scroll_up" to "TutorialDragBinding",
            "partial_bucketlist_tutorial_touch_motion" to "BucketListTutorialBinding",
            "partial_child_age" to "AgeSelectorBinding",
            "partial_city_of_country" to "FindingPricesBinding",
            "partial_filter_hotel_ratings" to "HotelRatingItemBinding",
            "partial_home_coach_mark_swipe" to "CoachMarkSwipeBinding",
            "partial_home_coach_mark_touch" to "CardCoachMarkBinding",
            "partial_home_skeleton" to "SkeletonCardsBinding",
            "partial_hotels_of_country" to "HomeTrendingHotelsBinding",
            "partial_keytals_main_coach_mark" to "TutorialKeytalksBindingImpl",
            "partial_main_hotels_combined" to "SignInPromptBinding",
            "partial_recent_searches" to "HomeRecentSearchesBinding",
            "partial_recommend_city" to "HomeRecommendBinding",
            "partial_recommended_search_cities_skeleton" to "SkeletonBinding",
            "partial_recommended_search_skeleton" to "SkeletonBinding2",
            "partial_reviews_from_influencers" to "InfluencerReviewsBinding",
            "partial_tutorial_garsator_finder" to "FinderTutorialBinding",
            "partial_viewholder_inquiry_body" to "QnaItemBinding",
            "partial_viewholder_inquiry_header" to "InquiryItemBinding",
            "partial_viewholder_reservation_contents" to "ReservationInfoBinding",
            "partial_viewholder_reservation_details" to "ReservationDetailBinding",
            "view_bucket_list_swipe_left_tutorial" to "SingleImageBinding",
            "view_bucket_list_swipe_up_tutorial" to "ImageBindingImpl",
            "view_calendar_day" to "CalendarDayBinding",
            "view_calendar_month" to "SingleTextBinding4",
            "view_common_empty" to "MasCharacterBinding",
            "view_common_empty2" to "ExclamationMessageBinding",
            "view_double_quote_garsator_finder" to "GarsatorQuoteBinding",
            "view_finder_discover_result_tutorial" to "FenmeFenBinding",
            "view_finder_pick_your_taste_tutorial" to "GarsatorImageBinding",
            "view_garsator_finder" to "SelectableCardBinding2",
            "view_garsator_finder_closable" to "SelectableCardBinding3",
            "view_garsator_finder_gray" to "SelectableCardBinding4",
            "view_garsator_main_discover_your_taste_tutorial" to "ChipBinding",
            "view_garsator_main_scroll_up_tutorial" to "ThreeImageBindingImpl",
            "view_garsator_real_time_ranking_tutorial" to "FenmeFenBinding3",
            "view_indicator_viewpager" to "IndicatorPagerBinding2",
            "view_loading_button" to "LoadingButtonBinding",
            "view_map_marker_selected" to "MapMarkerBinding",
            "view_map_marker_unselected" to "MapMarkerBinding2",
            "view_meta_garsator" to "ViewMetaGarsatorBinding",
            "view_mobile_number_input" to "EditProfileBinding",
            "view_my_profile_gender_selector_view" to "TabStyleBinding",
            "view_tab_style_radio_button" to "CheckableCardBinding",
            "viewholder_about" to "AboutBinding",
            "viewholder_area" to "StayCardBinding",
            "viewholder_bucket_list_bucket" to "BucketGoHotelsBinding",
            "viewholder_bucket_list_city" to "BucketListCityBinding",
            "viewholder_cancelled_trip" to "ReservationInfoBinding2",
            "viewholder_cities_nearby" to "TitledListBinding",
            "viewholder_cities_nearby_item" to "BelvoVexItemBinding3",
            "viewholder_company" to "EmptyFrameBinding",
            "viewholder_currency" to "CheckableLabelBinding",
            "viewholder_filter_accommodation_type" to "ViewholderFilterAccommodationTypeBinding",
            "viewholder_filter_accommodation_type_item" to "FilterItemBinding",
            "viewholder_filter_hotel_ratings" to "FilterHotelRatingsBinding",
            "viewholder_filter_other_features" to "FeatureListBinding",
            "viewholder_filter_others_feature_item" to "FeatureCheckBinding",
            "viewholder_filter_price_per_night" to "FilterPriceBinding",
            "viewholder_filter_user_ratings" to "FilterRatingBinding",
            "viewholder_find_hotel" to "KeywordSearchItemBinding",
            "viewholder_garsator_finder_container" to "FrameBinding",
            "viewholder_garsator_finder_module" to "KeytalksBinding",
            "viewholder_garsator_finder_select" to "FenmeFenBinding2",
            "viewholder_garsator_live_ai_item" to "GarsatorBinding",
            "viewholder_garsator_live_ai_list" to "AiGarsatorBinding",
            "viewholder_garsator_main_finder_content" to "ShimmerSearchBinding",
            "viewholder_garsator_main_finder_content_item" to "ThumbnailItemBinding",
            "viewholder_garsator_main_finder_title" to "SingleTextBinding",
            "viewholder_garsator_main_header" to "SingleTextBinding2",
            "viewholder_garsator_result" to "GarsatorItemBinding",
            "viewholder_guest_information" to "GuestInfoBinding",
            "viewholder_hotels_of_country_child" to "HotelItemBinding3",
            "viewholder_image_viewer" to "PhotoViewerBinding",
            "viewholder_inquiry" to "InquiryBinding",
            "viewholder_inquiry_reservation" to "ReservationCardBinding",
            "viewholder_inquiry_reservation_header" to "ViewholderSyleTorHeaderBinding",
            "viewholder_keyword_search_history_item" to "KeywordSearchItemBinding3",
            "viewholder_keyword_search_history_list" to "KeywordHistoryBinding",
            "viewholder_keyword_search_no_result" to "ViewholderKeywordSearchNoResultBinding",
            "viewholder_keyword_search_result_item" to "KeywordSearchBinding",
            "viewholder_keyword_search_result_list" to "RecyclerBindingImpl",
            "viewholder_list_picker" to "HighlightTextBinding",
            "viewholder_map_hotel" to "HotelMarkerBinding",
            "viewholder_popular_city_item" to "BelvoVexItemBinding2",
            "viewholder_popular_city_list" to "RecommendedCityBinding",
            "viewholder_recent_searches_child" to "HotelItemBinding2",
            "viewholder_recommend_city_child" to "HotelCountBinding",
            "viewholder_recommended_confinent_city" to "IndicatorBindingImpl",
            "viewholder_recommended_search_cities_city" to "RecommendedCityItemBinding",
            "viewholder_recommended_search_cities_country" to "RecommendedCityItemBinding2",
            "viewholder_reservation" to "ReservationDetailsBinding",
            "viewholder_reservation_header" to "ViewholderReservationHeaderBinding",
            "viewholder_reservation_request" to "ReservationItemBinding",
            "viewholder_reviews_from_influencers_child" to "HomeCardBinding",
            "viewholder_rooms_and_guests" to "RoomsAndGuestsBinding",
            "viewholder_rooms_and_quests_footer" to "AddRoomBinding",
            "viewholder_search_result" to "SearchResultHotelBinding",
            "viewholder_search_result_empty" to "EmptySearchBinding",
            "viewholder_search_result_footer" to "SearchResultPagingBinding",
            "viewholder_search_result_header" to "SearchResultMembershipPriceBinding",
            "viewholder_search_result_price_item" to "RateItemBindingImpl",
            "viewholder_search_result_price_loading" to "LinearItemBinding",
            "viewholder_search_result_price_view_all_price" to "SearchResultHotelItemBinding",
            "viewholder_search_result_space" to "PlainLayoutBinding",
            "viewholder_selected_garsator" to "ViewholderSelectedGarsatorBinding",
            "viewholder_top_tranding_cities" to "TitleRecyclerBinding",
            "viewholder_top_trending_cities_item" to "BelvoVexItemBinding",
            "viewholder_wish" to "WishItemBinding",
            "viewholder_wishlist_loading" to "ContainerBinding"
        )
    }
}
