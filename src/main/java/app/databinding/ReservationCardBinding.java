/*
 * Binds one reservation card in a selectable reservation list. It fills the image, texts and dates
 * from the item's Reservation and toggles the card's selection on click. setItem sets dirty bit 1,
 * setViewModel bit 2 and invalidateAll bit 4. executeBindings redraws the content on bit 1 or 4,
 * and attaches the card click listener only on bit 4. While binding, it adds local bits to its
 * copy of the flags: 16 or 8 for whether any room name exists, and 64 or 32 for whether the city
 * equals the country. Clicks go to onItemSelected, which uses the ReservationSelectViewHolder set
 * as view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel;

import app.model.Reservation;
import app.ui.notifications.ItemClickListener;
import app.binding.DateBindingAdapter;
import app.ui.loading.ImageLoaderKt;
import uf.reservation.SyleTorItem;
import syletor.ReservationSelectViewHolder;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReservationCardBinding extends CardListItemBindingBase implements ItemClickListener.ItemClickOwner {

    public final ItemClickListener cardClickListener;

    public long dirtyFlags;
    public final AppCompatTextView flagView;
    public final LinearLayoutCompat infoLayout;
    public final AppCompatTextView checkInView;
    public final AppCompatTextView checkOutView;
    public final AppCompatTextView roomTypeView;
    public final AppCompatTextView createdAtView;
    /**
     * Views with ids but no binding expressions take the fixed slots 11 to 13. Slot 13 is the view
     * handed to the base class as its last view argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_reservation_info, 11);
        sparseIntArray.put(R.id.v_divider, 12);
        sparseIntArray.put(R.id.tv_price, 13);
    }

    public ReservationCardBinding(DataBindingComponent dataBindingComponent, View root) {
        // 14 slots: 0 the card, 1 to 10 the bound views, and 11 to 13 from sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 14, null, sViewsWithIds));
    }

    private ReservationCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base receives the card from slot 0, the image from slot 2, the text views from slots
        // 1, 3 and 4, and the view in slot 13.
        super(dataBindingComponent, root, (MaterialCardView) bindings[0], (ShapeableImageView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[13]);
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        this.image.setTag(null);
        this.flagView = (AppCompatTextView) bindings[10];
        this.flagView.setTag(null);
        this.roomTypeView = (AppCompatTextView) bindings[5];
        this.roomTypeView.setTag(null);
        this.checkInView = (AppCompatTextView) bindings[6];
        this.checkInView.setTag(null);
        this.checkOutView = (AppCompatTextView) bindings[7];
        this.checkOutView.setTag(null);
        this.infoLayout = (LinearLayoutCompat) bindings[8];
        this.infoLayout.setTag(null);
        this.createdAtView = (AppCompatTextView) bindings[9];
        this.createdAtView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.cardClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SyleTorItem.Contents contents = this.item;
        // 5 covers bits 1 and 4. A view model change alone (flags 2) leaves all content fields
        // null and skips both content blocks.
        long itemFlags = flags & 5;
        boolean isAvailableCancel;
        LocalDate checkout;
        List<String> roomNames;
        String hotelName;
        String countryName;
        boolean sameRegion;
        boolean hasRoomName;
        String cityName;
        String imageUrl;
        LocalDateTime cancelDeadline;
        String reservationNo;
        LocalDate checkin;
        if (itemFlags != 0) {
            // A null item or reservation gives null fields and false for isAvailableCancel, so the
            // card is still bound, with empty values.
            Reservation reservation = contents != null ? contents.getReservation() : null;
            String bookingCode;
            if (reservation != null) {
                isAvailableCancel = reservation.isAvailableCancel();
                checkout = reservation.getCheckout();
                roomNames = reservation.getRoomName();
                cancelDeadline = reservation.getCancelDeadlineDateTime();
                imageUrl = reservation.getImageUrl();
                cityName = reservation.getCityName();
                bookingCode = reservation.getBookingCode();
                hotelName = reservation.getHotelName();
                countryName = reservation.getCountryName();
                checkin = reservation.getCheckin();
            } else {
                checkin = null;
                cancelDeadline = null;
                imageUrl = null;
                cityName = null;
                bookingCode = null;
                hotelName = null;
                countryName = null;
                checkout = null;
                roomNames = null;
                isAvailableCancel = false;
            }
            // bookingCode is null here when no reservation is present, and it is still passed to
            // the format call.
            reservationNo = String.format(this.nameText.getResources().getString(R.string.inquiry_reservation_no_s), bookingCode);
            int roomCount = roomNames != null ? roomNames.size() : 0;
            if (cityName != null) {
                // The region counts as the same only when the city is non-null and equal to the
                // country, for example city and country both "Singapore". A null city always
                // counts as different.
                sameRegion = cityName.equals(countryName);
            } else {
                sameRegion = false;
            }
            if (itemFlags != 0) {
                // Bits 64 and 32 live only in this local copy, because dirtyFlags was already
                // cleared. They decide which region text is built below.
                flags = sameRegion ? flags | 64 : flags | 32;
            }
            // Bits 16 and 8 do the same for room names; only 16 allows the first name to be read.
            hasRoomName = roomCount > 0;
            if ((flags & 5) != 0) {
                flags = hasRoomName ? flags | 16 : flags | 8;
            }
        } else {
            checkin = null;
            reservationNo = null;
            cancelDeadline = null;
            imageUrl = null;
            cityName = null;
            hasRoomName = false;
            hotelName = null;
            countryName = null;
            checkout = null;
            roomNames = null;
            sameRegion = false;
            isAvailableCancel = false;
        }
        String firstRoomName;
        // Bit 16 is set only when the count is above zero, so get(0) stays in range.
        if ((flags & 16) != 0 && roomNames != null) {
            firstRoomName = roomNames.get(0);
        } else {
            firstRoomName = null;
        }
        String regionText;
        if ((flags & 32) != 0) {
            // Built only when city and country differ; for example, "Paris" and "France" give
            // "Paris / France".
            regionText = String.format("%s / %s", cityName, countryName);
        } else {
            regionText = null;
        }
        long bindFlags = 5 & flags;
        if (bindFlags != 0) {
            // With no room name, the room text becomes null. When the region differs, the combined
            // text replaces the bare city, so the same-region case shows the city alone.
            if (!hasRoomName) {
                firstRoomName = null;
            }
            if (!sameRegion) {
                cityName = regionText;
            }
        } else {
            cityName = null;
            firstRoomName = null;
        }
        // Attached once per full refresh. The listener reads the item and view model at click
        // time, so later setItem calls need no reattachment.
        if ((flags & 4) != 0) {
            this.card.setOnClickListener(this.cardClickListener);
        }
        if (bindFlags != 0) {
            ImageLoaderKt.loadWithScaleType(this.image, imageUrl, null, null);
            // isAvailableCancel drives both setGone on the flag view and setVisible on the info
            // layout.
            app.binding.VisibilityBindingAdapter.setGone(this.flagView, isAvailableCancel);
            TextViewBindingAdapter.setText(this.roomTypeView, firstRoomName);
            AppCompatTextView checkIn = this.checkInView;
            // Check-in and check-out use a date pattern from resources. The cancel deadline below
            // uses a pattern that adds hours and minutes, and it is shown in the view held as
            // createdAtView.
            DateBindingAdapter.setFormattedDate(checkIn, checkin, checkIn.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
            AppCompatTextView checkOut = this.checkOutView;
            DateBindingAdapter.setFormattedDate(checkOut, checkout, checkOut.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
            app.binding.VisibilityBindingAdapter.setVisible(this.infoLayout, isAvailableCancel);
            AppCompatTextView createdAt = this.createdAtView;
            DateBindingAdapter.setFormattedDateTime(createdAt, cancelDeadline, createdAt.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy_HH_mm));
            // nameText receives the reservation number, priceText the hotel name, and ratingText
            // the region text.
            TextViewBindingAdapter.setText(this.nameText, reservationNo);
            TextViewBindingAdapter.setText(this.priceText, hotelName);
            TextViewBindingAdapter.setText(this.ratingText, cityName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Id 8 sets the item and id 55 the view model; any other id returns false.
        if (8 == variableId) {
            setItem((SyleTorItem.Contents) value);
            return true;
        } else if (55 != variableId) {
            return false;
        } else {
            setViewModel((ReservationSelectViewHolder) value);
            return true;
        }
    }

    @Override // app.databinding.CardListItemBindingBase
    public final void setItem(SyleTorItem.Contents contents) {
        this.item = contents;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // app.databinding.CardListItemBindingBase
    public final void setViewModel(ReservationSelectViewHolder reservationSelectViewHolder) {
        this.viewModel = reservationSelectViewHolder;
        synchronized (this) {
            // Bit 2 requests a rebind, but executeBindings reads no view state from the view
            // model; the view model is used only when the card is clicked.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override // app.ui.notifications.ItemClickListener.ItemClickOwner
    public final void onItemSelected(int sourceId) {
        // The item is read at click time. A null item with a view model set fails the not-null
        // check and throws.
        SyleTorItem.Contents contents = this.item;
        ReservationSelectViewHolder reservationSelectViewHolder = this.viewModel;
        if (reservationSelectViewHolder != null) {
            Objects.requireNonNull(reservationSelectViewHolder);
            Intrinsics.checkNotNullParameter(contents, "data");
            // Flips the selection on the item itself, restyles the card through the holder, then
            // emits the item on the list view model's itemClicks. A holder whose viewModel is null
            // throws at the requireNonNull.
            contents.setSelected(!contents.getSelected());
            reservationSelectViewHolder.applySelectedStyle(contents);
            SyleTorListViewModel syleTorListViewModel = reservationSelectViewHolder.viewModel;
            Objects.requireNonNull(syleTorListViewModel);
            syleTorListViewModel.itemClicks.onNext(contents);
        }
    }
}
