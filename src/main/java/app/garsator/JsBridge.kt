/*
 * Exposes methods that page script can call. Each takes a JSON string, parses it with Gson into a
 * JsonObject and passes it to the matching BridgeActions method. dispatchAIGarsatorToApp also
 * routes by the integer "type" field.
 */
package app.garsator

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonObject

class JsBridge(val actions: BridgeActions) {

    @JavascriptInterface
    fun dispatchSharedToApp(json: String) {
        actions.handleSharedData(parseJson(json));
    }

    @JavascriptInterface
    fun moveToResultPage(json: String) {
        actions.moveToResultPage(parseJson(json));
    }

    @JavascriptInterface
    fun moveToHotelPage(json: String) {
        actions.moveToHotelPage(parseJson(json));
    }

    @JavascriptInterface
    fun dispatchAIGarsatorToApp(json: String) {
        val jsonObject = parseJson(json)

        // Type 1 and type 2 each go to their own callback, and any other value is ignored.
        when (jsonObject.get("type").asInt) {
            1 -> {
                actions.onAiGarsatorTypeOne(jsonObject);
            }
            2 -> {
                actions.onAiGarsatorTypeTwo(jsonObject);
            }
            else -> {}
        }
    }

    @JavascriptInterface
    fun moveToTravelInfoDetailPage(json: String) {
        actions.moveToTravelInfoPage(parseJson(json));
    }


    /**
     * Not annotated with JavascriptInterface, so page script cannot call it. A new Gson is created
     * on every call.
     */
    fun parseJson(json: String): JsonObject {
        return Gson().fromJson(json, JsonObject::class.java);
    }
}
