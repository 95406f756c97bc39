/*
 * Callbacks a web page can trigger through the bridge, each receiving the message already parsed
 * into a Gson JsonObject; JsBridgeHandler forwards to an implementation of these by matching
 * method name.
 */
package app.webbridge

import com.google.gson.JsonObject

interface JsBridgeActions {
	fun openPhotoView(json: JsonObject)
	fun pushAdjustEvent(json: JsonObject)
	fun updateRoomData(json: JsonObject)
	fun openRoomSelectView(json: JsonObject)
	fun cancelPaymentPage(json: JsonObject)
	fun openPaymentPage(json: JsonObject)
	fun moveToMainPage(json: JsonObject)
	fun disableWebNavigation(json: JsonObject)
	fun moveBookingPage(json: JsonObject)
	fun closeWebview(json: JsonObject)
	fun openCalendarView(json: JsonObject)
	fun openSignInView(json: JsonObject)
	fun openNavigationWebview(json: JsonObject)
	fun dispatchSharedToApp(json: JsonObject)
	fun pasteboardToastMessage(json: JsonObject)
}
