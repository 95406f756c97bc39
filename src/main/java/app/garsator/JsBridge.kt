package app.garsator

import android.webkit.JavascriptInterface
import app.json.j_2
import app.json.r_2

/**
 * Page scripts call these methods on a WebView background thread, not the UI thread. Each one
 * parses its JSON argument and passes it to actions.
 */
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

        // Only type values 1 and 2 are acted on. Any other value is ignored.
        when (jsonObject.q("type").e()) {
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


    fun parseJson(json: String): r_2 {
        return j_2().b(json, r_2::class.java);
    }
}
