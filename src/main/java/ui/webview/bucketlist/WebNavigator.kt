/*
 * The actions JsBridge forwards from page JavaScript, each taking the parsed JSON payload;
 * ActivityNavigator implements them.
 */
package ui.webview.bucketlist

import com.google.gson.JsonObject

interface WebNavigator {
    fun openShared(jsonObject: JsonObject)
    fun openResultPage(jsonObject: JsonObject)
    fun openHotelPage(jsonObject: JsonObject)
    fun openAiGarsatorPage(jsonObject: JsonObject)
    fun openTravelInfoDetail(jsonObject: JsonObject)
    fun openAiZaldeLor(jsonObject: JsonObject)
}
