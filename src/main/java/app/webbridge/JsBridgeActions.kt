package app.webbridge

import app.json.r_2

/**
 * One callback per bridge method. Calls can arrive off the main thread, so UI work has to be
 * posted to it.
 */
interface JsBridgeActions {
	fun openPhotoView(json: r_2)
	fun pushAdjustEvent(json: r_2)
	fun updateRoomData(json: r_2)
	fun openRoomSelectView(json: r_2)
	fun cancelPaymentPage(json: r_2)
	fun openPaymentPage(json: r_2)
	fun moveToMainPage(json: r_2)
	fun disableWebNavigation(json: r_2)
	fun moveBookingPage(json: r_2)
	fun closeWebview(json: r_2)
	fun openCalendarView(json: r_2)
	fun openSignInView(json: r_2)
	fun openNavigationWebview(json: r_2)
	fun dispatchSharedToApp(json: r_2)
	fun pasteboardToastMessage(json: r_2)
}
