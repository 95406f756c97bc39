package app.garsator

import app.json.r_2

/**
 * There is one method per bridge entry point. Calls arrive off the UI thread.
 */
interface BridgeActions {
    fun handleSharedData(jsonObject: r_2): Unit;
    fun moveToResultPage(jsonObject: r_2): Unit;
    fun moveToHotelPage(jsonObject: r_2): Unit;
    fun onAiGarsatorTypeOne(jsonObject: r_2): Unit;
    fun onAiGarsatorTypeTwo(jsonObject: r_2): Unit;
    fun moveToTravelInfoPage(jsonObject: r_2): Unit;

}
