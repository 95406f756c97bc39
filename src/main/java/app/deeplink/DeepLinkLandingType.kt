/*
 * Turns a landing type into the Intent that opens MainActivity, sometimes with a nested Intent for
 * a second screen. A caller picks a constant with fromLandingType. It then calls getIntent with an
 * incoming deep-link Uri, or getIntentFromData with a string map; each getIntentFromData encodes
 * its values as an app-scheme Uri and hands it to its own getIntent. HOME and YOUR_PAGE forward
 * the given Uri as is. The others build a fresh home or yourpage Uri for MainActivity and put the
 * target screen's Intent under QUERY_SUB_LANDING_TYPE, with WISH_LIST and BOOKING doing so only
 * for a signed-in Amplify user.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.account.bookings.MyReservationActivity
import com.valrevo.staypia.ui.account.wish_list.WishListActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.main.yourpage.inquiry.InquiryActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import java.time.LocalDate

/**
 * landingType is the string that fromLandingType compares with the landing_type query value; every
 * constant overrides both abstract methods.
 */
enum class DeepLinkLandingType(val landingType: String) {
    HOME("home") {
        // Forwards the incoming Uri unchanged, so MainActivity receives whatever landing_type it
        // already holds; no sub intent is attached.
        override fun getIntent(context: Context, deepLinkUri: Uri): Intent {
            val intent = MainActivity.buildDeepLinkIntent(context, deepLinkUri)
            intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, HOME.landingType)
            return intent
        }

