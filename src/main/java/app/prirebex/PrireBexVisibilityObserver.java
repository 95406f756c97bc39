/*
 * Serves two unrelated observers, chosen by kind, each reading its three untyped constructor
 * values through casts. Kind 0 stores a check-in date in a Ref and publishes "checkIn - checkOut"
 * when the check-out Ref already holds a value. Other kinds store a loading-finished flag. The
 * result header's contents container is then shown only when loading is done and the hotel-empty
 * flag is false.
 */
package app.prirebex;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

import searchresult.SearchResultHeaderViewHolder;

import app.util2.AppUtils;

public final class PrireBexVisibilityObserver implements Observer {

    public final int kind;
    /**
     * Their meaning depends on kind: two Refs and a MediatorLiveData for kind 0, otherwise two
     * BooleanRefs and a SearchResultHeaderViewHolder; a wrong type throws ClassCastException in
     * onChanged.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PrireBexVisibilityObserver(Object obj, Object obj2, Object obj3, int i1) {
        this.kind = i1;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    // Publishes "checkIn - checkOut" once both dates are known.
                    Ref.ObjectRef checkIn = (Ref.ObjectRef) this.first;
                    Ref.ObjectRef checkOut = (Ref.ObjectRef) this.second;
                    final MediatorLiveData $this_apply$iv = (MediatorLiveData) this.third;
                    String date1 = (String) value;
                    // The Ref is updated even with null, so an observer of the check-out date that
                    // reads this Ref cannot publish until a check-in arrives again.
                    checkIn.element = date1;
                    if (date1 != null) {
                        Object date2 = checkOut.element;
                        if (date2 != null) {
                            $this_apply$iv.setValue(date1 + " - " + date2);
                        }
                    }
                    return;
                }
            default:
                {
                    // Shows the contents only when loading has finished and hotels were found.
                    Ref.BooleanRef isLoadingAllFinished = (Ref.BooleanRef) this.first;
                    Ref.BooleanRef isHotelEmpty = (Ref.BooleanRef) this.second;
                    SearchResultHeaderViewHolder this$02 = (SearchResultHeaderViewHolder) this.third;
                    // Unboxing throws NullPointerException if a null Boolean is emitted.
                    boolean loadingFinished = (Boolean) value;
                    isLoadingAllFinished.element = loadingFinished;
                    // isHotelEmpty is only read here, so a change to it alone updates nothing
                    // until the next loading value; finished true with empty false shows the
                    // container, while finished true with empty true hides it.
                    if (!(isLoadingAllFinished.element) || isHotelEmpty.element) {
                        ConstraintLayout constraintLayout6 = (this$02.binding).clContentsContainer;
                        AppUtils.makeGone(constraintLayout6);
                        return;
                    } else {
                        ConstraintLayout constraintLayout7 = (this$02.binding).clContentsContainer;
                        AppUtils.makeVisible(constraintLayout7);
                        return;
                    }
                }
        }
    }
}
