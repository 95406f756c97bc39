package ui.webview.bucketlist

import app.json.r_2

/**
 * Calls arrive from JsBridge off the main thread.
 */
interface WebNavigator {
    fun openShared(jsonObject: r_2)
    fun openResultPage(jsonObject: r_2)
    fun openHotelPage(jsonObject: r_2)
    fun openAiGarsatorPage(jsonObject: r_2)
    fun openTravelInfoDetail(jsonObject: r_2)
    fun openAiZaldeLor(jsonObject: r_2)
}
