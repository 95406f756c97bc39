/*
 * Exposes the annotated methods to page JavaScript. Each one parses its JSON string with Gson into
 * a JsonObject and forwards it to a WebNavigator.
 */
package ui.webview.bucketlist

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonObject

class JsBridge (private val listener: WebNavigator) {

    @JavascriptInterface
    fun dispatchAIGarsatorToApp(json: String) {
        val data = json.parseJson()
        // Type 1 goes to openAiGarsatorPage and type 2 to openAiZaldeLor; any other value is
        // ignored.
        when (data.get("type").asInt) {
            1 -> listener.openAiGarsatorPage(data)
            2 -> listener.openAiZaldeLor(data)
        }
    }

    @JavascriptInterface
    fun dispatchSharedToApp(json: String) {
        listener.openShared(json.parseJson())
    }

    @JavascriptInterface
    fun moveToHotelPage(json: String) {
        listener.openHotelPage(json.parseJson())
    }

    @JavascriptInterface
    fun moveToResultPage(json: String) {
        listener.openResultPage(json.parseJson())
    }

    @JavascriptInterface
    fun moveToTravelInfoDetailPage(json: String) {
        listener.openTravelInfoDetail(json.parseJson())
    }

    /**
     * This method is not annotated, so pages cannot call it. A new Gson is built on each call.
     */
    fun String.parseJson(): JsonObject {
        return Gson().fromJson(this, JsonObject::class.java)
    }
}
