package app.garsator

import app.model.WishHotel2
import app.util2.AppUtils.Companion.toViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import timber.log.Timber
import ui.webview.bucketlist.HotelDetailTrackerAction

/**
 * moveToHotelPage: the whole object is mapped onto a WishHotel2 and its hotel page opened; the
 * hotel-detail event (profile path) follows once the hotel's nation has been looked up.
 */
class HotelProfileAction(private val jsonObject: JsonObject, private val fragment: BucketListProfileFragment) : Runnable {
    override fun run() {
        try {
            val wishHotel = Gson().fromJson(jsonObject, WishHotel2::class.java)
            WebViewActivity.startHotelProfile(fragment.requireContext(), wishHotel.toViewModel())
            fragment.viewModel.requestNation(wishHotel.id, HotelDetailTrackerAction(wishHotel))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

/**
 * onAiGarsatorTypeTwo: opens the finder for the profile's city. "imageurl" is optional; a missing
 * cityId, nick_name or city_name is logged and nothing starts.
 */
class BucketListFinderAction(private val fragment: BucketListProfileFragment, private val jsonObject: JsonObject) : Runnable {
    override fun run() {
        try {
            FenmeFenActivity.start(
                fragment.requireContext(),
                FenmeFenActivity.FinderType.BucketList(
                    if (jsonObject.has("imageurl")) jsonObject.get("imageurl").asString else null,
                    jsonObject.get("cityId").asString,
                    jsonObject.get("nick_name").asString,
                    jsonObject.get("city_name").asString
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
