/*
 * Observes check-out date strings and combines each with the check-in date held in a Ref,
 * publishing a "checkIn - checkOut" label on a MediatorLiveData. Both dates live in Ref holders
 * rather than plain fields, so another observer given the same Refs can fill in the check-in half.
 * Whichever side arrives second then triggers the publish.
 */
package app.prirebex;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

/**
 * Stores the check-out date and publishes "checkIn - checkOut" once both dates are known.
 */
public final class PrireBexDateRangeObserver implements Observer {

    /**
     * Selects a branch in onChanged; both branches run the same steps, so every kind gives the
     * same result.
     */
    public final int kind;
    public final Ref.ObjectRef checkOut;
    public final Ref.ObjectRef checkIn;
    public final MediatorLiveData summary;

    /**
     * The constructor takes the check-out Ref first and the check-in Ref second.
     */
    public PrireBexDateRangeObserver(Ref.ObjectRef checkOut, Ref.ObjectRef checkIn, MediatorLiveData summary, int i) {
        this.kind = i;
        this.checkOut = checkOut;
        this.checkIn = checkIn;
        this.summary = summary;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Ref.ObjectRef checkOut = this.checkOut;
                    Ref.ObjectRef checkIn = this.checkIn;
                    MediatorLiveData this_apply = this.summary;
                    String date2 = (String) obj;
                    // The new value is stored even when it is null, which clears a known check-out
                    // date; nothing is published then, and the summary keeps its last value.
                    checkOut.element = date2;
                    Object date1 = checkIn.element;
                    if (date1 != null && date2 != null) {
                        // The check-in side is an Object, so its toString is used; with check-in
                        // "A" stored and "B" arriving, the summary becomes "A - B".
                        this_apply.setValue(date1 + " - " + date2);
                    }
                    return;
                }
            default:
                {
                    Ref.ObjectRef checkOut = this.checkOut;
                    Ref.ObjectRef checkIn = this.checkIn;
                    MediatorLiveData this_apply = this.summary;
                    String date2 = (String) obj;
                    checkOut.element = date2;
                    Object date1 = checkIn.element;
                    if (date1 != null && date2 != null) {
                        this_apply.setValue(date1 + " - " + date2);
                    }
                    return;
                }
        }
    }
}