        // Copies landing_type from data, or uses home when the key is absent. For example,
        // {landing_type=event} yields a Uri carrying event, which HOME.getIntent passes to
        // MainActivity as is, without building the event sub intent.
        override fun getIntentFromData(context: Context, data: Map<String, String>): Intent {

            val deepLinkUri = Uri.Builder()
                .scheme(
                    context.getString(R.string.app_scheme)
                )
                .appendQueryParameter(QUERY_LANDING_TYPE, data[QUERY_LANDING_TYPE] ?: HOME.landingType)
                .build()

            return getIntent(context, deepLinkUri)
        }
    },
    WISH_LIST("wishlist") {
        // A signed-in user gets MainActivity on yourpage with a nested WishListActivity intent; a
        // signed-out user gets a plain home landing. In both cases the incoming Uri is never read.
        override fun getIntent(context: Context, deepLinkUri: Uri): Intent {
            // A non-null Amplify.Auth.currentUser is the only sign-in test; null sends the link to
            // home instead of the wish list.
            if (Amplify.Auth.currentUser != null) {

                val yourPageDeepLinkUri = Uri.Builder()
                    .scheme(
                        context.getString(R.string.app_scheme)
                    )
                    .appendQueryParameter(QUERY_LANDING_TYPE, YOUR_PAGE.landingType)
                    .build()
                val intent = MainActivity.buildDeepLinkIntent(context, yourPageDeepLinkUri)

                // The user is read a second time here; if it is null at this point, the yourpage
                // intent is returned with neither a sub intent nor a landing name.
                if (Amplify.Auth.currentUser != null) {
                    // The nested intent carries new_intent_type=new_intent_type_deeplink. When it
                    // is started, CLEAR_TOP together with SINGLE_TOP lets an existing
                    // WishListActivity in the task receive it instead of a second copy being
                    // created.
                    val subIntent = Intent(context, WishListActivity::class.java)
                        .putExtra(
                            "new_intent_type",
                            "new_intent_type_deeplink"
                        )
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Intent is Parcelable, so the whole sub intent, with its extras and flags, is
                    // stored inside the main intent under QUERY_SUB_LANDING_TYPE.
                    intent.putExtra(
                        QUERY_SUB_LANDING_TYPE,
                        subIntent
                    )
                    intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, WISH_LIST.landingType)
                }
                return intent
            } else {
                // Signed-out fallback: a fresh home Uri replaces the incoming one, and the home
                // name is recorded instead of wishlist.
                val deepLinkUri = Uri.Builder()
                    .scheme(context.getString(R.string.app_scheme))
                    .appendQueryParameter(QUERY_LANDING_TYPE, HOME.landingType)
                    .build()
                val intent = MainActivity.buildDeepLinkIntent(context, deepLinkUri)
                intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, HOME.landingType)
                return intent
            }
        }

        // data is not read; the Uri holds only landing_type=wishlist, and getIntent ignores its
        // Uri anyway.
        override fun getIntentFromData(context: Context, data: Map<String, String>): Intent {
            val deepLinkUri = Uri.Builder()
                .scheme(
                    context.getString(R.string.app_scheme)
                )
                .appendQueryParameter(QUERY_LANDING_TYPE, WISH_LIST.landingType)
                .build()
            return getIntent(context, deepLinkUri)
        }
    },
    BOOKING("booking") {
        // Same shape as WISH_LIST with MyReservationActivity as the nested screen. Sign-in is
        // checked once, so a signed-in user always gets both the sub intent and the booking name.
        override fun getIntent(context: Context, deepLinkUri: Uri): Intent {
            if (Amplify.Auth.currentUser != null) {
                val yourPageDeepLinkUri = Uri.Builder()
                    .scheme(
                        context.getString(R.string.app_scheme)
                    )
                    .appendQueryParameter(QUERY_LANDING_TYPE, YOUR_PAGE.landingType)
                    .build()
                val intent = MainActivity.buildDeepLinkIntent(context, yourPageDeepLinkUri)

                val subIntent = Intent(context, MyReservationActivity::class.java)
                    .putExtra(
                        "new_intent_type",
                        "new_intent_type_deeplink"
                    )
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                intent.putExtra(
                    QUERY_SUB_LANDING_TYPE,
                    subIntent
                )
                intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, BOOKING.landingType)
                return intent
            } else {
                // A signed-out user lands on home with the home name, and the incoming Uri is
                // dropped.
                val deepLinkUri = Uri.Builder()
                    .scheme(context.getString(R.string.app_scheme))
                    .appendQueryParameter(QUERY_LANDING_TYPE, HOME.landingType)
                    .build()
                val intent = MainActivity.buildDeepLinkIntent(context, deepLinkUri)
                intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, HOME.landingType)
                return intent
            }
        }

        // data is not read; only the booking landing type is encoded.
        override fun getIntentFromData(context: Context, data: Map<String, String>): Intent {
            val deepLinkUri = Uri.Builder()
                .scheme(
                    context.getString(R.string.app_scheme)
                )
                .appendQueryParameter(QUERY_LANDING_TYPE, BOOKING.landingType)
                .build()
            return getIntent(context, deepLinkUri)
        }
    },
    YOUR_PAGE("yourpage") {
        // Like HOME, passes the incoming Uri through unchanged and only adds the yourpage name.
        override fun getIntent(context: Context, deepLinkUri: Uri): Intent {
            val intent = MainActivity.buildDeepLinkIntent(context, deepLinkUri)
            intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, YOUR_PAGE.landingType)
            return intent
        }

        // data is ignored, so the Uri holds just landing_type=yourpage.
        override fun getIntentFromData(context: Context, data: Map<String, String>): Intent {
            val deepLinkUri = Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .appendQueryParameter(QUERY_LANDING_TYPE, YOUR_PAGE.landingType)
                .build()
            return getIntent(context, deepLinkUri)
        }
    },
    INQUIRY("inquiry") {
        // Opens MainActivity on yourpage with a nested InquiryActivity intent and, unlike
        // WISH_LIST and BOOKING, performs no sign-in check; the incoming Uri is not read.
        override fun getIntent(context: Context, deepLinkUri: Uri): Intent {
            val yourPageDeepLinkUri = Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .appendQueryParameter(QUERY_LANDING_TYPE, YOUR_PAGE.landingType)
                .build()
            val intent = MainActivity.buildDeepLinkIntent(context, yourPageDeepLinkUri)

            // Besides the deep-link marker and the reuse flags, the nested intent carries
            // tab_position=1 for InquiryActivity.
            val subIntent = Intent(context, InquiryActivity::class.java)
                .putExtra(
                    "new_intent_type",
                    "new_intent_type_deeplink"
                )
                .putExtra(
                    "tab_position",
                    1
                )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            intent.putExtra(
                QUERY_SUB_LANDING_TYPE,
                subIntent
            )
            intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, INQUIRY.landingType)
            return intent
        }

        // data is ignored; only the inquiry landing type is encoded before delegating.
        override fun getIntentFromData(context: Context, data: Map<String, String>): Intent {
            val deepLinkUri = Uri.Builder()
                .scheme(
                    context.getString(R.string.app_scheme)
                )
                .appendQueryParameter(QUERY_LANDING_TYPE, INQUIRY.landingType)
                .build()
            return getIntent(context, deepLinkUri)
        }
    },
    SEARCH("search") {
        // The main intent lands on home, and the nested SearchResultActivity intent takes its
        // place values from the incoming Uri. A missing query value becomes an empty string rather
        // than null.
        override fun getIntent(context: Context, deepLinkUri: Uri): Intent {
            val homeDeepLinkUri = Uri.Builder()
                .scheme(
                    context.getString(R.string.app_scheme)
                )
                .appendQueryParameter(QUERY_LANDING_TYPE, HOME.landingType)
                .build()

            // The name is read under QUERY_PLACE_NAME, so under a Korean locale a link carrying
            // only en_name yields an empty name. The two dates come from LocalDate.now() at call
            // time, 15 and 16 days ahead, followed by "2" and 2 as given.
            val intent = MainActivity.buildDeepLinkIntent(context, homeDeepLinkUri)

            // The place values come from the incoming deep link, not from the home URI
            val subIntent = SearchResultActivity.createIntent(
                context,
                deepLinkUri.getQueryParameter(QUERY_PLACE_NAME) ?: "",
                deepLinkUri.getQueryParameter("place") ?: "",
                LocalDate.now().plusDays(15L),
                LocalDate.now().plusDays(16),
                "2",
                2
            )
                .putExtra(
                    "new_intent_type",
                    "new_intent_type_deeplink"
                )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // Stored the same way as the other nested intents, with the SEARCH name added after
            // it.
            intent.putExtra(
                QUERY_SUB_LANDING_TYPE,
                subIntent
            )

            intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, SEARCH.landingType)

            return intent
        }

        // Copies place and the locale-dependent name key from data into the Uri so that getIntent
        // can read them back. Under a Korean locale data must hold ko_name, otherwise en_name.
        override fun getIntentFromData(context: Context, data: Map<String, String>): Intent {
            val deepLinkUri = Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .appendQueryParameter(QUERY_LANDING_TYPE, SEARCH.landingType)
                .appendQueryParameter(QUERY_PLACE_KEY, data[QUERY_PLACE_KEY])
                .appendQueryParameter(QUERY_PLACE_NAME, data[QUERY_PLACE_NAME])
                .build()
            return getIntent(context, deepLinkUri)
        }
    },
    EVENT("event") {
        // The main intent lands on home. The nested WebViewActivity intent receives landing_url
        // from the incoming Uri (null when the link lacks it) and null as its second argument.
        // Unlike the other nested intents, it gets no CLEAR_TOP or SINGLE_TOP flags.
        override fun getIntent(context: Context, deepLinkUri: Uri): Intent {
            val mainIntentDeepLinkUri = Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .appendQueryParameter(QUERY_LANDING_TYPE, HOME.landingType)
                .build()
            val intent = MainActivity.buildDeepLinkIntent(context, mainIntentDeepLinkUri)

            val subIntent = WebViewActivity.createIntent(
                context,
                deepLinkUri.getQueryParameter(QUERY_LANDING_URL),
                null
            )
                .putExtra(
                    "new_intent_type",
                    "new_intent_type_deeplink"
                )

            intent.putExtra(
                QUERY_SUB_LANDING_TYPE,
                subIntent
            )

            intent.putExtra(QUERY_SUB_LANDING_TYPE_NAME_FOR_GA, EVENT.landingType)

            return intent
        }

        // Copies landing_url from data into the Uri, where getIntent reads it back.
        override fun getIntentFromData(context: Context, data: Map<String, String>): Intent {
            val deepLinkUri = Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .appendQueryParameter(QUERY_LANDING_TYPE, EVENT.landingType)
                .appendQueryParameter(QUERY_LANDING_URL, data[QUERY_LANDING_URL])
                .build()

            return getIntent(context, deepLinkUri)
        }
    };


    /**
     * Builds the Intent to start for an incoming deep-link Uri; depending on the constant, the Uri
     * is forwarded, read or ignored.
     */
    abstract fun getIntent(context: Context, deepLinkUri: Uri): Intent
    /**
     * Builds the same kind of Intent from a key-value map by first encoding the relevant values as
     * an app-scheme Uri.
     */
    abstract fun getIntentFromData(context: Context, data: Map<String, String>): Intent

    companion object {
        const val QUERY_LANDING_URL = "landing_url"
        /**
         * SEARCH.getIntent reads this same key through the literal "place".
         */
        const val QUERY_PLACE_KEY = "place"
        /**
         * Chosen once, when the companion object is first initialized, so a later locale change
         * does not switch the key.
         */
        private val QUERY_PLACE_NAME = if (StaypiaApp.isKoreanLocale()) "ko_name" else "en_name"
        const val QUERY_SUB_LANDING_TYPE = "sub_landing_type"

        const val QUERY_LANDING_TYPE = "landing_type"

        const val QUERY_SUB_LANDING_TYPE_NAME_FOR_GA = "sub_landing_page_name_for_ga"
        /**
         * Exact, case-sensitive match on landingType; null, an unknown string or "Home" all fall
         * back to HOME.
         */
        fun fromLandingType(landingType: String?) =
            DeepLinkLandingType.values().find { it.landingType == landingType } ?: HOME
    }
}
