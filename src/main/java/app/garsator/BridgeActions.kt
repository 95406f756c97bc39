/*
 * Declares six callbacks, each taking a parsed JSON object, through which JsBridge hands web page
 * requests to an implementation such as FragmentBridgeHandler.
 */
package app.garsator

import com.google.gson.JsonObject

interface BridgeActions {
    fun handleSharedData(jsonObject: JsonObject): Unit;
    fun moveToResultPage(jsonObject: JsonObject): Unit;
    fun moveToHotelPage(jsonObject: JsonObject): Unit;
    fun onAiGarsatorTypeOne(jsonObject: JsonObject): Unit;
    fun onAiGarsatorTypeTwo(jsonObject: JsonObject): Unit;
    fun moveToTravelInfoPage(jsonObject: JsonObject): Unit;

}
