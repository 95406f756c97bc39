/*
 * Handles binder transactions for marker clicks from the maps service. For transaction code 1 it
 * wraps the clicked marker, animates the camera to it, finds the hotel whose id keys that marker,
 * selects it and scrolls the hotel list to it, then replies that the click was consumed. Any other
 * code returns false and is left unhandled. The owning PrireBexActivity is reached through the
 * listener the base class holds.
 */
package app.map.marker

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzw
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.valrevo.staypia.ui.map.HotelsAdapter
import com.valrevo.staypia.ui.map.PrireBexActivity
import mapui.MarkerClickListener

/**
 * Binder stub for the maps marker click listener. On a click it updates the camera to the
 * marker's position, selects the matching hotel and scrolls the hotel list to it.
 */
abstract class OnMarkerClickStub : zzb("com.google.android.gms.maps.internal.IOnMarkerClickListener"), zzat {

    final override fun zza(
        shimCode: Int,
        shimData: Parcel,
        shimReply: Parcel,
        shimFlags: Int
    ): Boolean {
        // Only code 1 is handled here; other codes fall through to return false.
        if (shimCode == 1) {
            val delegate = zzw.zzb(shimData.readStrongBinder())
            // Casting to zza and then MarkerClickListener throws ClassCastException if this stub
            // holds any other listener type.
            val listener = (this as com.google.android.gms.maps.zza).zza
            val marker = Marker(delegate)
            val activity = (listener as MarkerClickListener).owner as PrireBexActivity
            val map = activity.googleMap
            // Without a map the camera step is skipped, but selection below still runs.
            if (map != null) {
                // A RemoteException from reading the position is rethrown unchecked as
                // RuntimeRemoteException.
                val position: LatLng = try {
                    marker.position
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                map.animateCamera(CameraUpdateFactory.newLatLng(position))
            }
            // Markers are keyed by hotel id
            val key = activity.markers.entries.firstOrNull { it.value == marker }?.key
            // key is null when no markers entry equals the clicked marker, and then no hotel is
            // selected.
            if (key != null) {
                val hotels = activity.viewModel.hotels.value
                if (hotels != null) {
                    val hotel = hotels.firstOrNull { it.id == key }
                    if (hotel != null) {
                        activity.selectHotel(hotel)
                        val adapter = activity.binding.hotelList.adapter as HotelsAdapter
                        // The position comes from the adapter's own hotels list by equality;
                        // indexOf gives -1 if the hotel is not in it.
                        val index = adapter.hotels.indexOf(hotel)
                        activity.binding.hotelList.scrollToPosition(index)
                    }
                }
            }
            // The reply writes the no-exception header first, then the result int.
            shimReply.writeNoException()
            // The click is always reported as consumed
            shimReply.writeInt(1)
            return true
        }
        return false
    }
}
