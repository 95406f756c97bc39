/*
 * Requests high-accuracy fused location updates and relays availability and each batch's last
 * location to the callbacks set on the object. The request and the client are built lazily on
 * first use. startLocationUpdates registers the listener on the calling thread's looper.
 * stopLocationUpdates removes the listener and clears callbacks and activity, so later results are
 * dropped until callbacks is set again.
 */
package app.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

class LocationUpdates(activity: Activity) {
    var activity: Activity? = activity
    val locationRequest: LocationRequest by lazy(LocationRequestFactory)
    /**
     * The client is built from the constructor's activity, so clearing the activity property on
     * stop leaves the client unchanged.
     */
    private val client: FusedLocationProviderClient by lazy(LocationClientFactory(activity))

    private val listener = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            callbacks?.onAvailability(locationAvailability)
        }

        override fun onLocationResult(locationResult: LocationResult) {
            callbacks?.onLocation(locationResult.lastLocation)
        }
    }

    /**
     * Records only whether start or stop was called last.
     */
    var requesting = false

    var callbacks: LocationCallbacks? = null

    fun stopLocationUpdates() {
        requesting = false
        client.removeLocationUpdates(listener)
        callbacks = null
        activity = null
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        requesting = true
        (Looper.myLooper() ?: return).let {
            client.requestLocationUpdates(locationRequest, listener, it)
        }
    }

    interface LocationCallbacks {
        @Throws(IntentSender.SendIntentException::class)
        fun onResolutionRequired(exception: ResolvableApiException)
        fun onFailure()
        fun onLocation(location: Location?)
        fun onAvailability(availability: LocationAvailability)
    }

    private object LocationRequestFactory : () -> LocationRequest {
        override fun invoke(): LocationRequest {
            return LocationRequest.create().apply {
                // Asks for an update every 10 seconds, accepting them as often as once a second.
                setInterval(10000L)
                setFastestInterval(1000L)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
        }
    }

    private class LocationClientFactory(private val activity: Activity) : () -> FusedLocationProviderClient {
        override fun invoke(): FusedLocationProviderClient {
            return FusedLocationProviderClient(activity)
        }
    }
}
