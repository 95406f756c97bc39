/*
 * Listens for the activity's context to become available and then performs one-time Hilt
 * injection. It fetches the activity's component through generatedComponent and calls
 * injectMyReservation. The activity's injected flag guards the call.
 */
package app.myreservation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.account.bookings.MyReservationActivity;

public final class MyReservationInjector implements OnContextAvailableListener {
    public final BaseMyReservationActivity activity;

    @Override // c.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseMyReservationActivity baseMyReservationActivity = this.activity;
        if (!baseMyReservationActivity.injected) {
            // The flag is set before injecting, so any later context-available callback skips this
            // block.
            baseMyReservationActivity.injected = true;
            MyReservationComponent component = (MyReservationComponent) baseMyReservationActivity.generatedComponent();
            // Only the concrete activity may be injected.
            MyReservationActivity myReservationActivity = (MyReservationActivity) baseMyReservationActivity;
            component.injectMyReservation();
        }
    }

    public MyReservationInjector(BaseMyReservationActivity baseMyReservationActivity) {
        this.activity = baseMyReservationActivity;
    }
}
