package ui.webview.bucketlist

import dispatch.DispatchRunnable
import app.task.TaskRunnable
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity
import com.google.gson.JsonObject

/**
 * Each method posts its task with runOnUiThread because JsBridge invokes the navigator off the
 * main thread.
 */
class ActivityNavigator(private val activity: WebBucketListProfileActivity) : WebNavigator {
    override fun openShared(jsonObject: JsonObject) {
        activity.runOnUiThread(DispatchRunnable(activity, jsonObject, 13))
    }

    override fun openResultPage(jsonObject: JsonObject) {
        activity.runOnUiThread(TaskRunnable(jsonObject, activity, 12))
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
