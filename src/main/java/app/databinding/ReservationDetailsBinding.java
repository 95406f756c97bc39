/*
 * Binds a Reservation to a layout with two included panels and a row of buttons. The constructor
 * maps 11 views and makes both included bindings children of this one, so their rebind requests go
 * through it. executeBindings shows the primary button only when the reservation allows
 * cancellation, then hands both panels to their own binding passes. invalidateAll and
 * hasPendingBindings also cover the panels, so this binding counts as pending whenever either
 * child is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Reservation;
import app.binding.VisibilityBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.LoadingButton;

public final class ReservationDetailsBinding extends ButtonPanelBindingBase {

    /**
     * Two layouts are included under the root (index 0): partial_viewholder_reservation_contents
     * fills bindings[2] and partial_viewholder_reservation_details fills bindings[3]. 11 is the
     * total array size.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views without binding expressions are found by id at indexes 4 to 10.
     */
    public static final SparseIntArray viewIdMap;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(11)).setIncludes(0, new String[] { "partial_viewholder_reservation_contents", "partial_viewholder_reservation_details" }, new int[] { 2, 3 }, new int[] { R.layout.partial_viewholder_reservation_contents, R.layout.partial_viewholder_reservation_details });
        viewIdMap = new SparseIntArray();
        ReservationDetailsBinding.viewIdMap.put(R.id.ll_price, 4);
        ReservationDetailsBinding.viewIdMap.put(R.id.ll_details_btn, 5);
        ReservationDetailsBinding.viewIdMap.put(R.id.tv_details, 6);
        ReservationDetailsBinding.viewIdMap.put(R.id.iv_arrow, 7);
        ReservationDetailsBinding.viewIdMap.put(R.id.tv_total_price, 8);
        ReservationDetailsBinding.viewIdMap.put(R.id.btn_voucher, 9);
        ReservationDetailsBinding.viewIdMap.put(R.id.btn_invoice, 10);
    }

    public long dirtyFlags;

    public ReservationDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, ReservationDetailsBinding.includedLayouts, ReservationDetailsBinding.viewIdMap));
    }

    private ReservationDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // By the id map, [10] is the invoice button, [9] the voucher LoadingButton, [7] the arrow,
        // [5] the details row and [8] the total price. [2] and [3] are the included bindings, and
        // [1] is the tagged primary button.
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[10], (LoadingButton) bindings[9], (AppCompatImageView) bindings[7], (LinearLayoutCompat) bindings[5], (ProfileCardBinding) bindings[2], (ListItemBinding) bindings[3], (AppCompatTextView) bindings[8]);
        this.dirtyFlags = -1L;
        final LinearLayoutCompat priceLayout = (LinearLayoutCompat) bindings[4];
        final AppCompatTextView detailsText = (AppCompatTextView) bindings[6];
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each panel is made a contained binding only if present, so its rebind requests route
        // through this binding.
        final ViewDataBinding leftPanel = this.leftPanel;
        if (leftPanel != null) {
            setContainedBinding(leftPanel);
        }
        final ViewDataBinding rightPanel = this.rightPanel;
        if (rightPanel != null) {
            setContainedBinding(rightPanel);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Reservation reservation = this.viewModel;
        // Only 0x4 (setViewModel) and 0x8 (invalidateAll) count here. After construction the flags
        // are 8, and 8 & 0xC = 8, so the button is updated even before a reservation is set.
        final long reservationFlags = dirtyFlags & 0xCL;
        boolean availableCancel = false;
        // With no reservation, availableCancel stays false and setVisible receives false.
        if (reservationFlags != 0L && reservation != null) {
            availableCancel = reservation.isAvailableCancel();
        }
        if (reservationFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.primaryButton, availableCancel);
        }
        // Each panel then runs its own pending bindings after this binding's work.
        executeBindingsOn(this.leftPanel);
        executeBindingsOn(this.rightPanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this binding's own flags, outside the lock, so a pending panel makes the
        // whole binding pending.
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        if (this.rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets this binding's flags to 8, then marks both panels fully dirty before a single
            // rebind request.
            this.dirtyFlags = 8L;
        }
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 1 holds the ProfileCardBinding and slot 0 the ListItemBinding. Their bits are
        // set here, but executeBindings reads neither.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final ProfileCardBinding contentsBinding = (ProfileCardBinding) object;
                if (fieldId != 0) {
                    // Only fieldId 0, a change of the whole object, counts.
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                final ListItemBinding detailsBinding = (ListItemBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public final void setViewModel(final Reservation reservation) {
        this.viewModel = reservation;
        synchronized (this) {
            // Bit 0x4 is inside the 0xC mask that executeBindings reads.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(44);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // 44 is this layout's id for the reservation variable; another id returns false, and a
        // wrong type throws ClassCastException.
        if (44 == variableId) {
            this.setViewModel((Reservation) value);
            return true;
        }
        return false;
    }
}
