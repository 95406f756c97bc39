package app.garsator

import app.task.TaskRunnable
import dispatch.DispatchRunnable
import com.google.gson.JsonObject

/**
 * Every call is posted to the UI thread. If the fragment has no activity, the call is dropped.
 */
class FragmentBridgeHandler(val fragment: BucketListProfileFragment): BridgeActions {

    override fun handleSharedData(jsonObject: JsonObject) {
        // The argument order here selects sharing, not search.
        fragment.activity?.runOnUiThread(JsonActionRunnable(fragment, jsonObject));
    }

    override fun moveToResultPage(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(JsonActionRunnable(jsonObject, fragment));
    }

    override fun moveToHotelPage(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(TaskRunnable(jsonObject, fragment, 16));
    }

    override fun onAiGarsatorTypeOne(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(GarsatorWebViewAction(jsonObject, fragment));
    }

    override fun onAiGarsatorTypeTwo(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(DispatchRunnable(fragment, jsonObject, 18));
    }

    override fun moveToTravelInfoPage(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(GarsatorWebViewAction(fragment, jsonObject));
    }
}
