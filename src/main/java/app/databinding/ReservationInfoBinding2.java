/*
 * Fills a cancelled-reservation view from a CancelledReservation. The bound values are the booking
 * code, the room-pax count, the check-in, check-out and cancel dates, the cancel reason, the
 * cancel price, the hotel name and a combined city and country line. setViewModel sets dirty bit
 * 0x1 and requests a rebind. executeBindings clears the flags under the lock, reads each getter
 * once, and writes all nine bound views together whenever the view-model bit or the initial bit is
 * set. Two more bits, 0x4 and 0x8, are set only on a local copy inside executeBindings, to record
 * whether the two place names match.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import app.model.CancelledReservation;
import app.binding.DateBindingAdapter;

import java.time.LocalDate;

public final class ReservationInfoBinding2 extends ThreeTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.v_divider, 11);
        sViewsWithIds.put(R.id.ll_reservation_info, 12);
        sViewsWithIds.put(R.id.v_divider_2, 13);
    }
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView4;
    public final AppCompatTextView mboundView5;
    public final AppCompatTextView mboundView6;
    public final AppCompatTextView mboundView7;
    public final AppCompatTextView mboundView8;
    public final AppCompatTextView mboundView9;

    public ReservationInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots. Slot 0 is the root and 1–9 carry expressions. Slots 10–13 are reached by
        // id, and 10 is passed to the base class as its third view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ReservationInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x2, which the 0x3 mask includes, so the first pass writes
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 44 is handled; other ids return false.
        if (44 == variableId) {
            setViewModel((CancelledReservation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CancelledReservation ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CancelledReservation viewModel = mViewModel;
        // 0x3 is the view-model bit plus the initial bit.
        long viewModelFlags = dirtyFlags & 0x3L;
        String convertedPrice;
        String price;
        LocalDate checkin;
        String guestName;
        LocalDate checkout;
        String hotelName;
        String roomType;
        String reservationNumber;
        LocalDate bookingCancelDate;
        String cancellationPolicy;
        boolean samePrice;
        if (viewModelFlags != 0L) {
            if (viewModel != null) {
                // Here convertedPrice receives the country name, price the city name, guestName
                // the room-pax count, roomType the cancel reason and cancellationPolicy the cancel
                // price. The views below show these values.
                convertedPrice = viewModel.getCountryName();
                price = viewModel.getCityName();
                checkin = viewModel.getCheckin();
                guestName = viewModel.getTotalRoomPaxCnt();
                checkout = viewModel.getCheckout();
                hotelName = viewModel.getHotelName();
                roomType = viewModel.getCancelReason();
                reservationNumber = viewModel.getBookingCode();
                bookingCancelDate = viewModel.getBookingCancelDate();
                cancellationPolicy = viewModel.getCancelPrice();
            } else {
                cancellationPolicy = null;
                reservationNumber = null;
                bookingCancelDate = null;
                checkout = null;
                hotelName = null;
                roomType = null;
                guestName = null;
                convertedPrice = null;
                price = null;
                checkin = null;
            }
            // A null city name counts as different. equals on a non-null city also returns false
            // when the country is null.
            if (price != null) {
                samePrice = price.equals(convertedPrice);
            } else {
                samePrice = false;
            }
            // Records the comparison in the local copy as 0x8 (equal) or 0x4 (different). These
            // bits are never stored in mDirtyFlags.
            if (viewModelFlags != 0L) {
                if (samePrice) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            cancellationPolicy = null;
            reservationNumber = null;
            bookingCancelDate = null;
            checkout = null;
            hotelName = null;
            roomType = null;
            guestName = null;
            convertedPrice = null;
            price = null;
            checkin = null;
            samePrice = false;
        }
        // both prices are shown only when they differ
        String priceText = (dirtyFlags & 0x4L) != 0L ? String.format("%s / %s", price, convertedPrice) : null;
        // Example: city "A" and country "B" set bit 0x4, so priceText becomes "A / B". If both
        // were "A", bit 0x8 would be set instead, priceText would start as null, and the next step
        // would replace it with "A".
        long bindFlags = dirtyFlags & 0x3L;
        // When neither the view-model bit nor the initial bit is set, priceText is dropped; no
        // view is written in that case anyway.
        if (bindFlags != 0L) {
            if (samePrice) {
                priceText = price;
            }
        } else {
            priceText = null;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, reservationNumber);
            TextViewBindingAdapter.setText(this.mboundView4, guestName);
            // All three dates use the same pattern resource, fetched from each view's resources on
            // every pass.
            DateBindingAdapter.setFormattedDate(this.mboundView5, checkin, this.mboundView5.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
            DateBindingAdapter.setFormattedDate(this.mboundView6, checkout, this.mboundView6.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
            DateBindingAdapter.setFormattedDate(this.mboundView7, bookingCancelDate, this.mboundView7.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
            TextViewBindingAdapter.setText(this.mboundView8, roomType);
            TextViewBindingAdapter.setText(this.mboundView9, cancellationPolicy);
            TextViewBindingAdapter.setText(this.firstText, hotelName);
            TextViewBindingAdapter.setText(this.secondText, priceText);
        }
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x2. Bits
     * 0x4 and 0x8 never reach this field.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
        flag 2 (0x4L): prices differ
        flag 3 (0x8L): prices equal
    flag mapping end*/
}
