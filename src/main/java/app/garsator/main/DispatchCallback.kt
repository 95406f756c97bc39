/*
 * Serves several screens from one object: `owner` holds the screen or view model, and each method
 * casts it to the one type that method works with. The two-argument accept hides loading, and the
 * one-argument accept branches on `kind`. apply merges an availability list into a hotel list,
 * onActivityResult checks the size of a picked attachment, and onSnap moves the map to the hotel
 * card that snapped into place. Its only state is `owner` and `kind`, both fixed at construction.
 * An owner of the wrong type for the method that is called throws ClassCastException at the cast.
 */
package app.garsator.main

import android.app.Activity
import android.database.Cursor
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.valrevo.staypia.R
import app.model.Hotel
import app.model.HotelList
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel
import com.valrevo.staypia.ui.main.yourpage.YourpageViewModel
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel
import uf.reservation.SyleTorItem
import com.valrevo.staypia.ui.map.HotelsAdapter
import com.valrevo.staypia.ui.map.PrireBexActivity
import app.ui.wiring.UserInquiryFragment
import app.util.ClickHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

// Shared callback for several screens; `kind` picks the branch run by accept()
class DispatchCallback(val owner: Any, val kind: Int) :
    BiConsumer<Any?, Any?>,
    Consumer<Any?>,
    ActivityResultCallback<ActivityResult>,
    GravitySnapHelper.SnapListener,
    Function<Any?, Any> {
    /**
     * Always casts owner to GarsatorMainViewModel, whatever kind is, and hides loading for both a
     * result and an error.
     */
    override fun accept(result: Any?, error: Any?) {
        val viewModel = owner as GarsatorMainViewModel
        viewModel.hideLoading()
    }

    /**
     * Kind 1 expects a YourpageViewModel owner. Every other kind expects an
     * SyleTorListViewModel, and a mismatched owner throws ClassCastException.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                val viewModel = owner as YourpageViewModel
                viewModel.title.value = viewModel.resourcesProvider.getString(R.string.my_set_your_profile)
            }

            else -> {
                val viewModel = owner as SyleTorListViewModel
                // Collects the reservations of selected Contents rows, in list order, and skips
                // every other row type; for example, rows [other, Contents(selected, r1),
                // Contents(unselected, r2)] give [r1]. A null list value gives an empty list.
                viewModel.confirmedReservations.setValue(
                    viewModel.listItems.value?.filter { item -> item is SyleTorItem.Contents && item.selected }
                        ?.map { item -> (item as SyleTorItem.Contents).reservation }
                        ?: listOf(),
                )
            }
        }
    }

    /**
     * The owner is the full hotel list and the input is the availability list. For hotel ids [A,
     * B, C] and availability ids [C, A, D], the result is [C, A], each carrying the availability's
     * rates and isWishHotel. D is dropped because no hotel matches it, and if ids repeat, find
     * takes the first match.
     */
    override fun apply(input: Any?): Any {
        val hotelList = owner as HotelList
        val hotelListAvailability = input as HotelList

        // Keep the availability order and pair each entry with the matching hotel of the list
        val updatedHotels = hotelListAvailability.hotels.mapNotNull { availableHotel ->
            // Modify the Hotel's availability based on the availability entry
            hotelList.hotels.find { it.id == availableHotel.id }?.copy(
                rates = availableHotel.rates,
                isWishHotel = availableHotel.isWishHotel,
            )
        }

        // Copies the availability list rather than the owner, so every field other than hotels
        // comes from the availability response.
        val newHotelList = hotelListAvailability.copy(
            hotels = updatedHotels,
        )

        return newHotelList
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed pick returns here and leaves the current attachment untouched.
        if (result.resultCode != Activity.RESULT_OK) return
        val fragment = owner as UserInquiryFragment
        // Null when the result carries no intent or uri, and then size is null too.
        val file_uri = result.data?.data
        val context = fragment.requireContext()
        // check file size
        val size = file_uri?.let {
            // A null projection asks for all columns; the query may return null, and use closes
            // the cursor after reading.
            val cursor1: Cursor? = context.contentResolver.query(it, null, null, null, null)
            cursor1?.use { cursor ->
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                // getColumnIndex returns -1 when the SIZE column is absent, so an unknown size and
                // an empty cursor both yield null.
                if (sizeIndex >= 0 && cursor.moveToFirst()) cursor.getLong(sizeIndex) else null
            }
        }

        // Attachments must be smaller than 5 MB
        if ((size ?: 0L) < 5 * 1024 * 1024) {
            // Reached when size is below 5,242,880 bytes (5 * 1024 * 1024), or when size is
            // unknown, since null counts as 0; the uri is stored even when it is null.
            fragment.viewModel.setAttachment.value = file_uri
        } else {
            // The confirm action does nothing, so the attachment value keeps its previous value.
            ClickHelper.showAlertDialog(
                fragment.requireContext(),
                message = fragment.getString(R.string.user_inquiry_the_file_cannot_be_larger_than_5mb_notherwise_contact_us_at_support_staypia_com),
                onConfirm = {},
            )
        }
    }

    /**
     * i is the adapter position of the snapped card. The marker is updated before the camera
     * moves, and when googleMap is null only the marker changes. newLatLng pans to the hotel and
     * keeps the current zoom.
     */
    override fun onSnap(i: Int) {
        val activity = owner as PrireBexActivity
        val hotelsAdapter = activity.binding.recyclerView.adapter as HotelsAdapter
        val hotel = hotelsAdapter.getItem(i) as Hotel
        activity.updateSelectedMarker(hotel)
        activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(hotel.latitude, hotel.longitude)))
    }
}
