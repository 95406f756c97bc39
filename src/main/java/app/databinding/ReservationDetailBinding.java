/*
 * Fills one reservation card from a Reservation. The price decides whether three views are gone,
 * and the meal flag picks a breakfast string. The pax info and the first room name go into text
 * views. Special requests are joined into one line, and their row shows only when any exist.
 * setListItem() sets bit 1 and invalidateAll() sets bit 2. executeBindings() copies and clears the
 * flags under the lock, and when either bit is set it recomputes and rewrites every bound view.
 * Bits 4 to 32 are set inside that pass to record which branch was taken.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

import app.model.Reservation;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.collections.CollectionsKt;

public final class ReservationDetailBinding extends ListItemBinding {

    /**
     * Nine views are found by resource id at slots 9 to 17 of the 18 that mapBindings fills; slots
     * 0 to 8 are found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the first executeBindings() treats everything as changed.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_person, 9);
        sViewsWithIds.put(R.id.barrier_pax, 10);
        sViewsWithIds.put(R.id.iv_meal, 11);
        sViewsWithIds.put(R.id.barrier_meal, 12);
        sViewsWithIds.put(R.id.tv_guest_information, 13);
        sViewsWithIds.put(R.id.cv_rules_and_regulations, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_discount, 17);
    }

    public ReservationDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, ReservationDetailBinding.sViewsWithIds));
    }

    private ReservationDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView) bindings[14], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (View) bindings[8]);


        rowFirst.setTag((Object) null);
        rowSecond.setTag((Object) null);
        rowThird.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        valueText.setTag((Object) null);
        detailText.setTag((Object) null);
        extraTextSecond.setTag((Object) null);
        extraTextThird.setTag((Object) null);
        dividerView.setTag((Object) null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 2, so the first pass takes the full rebind
        // branch.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isGone;
        String string;
        List<String> roomNames;
        List<String> specialRequest;
        String paxInfo;
        boolean hasRoomName;
        boolean hasSpecialRequest;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Reservation reservation = this.mListItem;
        // Bit 1: listItem changed, bit 2: full rebind
        if ((dirtyFlags & 3) != 0) {
            int roomNameCount = 0;
            float price = 0.0f;
            boolean includedMeal = false;
            // With a null reservation the price stays 0 and the meal flag stays false, so the
            // price rows and the divider go and the not-included text is shown.
            if (reservation != null) {
                price = reservation.getSellingAct();
                specialRequest = reservation.getSpecialRequest();
                paxInfo = reservation.getTotalRoomPaxCnt();
                roomNames = reservation.getRoomName();
                includedMeal = reservation.getIncludeMeal();
            } else {
                roomNames = null;
                paxInfo = null;
                specialRequest = null;
            }
            if ((dirtyFlags & 3) != 0) {
                // Records the meal branch as bit 8 when a meal is included, otherwise as bit 4.
                dirtyFlags = includedMeal ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // Exact comparison with zero: a price of 0.0 hides rows one and two and the divider,
            // while any other value, even a tiny one, keeps them.
            isGone = price == 0.0f;
            if (!includedMeal) {
                string = this.valueText.getResources().getString(R.string.reservations_breakfast_not_included);
            } else {
                string = this.valueText.getResources().getString(R.string.reservations_breakfast_included);
            }
            // A null list counts as empty, so the special request row stays hidden.
            int specialRequestCount = specialRequest != null ? specialRequest.size() : 0;
            if (roomNames != null) {
                roomNameCount = roomNames.size();
            }
            hasSpecialRequest = specialRequestCount > 0;
            hasRoomName = roomNameCount > 0;
            if ((dirtyFlags & 3) != 0) {
                if (hasRoomName) {
                    // Bit 32 means at least one room name exists; it gates the get(0) below, so
                    // index 0 is only read on a non-empty list.
                    dirtyFlags = 32 | dirtyFlags;
                } else {
                    dirtyFlags = 16 | dirtyFlags;
                }
            }
        } else {
            roomNames = null;
            specialRequest = null;
            isGone = false;
            paxInfo = null;
            string = null;
            hasRoomName = false;
            hasSpecialRequest = false;
        }
        // Example: room names ["Deluxe", "Twin"] set bit 32 and give "Deluxe"; only the first name
        // is shown.
        String firstRoomName = (32 & dirtyFlags) != 0 && roomNames != null ? roomNames.get(0) : null;
        // Clears the name whenever this pass is neither an item change nor a full rebind, or there
        // is no room name.
        if ((3 & dirtyFlags) == 0 || !hasRoomName) {
            firstRoomName = null;
        }
        // Every view is rewritten together with no per-field mask, so any new item refreshes the
        // whole card.
        if ((3 & dirtyFlags) != 0) {
            VisibilityBindingAdapter.setGone(this.rowFirst, isGone);
            VisibilityBindingAdapter.setGone(this.rowSecond, isGone);
            VisibilityBindingAdapter.setVisible(this.rowThird, hasSpecialRequest);
            TextViewBindingAdapter.setText(this.valueText, string);
            TextViewBindingAdapter.setText(this.detailText, paxInfo);
            TextViewBindingAdapter.setText(this.extraTextSecond, firstRoomName);
            TextView textView = this.extraTextThird;
            Intrinsics.checkNotNullParameter(textView, "view");
            // Joins with a comma, no prefix or postfix and no limit, so ["Late check-in", "Crib"]
            // becomes "Late check-in,Crib"; an empty list gives an empty string and a null list
            // clears the text.
            textView.setText(specialRequest != null ? CollectionsKt.joinToString(specialRequest, ",", "", "", -1, "...", null) : null);
            VisibilityBindingAdapter.setGone(this.dividerView, isGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only id 44 is accepted and passed to setListItem(); any other id returns false.
        if (44 == variableId) {
            setListItem((Reservation) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setListItem(Reservation listItem) {
        this.mListItem = listItem;
        synchronized (this) {
            // The OR keeps a pending full rebind bit 2 intact when the item changes before the
            // next pass.
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        // The Reservation is not observed, so changes inside it do not trigger a rebind; only
        // setListItem() does.
        return false;
    }
}
