/*
 * Fills a reservation card from one Reservation: image, hotel name, location line, booking code,
 * check-in and check-out dates, night count, cancellation deadline and a refund block. setItem()
 * marks the item bit and requests a rebind. executeBindings() snapshots and clears the flags,
 * reads every field from the item, derives the location and night strings, and pushes all values
 * to the views in one pass. Nothing inside a Reservation is observed, so changes to it appear only
 * after setItem() is called again.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import app.binding.EnabledBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;

import app.binding.DateBindingAdapter;
import app.ui.loading.ImageLoaderKt;
import java.time.LocalDate;
import java.time.LocalDateTime;
import app.model.Reservation;

/**
 * Binds one Reservation into the booking card. Flags: 0x1 item set, 0x2 initial full bind from
 * invalidateAll(). 0x4 and 0x8 record which side of the country/city choice was taken.
 */
public final class ReservationInfoBinding extends ProfileCardBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set; invalidateAll() in the constructor overwrites it with 2 before any
   * binding runs.
   */
  public long mDirtyFlags = -1l;

  public final AppCompatTextView tvReservationCancelDate;
  public final AppCompatTextView tvReservationCancelFlag;
  public final AppCompatTextView tvReservationId;
  public final AppCompatTextView tvReservationCheckIn;
  public final AppCompatTextView tvReservationCheckOut;
  public final AppCompatTextView tvReservationNight;
  public final AppCompatTextView tvReservationRefundDate;
  public final LinearLayoutCompat tvReservationRefundInfo;

  static {
    // Slots 12 and 13 are located by id but not stored; the bound views occupy slots 0 to 11.
    sViewsWithIds.put(R.id.ll_reservation_info, 12);
    sViewsWithIds.put(R.id.v_divider, 13);
  }

  public ReservationInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ReservationInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives the image at slot 1 and the title and subtitle text views at slots 2 and
    // 3.
    super(bindingComponent, root, (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvReservationCancelDate = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
    this.tvReservationCancelDate.setTag(null);
    this.tvReservationCancelFlag = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
    this.tvReservationCancelFlag.setTag(null);
    this.tvReservationId = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.tvReservationId.setTag(null);
    this.tvReservationCheckIn = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.tvReservationCheckIn.setTag(null);
    this.tvReservationCheckOut = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.tvReservationCheckOut.setTag(null);
    this.tvReservationNight = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.tvReservationNight.setTag(null);
    this.tvReservationRefundDate = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
    this.tvReservationRefundDate.setTag(null);
    this.tvReservationRefundInfo = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
    this.tvReservationRefundInfo.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The first pass runs with bit 0x2, inside the 0x3 mask, so every view is bound even before an
    // item is set.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Reservation item = mItem;
    java.lang.String itemImageUrl = null;
    int itemDuration = 0;
    boolean itemIsAvailableCancel = false;
    LocalDateTime itemCancelDeadlineDateTime = null;
    LocalDate itemBookingDate = null;
    java.lang.String stringFormatItemDurationResourcesGetStringRe = null;
    java.lang.String itemCountryNameItemCityName = null;
    LocalDate itemCheckin = null;
    LocalDate itemCheckout = null;
    java.lang.String stringFormatCountryNameCityName = null;
    java.lang.String itemHotelName = null;
    java.lang.String itemBookingCode = null;
    boolean itemCountryNameItemCityName_1 = false;
    java.lang.String itemCountryName = null;
    java.lang.String itemCityName = null;

    // 0x3 matches either the item bit or the full-bind bit. A null item leaves all reads at their
    // defaults: null strings and dates, 0 for duration and false for cancellation.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item
          itemImageUrl = item.getImageUrl();
          itemDuration = item.getDuration();
          itemIsAvailableCancel = item.isAvailableCancel();
          itemCancelDeadlineDateTime = item.getCancelDeadlineDateTime();
          itemBookingDate = item.getBookingDate();
          itemCountryName = item.getCountryName();
          itemCityName = item.getCityName();
          itemCheckin = item.getCheckin();
          itemCheckout = item.getCheckout();
          itemHotelName = item.getHotelName();
          itemBookingCode = item.getBookingCode();
        }

          // read itemCountryName.equals(itemCityName)
          if (itemCountryName != null) {
            // Example: the same name for country and city gives true; different names give false,
            // and a null country skips the check and stays false.
            itemCountryNameItemCityName_1 = itemCountryName.equals(itemCityName);
          }
        // The chosen side sets 0x8 for equal names or 0x4 otherwise, so the joined string below is
        // built only when it is used.
        if((dirtyFlags & 0x3L) != 0) {
          if(itemCountryNameItemCityName_1) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

          // read tvReservationNight.resources.getString(R.string.reservations_d_nights), item.duration
          stringFormatItemDurationResourcesGetStringRe = java.lang.String.format(tvReservationNight.getResources().getString(R.string.reservations_d_nights), itemDuration);
    }

    if ((dirtyFlags & 0x4L) != 0) {
        // Example: country "France" and city "Paris" give "France / Paris".
        stringFormatCountryNameCityName = String.format("%s / %s", itemCountryName, itemCityName);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // the country name alone when it equals the city name, else "country / city"
        itemCountryNameItemCityName = ((itemCountryNameItemCityName_1) ? (itemCountryName) : (stringFormatCountryNameCityName));
    }
    // batch finished

    if ((dirtyFlags & 0x3L) != 0) {
        // Loads the item's image URL into the card image, passing the common_empty_hotelimg_l
        // drawable and Boolean.TRUE to the loader.
        ImageLoaderKt.loadWithScaleType(this.image, itemImageUrl, AppCompatResources.getDrawable(image.getContext(), R.drawable.common_empty_hotelimg_l), java.lang.Boolean.TRUE);
        // The cancellation deadline is a LocalDateTime and gets the pattern with hours and
        // minutes; the other dates use the date-only pattern.
        DateBindingAdapter.setFormattedDateTime(this.tvReservationCancelDate, itemCancelDeadlineDateTime, tvReservationCancelDate.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy_HH_mm));
        // The cancel flag's enabled state and the refund block's visibility both follow
        // isAvailableCancel, so they switch together.
        EnabledBindingAdapter.setEnabled(this.tvReservationCancelFlag, itemIsAvailableCancel);
        TextViewBindingAdapter.setText(this.tvReservationId, itemBookingCode);
        DateBindingAdapter.setFormattedDate(this.tvReservationCheckIn, itemCheckin, tvReservationCheckIn.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
        DateBindingAdapter.setFormattedDate(this.tvReservationCheckOut, itemCheckout, tvReservationCheckOut.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
        // The night text comes from formatting the reservations_d_nights string with the item's
        // duration, which is 0 when no item is set.
        TextViewBindingAdapter.setText(this.tvReservationNight, stringFormatItemDurationResourcesGetStringRe);
        // The refund date view shows the booking date; Reservation supplies no separate refund
        // date here.
        DateBindingAdapter.setFormattedDate(this.tvReservationRefundDate, itemBookingDate, tvReservationRefundDate.getResources().getString(R.string.datetime_pattern_E_MMM_dd_yyyy));
        VisibilityBindingAdapter.setVisible(this.tvReservationRefundInfo, itemIsAvailableCancel);
        TextViewBindingAdapter.setText(this.title, itemHotelName);
        TextViewBindingAdapter.setText(this.subtitle, itemCountryNameItemCityName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than OR-ing, which drops queued bits, but 2 alone already selects the 0x3
      // branches that rebind every view.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Nothing is observed, so every change id returns false.
      default: 
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
        // 44 routes to setItem; any other id leaves the binding untouched and returns false. A
        // value of another type fails the cast with a ClassCastException.
        if (44 == variableId) {
            setItem((Reservation) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * Stores the item and marks 0x1 so the next executeBindings() rebinds all views, then calls c(44) and requestRebind().
   */
  @Override
  public void setItem(Reservation Item) {
      mItem = Item;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(44);
      super.requestRebind();
  }
}
