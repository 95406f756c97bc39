/*
 * Observer for check-in date strings that stores each value in a shared reference and pushes a
 * combined date range to a mediator live data.
 */
package app.search_result;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class DateRangeObserver implements Observer {

    public final ObjectRef checkIn;
    public final ObjectRef checkOut;
    public final MediatorLiveData target;

    @Override
    public final void onChanged(final Object obj) {
        ObjectRef checkIn = this.checkIn;
        ObjectRef checkOut = this.checkOut;
        MutableLiveData target = this.target;
        String value = (String) obj;
        // The value is stored even when it is null, so the shared reference always holds the
        // latest check-in.
        checkIn.element = value;
        // Publishes the range only once both dates are known.
        if (value != null) {
            Object checkOutValue = checkOut.element;
            if (checkOutValue != null) {
                // The dates are joined with a space-dash-space separator, so values "x" and "y"
                // give "x - y".
                target.setValue(value + " - " + checkOutValue);
            }
        }
    }

    public DateRangeObserver(ObjectRef checkIn, ObjectRef checkOut, MediatorLiveData target) {
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.target = target;
    }
}
