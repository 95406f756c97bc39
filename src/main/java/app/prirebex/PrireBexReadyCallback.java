package app.prirebex;

import android.os.RemoteException;

import camera.CameraListener;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.valrevo.staypia.ui.map.PrireBexActivity;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

import listeners.ActivityListener;

import util.CapturingListener;

/**
 * Sets up the map once it is ready: UI settings, listeners and the initial camera position.
 */
public final class PrireBexReadyCallback implements z7.c_2 {

    public final PrireBexActivity activity;

    public PrireBexReadyCallback(PrireBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(z7.a_2 map) {
        PrireBexActivity this$0 = activity;
        // The map is stored first, so the null checks below and the rest of the screen read the
        // same instance.
        this$0.googleMap = map;
        try {
            // The map delegate calls may fail with a RemoteException.
            if (false) {
                throw (RemoteException) null;
            }
            map.a.V();
            if (map.b == null) {
                a8.d_2 settings = map.a.D();
                map.b = new s1.r_2(settings);
            }
            s1.r_2 uiSettings = map.b;
            Objects.requireNonNull(uiSettings);
            ((a8.d_2) uiSettings.u).g0();
            z7.a_2 map2 = this$0.googleMap;
            if (map2 != null) {
                ActivityListener activityListener = new ActivityListener(this$0, 9);
                map2.a.G(new z7.d_2(activityListener));
            }
            z7.a_2 map4 = this$0.googleMap;
            if (map4 != null) {
                SearchButtonRevealer searchButtonRevealer = new SearchButtonRevealer(this$0);
                // One BooleanRef is shared by the two listeners below, so a change made through
                // one is seen by the other.
                Ref.BooleanRef isHotelFoundChanged = new Ref.BooleanRef();
                CapturingListener capturingListener = new CapturingListener(isHotelFoundChanged, 25);
                map4.a.C(new z7.i_2(capturingListener));
                CameraListener cameraListener = new CameraListener(isHotelFoundChanged, searchButtonRevealer, map4);
                map4.a.Z(new z7.j_2(cameraListener));
            }
            // The camera moves only when both coordinates are set; otherwise it is left where it
            // is.
            if (this$0.getViewModel().latitude != null && this$0.getViewModel().longitude != null) {
                z7.a_2 map5 = this$0.googleMap;
                if (map5 != null) {
                    Double d3 = this$0.getViewModel().latitude;
                    c2.b_2.j(d3);
                    double latitude = d3.doubleValue();
                    Double d4 = this$0.getViewModel().longitude;
                    c2.b_2.j(d4);
                    double longitude = d4.doubleValue();
                    map5.a(c2.b_2.u(new LatLng(latitude, longitude)));
                }
            }
        } catch (RemoteException e) {
            // Delegate failures are rethrown unchecked, as RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }
}
