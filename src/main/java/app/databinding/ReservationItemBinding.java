/*
 * Binds one reservation to an image, its booking code, check-in and check-out dates, the hotel
 * name and a location line. setItem() raises bit 0x1 and invalidateAll() sets bit 0x2; either bit
 * makes executeBindings() read the item and write every view. During that pass the code adds bit
 * 0x8 when the city equals the country and 0x4 otherwise, and those bits choose between the city
 * alone and a "city / country" line.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;

import app.model.Reservation;
import app.ui.loading.ImageLoaderKt;
import app.binding.DateBindingAdapter;

import java.time.LocalDate;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class ReservationItemBinding extends ImageTextBindingBase {

    /**
     * Slots 7 to 11 are found by id; slot 0 is the root and slots 1 to 6 are filled by the library
     * from the layout, 12 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reservation_content, 7);
        sViewsWithIds.put(R.id.ll_reservation_info, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
        sViewsWithIds.put(R.id.tv_total_price, 10);
        sViewsWithIds.put(R.id.tv_process_desc, 11);
    }

    public long dirtyFlags = -1L;

    /**
     * Kept here rather than in the base class; they receive the booking code and the two formatted
     * dates.
     */
    public final AppCompatTextView nameView;
    public final AppCompatTextView checkInView;
    public final AppCompatTextView checkOutView;

    public ReservationItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base binding.
    private ReservationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10, found through R.id.tv_total_price, is the fourth view handed to the base class.
        super(bindingComponent, root,
                (ShapeableImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[10]);

        this.shapeImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView = (AppCompatTextView) bindings[4];
        this.nameView.setTag(null);
        this.checkInView = (AppCompatTextView) bindings[5];
        this.checkInView.setTag(null);
        this.checkOutView = (AppCompatTextView) bindings[6];
        this.checkOutView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read after the lock is released, so an item stored just before this line is bound even
        // if its 0x1 bit was the one just cleared.
        Reservation item = this.item;
        String reservationName = null, hotelCountry = null, reservationImage = null, hotelName = null, hotelCity = null;
        LocalDate checkInDate = null, checkOutDate = null;
        boolean match = false;
        // 0x1 comes from setItem and 0x2 from invalidateAll(). Either bit triggers a full rebind.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (null != item) {
                reservationName = item.getBookingCode();
                hotelCountry = item.getCountryName();
                hotelName = item.getHotelName();
                hotelCity = item.getCityName();
                reservationImage = item.getImageUrl();
                checkInDate = item.getCheckin();
                checkOutDate = item.getCheckout();
            }

            // The comparison runs only when a city exists; with a null city, match stays false.
            if (null != hotelCity) {
                match = hotelCity.equals(hotelCountry);
            }

            // This check repeats the outer mask, so exactly one of 0x8 (match) or 0x4 (no match)
            // is added.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (match) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Built only when 0x4 was added. For example, city Lyon and country France give "Lyon /
        // France".
        String cityAndCountry = ((dirtyFlags & 0x4L) != 0L) ? String.format("%s / %s", hotelCity, hotelCountry) : null;
        // With a match the city alone is shown, so city and country both Seoul give "Seoul", not
        // "Seoul / Seoul".
        String info = ((dirtyFlags & 0x3L) != 0L) ? (match ? hotelCity : cityAndCountry) : null;

        if ((dirtyFlags & 0x3L) != 0L) {
            ShapeableImageView shapeImageView = this.shapeImageView;
            ImageLoaderKt.loadWithScaleType(shapeImageView, reservationImage, AppCompatResources.getDrawable(shapeImageView.getContext(), R.drawable.common_empty_hotelimg_l), Boolean.TRUE);
            TextViewBindingAdapter.setText(this.nameView, reservationName);
            AppCompatTextView checkInView = this.checkInView;
            // Both dates share one pattern string from resources, so changing that string changes
            // both views.
            DateBindingAdapter.setFormattedDate(checkInView, checkInDate, checkInView.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
            AppCompatTextView checkOutView = this.checkOutView;
            DateBindingAdapter.setFormattedDate(checkOutView, checkOutDate, checkOutView.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
            // The hotel name goes to titleText and the location line goes to subtitleText.
            TextViewBindingAdapter.setText(this.titleText, hotelName);
            TextViewBindingAdapter.setText(this.subtitleText, info);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2 and replaces any pending 0x1. executeBindings() treats both bits alike.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int flags) {
        return false;
    }

    @Override
    public void setItem(Reservation item) {
        // The field is written before the flag is raised, so the next executeBindings() reads the new item.
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 44 is the variable id that setVariable() routes to setItem.
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 44 is handled and other ids return false. A value that is not a Reservation
        // makes the cast throw ClassCastException.
        return switch (variableId) {
            case 44 -> {
                this.setItem((Reservation) variable);
                yield true;
            }
            default -> false;
        };
    }
}
