/*
 * Prepares the hotels map once Google Maps reports it ready: it stores the map on the activity,
 * clears it, hides the map toolbar and installs a marker click listener and camera listeners. The
 * two camera listeners share a boolean holder. A move started by a user gesture sets it, and when
 * the camera comes to rest the revealer receives the new center only if it is set. If the view
 * model already holds both coordinates, the camera then animates there.
 */
package app.prirebex;

import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.valrevo.staypia.ui.map.PrireBexActivity;
import com.valrevo.staypia.ui.map.PrireBexMarkerClickListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


/**
 * Sets up the map once it is ready: UI settings, listeners and the initial camera position.
 */
public final class PrireBexReadyCallback implements OnMapReadyCallback {

    public final PrireBexActivity activity;

    public PrireBexReadyCallback(PrireBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        PrireBexActivity this$0 = activity;
        // Stored first because the later steps read the map back from the activity field rather
        // than from the parameter.
        this$0.googleMap = map;
        try {
            // The map delegate calls may fail with a RemoteException.
            if (false) {
                throw (RemoteException) null;
            }
            // Removes any markers or overlays already on the map before the listeners are
            // attached.
            map.clear();
            UiSettings uiSettings = map.getUiSettings();
            Objects.requireNonNull(uiSettings);
            uiSettings.setMapToolbarEnabled(false);
            GoogleMap map2 = this$0.googleMap;
            if (map2 != null) {
                PrireBexMarkerClickListener activityListener = new PrireBexMarkerClickListener(this$0);
                map2.setOnMarkerClickListener(activityListener);
            }
            GoogleMap map4 = this$0.googleMap;
            if (map4 != null) {
                SearchButtonRevealer searchButtonRevealer = new SearchButtonRevealer(this$0);
                Ref.BooleanRef isHotelFoundChanged = new Ref.BooleanRef();
                // Every move start overwrites the flag, so an API or developer animation, such as
                // the animateCamera call below, resets it to false and does not reveal the search
                // button.
                GoogleMap.OnCameraMoveStartedListener capturingListener = reason -> isHotelFoundChanged.element = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
                map4.setOnCameraMoveStartedListener(capturingListener);
                // The camera target is read at idle time, so the revealer gets the final center
                // after the gesture's movement.
                GoogleMap.OnCameraIdleListener cameraListener = () -> { if (isHotelFoundChanged.element) searchButtonRevealer.invoke(map4.getCameraPosition().target); };
                map4.setOnCameraIdleListener(cameraListener);
            }
            // Both coordinates must be non-null; with only one of them set, the camera stays where
            // it is.
            if (this$0.getViewModel().latitude != null && this$0.getViewModel().longitude != null) {
                GoogleMap map5 = this$0.googleMap;
                if (map5 != null) {
                    Double d3 = this$0.getViewModel().latitude;
                    Intrinsics.checkNotNull(d3);
                    double latitude = d3.doubleValue();
                    Double d4 = this$0.getViewModel().longitude;
                    Intrinsics.checkNotNull(d4);
                    double longitude = d4.doubleValue();
                    map5.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                }
            }
        } catch (RemoteException e) {
            // Wrapped in the unchecked Maps exception type because onMapReady declares no checked
            // exceptions.
            throw new RuntimeRemoteException(e);
        }
    }
}
