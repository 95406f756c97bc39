/*
 * Implements BridgeActions for BucketListProfileFragment. Each request is posted as a Runnable
 * onto the activity's UI thread, because JavaScript interface calls arrive on a background thread.
 * When the fragment has no activity, the request is dropped.
 */
package app.garsator

import com.google.gson.JsonObject

class FragmentBridgeHandler(val fragment: BucketListProfileFragment): BridgeActions {

    override fun handleSharedData(jsonObject: JsonObject) {
        // Passing the fragment first builds kind 1, which shares the "url" field.
        fragment.activity?.runOnUiThread(JsonActionRunnable(fragment, jsonObject));
    }

    override fun moveToResultPage(jsonObject: JsonObject) {
        // Passing the JSON first builds kind 0, which opens search results.
        fragment.activity?.runOnUiThread(JsonActionRunnable(jsonObject, fragment));
    }

    override fun moveToHotelPage(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(HotelProfileAction(jsonObject, fragment));
    }

    override fun onAiGarsatorTypeOne(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(GarsatorWebViewAction(jsonObject, fragment));
    }

    override fun onAiGarsatorTypeTwo(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(BucketListFinderAction(fragment, jsonObject));
    }

    override fun moveToTravelInfoPage(jsonObject: JsonObject) {
        fragment.activity?.runOnUiThread(GarsatorWebViewAction(fragment, jsonObject));
    }
}
