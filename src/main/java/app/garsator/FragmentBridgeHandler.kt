package app.garsator

import app.task.TaskRunnable
import dispatch.DispatchRunnable
import app.json.r_2

/**
 * Every call is posted to the UI thread. If the fragment has no activity, the call is dropped.
 */
class FragmentBridgeHandler(val fragment: BucketListProfileFragment): BridgeActions {

    override fun handleSharedData(jsonObject: r_2) {
        // The argument order here selects sharing, not search.
        fragment.activity?.runOnUiThread(JsonActionRunnable(fragment, jsonObject));
    }

    override fun moveToResultPage(jsonObject: r_2) {
        fragment.activity?.runOnUiThread(JsonActionRunnable(jsonObject, fragment));
    }

    override fun moveToHotelPage(jsonObject: r_2) {
        fragment.activity?.runOnUiThread(TaskRunnable(jsonObject, fragment, 16));
    }

    override fun onAiGarsatorTypeOne(jsonObject: r_2) {
        fragment.activity?.runOnUiThread(GarsatorWebViewAction(jsonObject, fragment));
    }

    override fun onAiGarsatorTypeTwo(jsonObject: r_2) {
        fragment.activity?.runOnUiThread(DispatchRunnable(fragment, jsonObject, 18));
    }

    override fun moveToTravelInfoPage(jsonObject: r_2) {
        fragment.activity?.runOnUiThread(GarsatorWebViewAction(fragment, jsonObject));
    }
}
