/*
 * Carries out WebNavigator requests for a WebBucketListProfileActivity and posts each one to the
 * UI thread, because JsBridge calls arrive off that thread. Share and result-page requests read
 * the JSON inline and log any error. The other four requests hand the JSON and the activity to
 * task classes that run as Runnables.
 */
package ui.webview.bucketlist

import timber.log.Timber
import logging.Logger
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import java.time.LocalDate
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity
import com.google.gson.JsonObject

class ActivityNavigator(private val activity: WebBucketListProfileActivity) : WebNavigator {
    override fun openShared(jsonObject: JsonObject) {
        activity.runOnUiThread {
            // Any failure reading the url is logged through Timber, and share is not called.
            try {
                activity.share(jsonObject.get("url").asString)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun openResultPage(jsonObject: JsonObject) {
        activity.runOnUiThread {
            try {
                // Both displayName and place must be string fields. If one is missing the call
                // throws, and the error is logged without navigating.
                val placeName = jsonObject.get("displayName").asString
                val placeKey = jsonObject.get("place").asString
                // The search event is tracked before navigating, under the PROFILE path.
                MyTrackerAdjust.Search.aj_search(placeName, path = MyTrackerAdjust.Path.PROFILE)
                // The app's default stay: one night, 15 days from today, rooms "2".
                val checkIn = LocalDate.now().plusDays(15)
                // If today is the 1st, check-in is the 16th and check-out the 17th.
                SearchResultActivity.start(activity, placeName, placeKey, checkIn, checkIn.plusDays(1), "2")
            } catch (ex: Exception) {
                Logger.instance.error(ex)
            }
        }
    }

    override fun openHotelPage(jsonObject: JsonObject) {
        // openHotelPage and openAiZaldeLor use different constructors of the same task class,
        // distinguished by argument order.
        activity.runOnUiThread(WebBucketListProfileFinderTask(jsonObject, activity))
    }

    override fun openAiGarsatorPage(jsonObject: JsonObject) {
        activity.runOnUiThread(WebBucketListProfileLinkTask(jsonObject, activity))
    }

    override fun openTravelInfoDetail(jsonObject: JsonObject) {
        activity.runOnUiThread(WebBucketListProfileLinkTask(activity, jsonObject))
    }

    override fun openAiZaldeLor(jsonObject: JsonObject) {
        activity.runOnUiThread(WebBucketListProfileFinderTask(activity, jsonObject))
    }
}
