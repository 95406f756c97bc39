/*
 * Exposes JavaScript-callable methods that parse each incoming JSON string and forward it to the
 * JsBridgeActions method of the same name. Every method does the same two steps, mapToJsonObject
 * and then one delegate call, so adding a bridge call means adding both an interface method and a
 * forwarder here.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonObject

class JsBridgeHandler(private val actions: JsBridgeActions) {

	/**
	 * Builds a new Gson on every call and turns the raw string into a JsonObject.
	 */
	fun String.mapToJsonObject() = Gson().fromJson(this, JsonObject::class.java)

	@JavascriptInterface
	fun openPhotoView(json: String) {
		// Malformed JSON makes Gson throw here, so the action is never reached.
		actions.openPhotoView(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun pushAdjustEvent(json: String) {
		actions.pushAdjustEvent(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun updateRoomData(json: String) {
		actions.updateRoomData(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun openRoomSelectView(json: String) {
		actions.openRoomSelectView(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun cancelPaymentPage(json: String) {
		actions.cancelPaymentPage(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun openPaymentPage(json: String) {
		actions.openPaymentPage(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun moveToMainPage(json: String) {
		actions.moveToMainPage(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun disableWebNavigation(json: String) {
		actions.disableWebNavigation(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun moveBookingPage(json: String) {
		actions.moveBookingPage(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun closeWebview(json: String) {
		actions.closeWebview(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun openCalendarView(json: String) {
		actions.openCalendarView(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun openSignInView(json: String) {
		actions.openSignInView(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun openNavigationWebview(json: String) {
		actions.openNavigationWebview(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun dispatchSharedToApp(json: String) {
		actions.dispatchSharedToApp(json.mapToJsonObject())
	}

	@JavascriptInterface
	fun pasteboardToastMessage(json: String) {
		actions.pasteboardToastMessage(json.mapToJsonObject())
	}
}
