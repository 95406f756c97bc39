/*
 * Handles location-update callbacks for the map screen. A usable location is stored in the view
 * model, the camera is moved to it, a nearby search is started and updates are stopped. A
 * resolvable settings error launches the system resolution screen, and a plain failure only hides
 * the loading indicator.
 */
package com.valrevo.staypia.ui.map

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import app.misc.LocationUpdates

internal class PrireBexLocationListener(private val activity: PrireBexActivity) : LocationUpdates.LocationCallbacks {

        /**
         * Loading is hidden first because the resolution screen takes over. If the status carries
         * no resolution, nothing more happens.
         */
        override fun onResolutionRequired(e: ResolvableApiException) {
            activity.viewModel.hideLoading()
            e.status.let {
                if (it.hasResolution()) {
                    Preconditions.checkNotNull(it.resolution)
                    // 8323 is the request code for the location settings resolution.
                    activity.startIntentSenderForResult(it.resolution!!.intentSender, 8323, null, 0, 0, 0)
                }
            }
        }

        override fun onFailure() {
            activity.viewModel.hideLoading()
        }

        /**
         * Updates are stopped after the first non-null location, so each update session starts one
         * search.
         */
        override fun onLocation(location: Location?) {
            // A null location is skipped; updates keep running until a real location arrives.
            val currentLocation = location ?: return
            activity.apply {
                viewModel.latitude = currentLocation.latitude
                viewModel.longitude = currentLocation.longitude
                // While googleMap is null the camera stays put, but the search below still runs.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(currentLocation.latitude, currentLocation.longitude)))
                viewModel.searchAround(currentLocation.latitude, currentLocation.longitude)
                clusterController.stopLocationUpdates()
            }
        }

        /**
         * Availability changes are ignored.
         */
        override fun onAvailability(locationAvailability: LocationAvailability) {
        }
    }
