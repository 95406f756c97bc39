/*
 * Binds a SyleTorListViewModel to a list screen. listItems fills the RecyclerView,
 * selectedReservations drives the cancel button's label, and a click on that button emits Unit on
 * the view model's selectionCompleteEvent. Setting the view model or a change in either LiveData
 * sets a dirty bit and requests a rebind. executeBindings then recomputes only the parts whose
 * bits are set and re-registers observers on the current LiveData. The click listener is attached
 * on passes that follow invalidateAll.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.notifications.ItemClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel;

import java.util.List;

public final class SyleTorListBinding extends SyleTorListBindingBase implements ItemClickListener.ItemClickOwner {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the toolbar is found by id (index 3); the root, list and button come from binding
        // tags at 0, 1 and 2.
        SyleTorListBinding.viewIdMap.put(R.id.toolbar, 3);
    }

    /**
     * This class is passed as the owner and implements onItemSelected from ItemClickOwner; the
     * source id is 1, which onItemSelected does not read.
     */
    public final ItemClickListener clickListener;
    public long dirtyFlags;

    public SyleTorListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, SyleTorListBinding.viewIdMap));
    }

    private SyleTorListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (RecyclerView) bindings[1], (MaterialToolbar) bindings[3]);
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.reservationList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so it exists by the first executeBindings, which attaches
        // it to the button.
        this.clickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemSelected(final int sourceId) {
        // With no view model the click does nothing.
        final SyleTorListViewModel viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.selectionCompleteEvent.onNext(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SyleTorListViewModel viewModel = this.viewModel;
        List reservations = null;
        String format = null;
        int selectedCount = 0;
        boolean hasSelection = false;
        String string = null;
        // Bits: 0x1 selected list changed, 0x2 item list changed, 0x4 new view model, 0x8
        // invalidateAll. 0x10 and 0x20 are set locally below to pick the button text.
        if ((dirtyFlags & 0xFL) != 0L) {
            // 0xD = 0x1|0x4|0x8: the selection is recomputed on its own change, a new view model
            // or invalidateAll, but not on an item-list change alone.
            final long selectionFlags = dirtyFlags & 0xDL;
            if (selectionFlags != 0L) {
                LiveData selectedReservations;
                if (viewModel != null) {
                    selectedReservations = viewModel.selectedReservations;
                } else {
                    selectedReservations = null;
                }
                // Slot 0 observes selectedReservations, so its value changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, selectedReservations);
                List list;
                if (selectedReservations != null) {
                    list = (List) selectedReservations.getValue();
                } else {
                    list = null;
                }
                // A missing LiveData, a null value or an empty list all give a count of 0 and no
                // selection.
                if (list != null) {
                    selectedCount = list.size();
                } else {
                    selectedCount = 0;
                }
                hasSelection = (selectedCount > 0);
                if (selectionFlags != 0L) {
                    // Example: 3 selected reservations give selectedCount 3, hasSelection true and
                    // bit 0x20, so the counted text is formatted below. With 0 selected, 0x10 is
                    // set instead.
                    if (hasSelection) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xE = 0x2|0x4|0x8: the list is rebound on its own change, a new view model or
            // invalidateAll, not on a selection change.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData listItems;
                if (viewModel != null) {
                    listItems = viewModel.listItems;
                } else {
                    listItems = null;
                }
                // Slot 1 observes listItems, and its changes arrive in onFieldChange case 1.
                this.updateLiveDataRegistration(1, listItems);
                if (listItems != null) {
                    reservations = (List) listItems.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Formatted only when 0x20 was set this pass, that is, when at least one reservation
            // is selected; selectedCount is inserted into the resource string.
            format = String.format(this.cancelButton.getResources().getString(R.string.inquiry_reservation_list_selection_complete_s), selectedCount);
        }
        final long textFlags = dirtyFlags & 0xDL;
        if (textFlags != 0L) {
            if (hasSelection) {
                string = format;
            }
            else {
                // With no selection, the button shows the resource string without a count.
                string = this.cancelButton.getResources().getString(R.string.inquiry_reservation_list_selection_complete);
            }
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.cancelButton.setOnClickListener(this.clickListener);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.cancelButton, string);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            // reservations stays null when there is no view model or LiveData value, and that null
            // is passed to setItems as is.
            ListBindingAdapter.setItems(this.reservationList, reservations, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; 8 is inside both 0xD and 0xE, so count, button text, list
            // and listener are all refreshed.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final LiveData listItems = (LiveData) object;
                // Only fieldId 0, a change of the whole value, marks the list dirty.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                final LiveData selectedReservations = (LiveData) object;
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
    public final void setViewModel(final SyleTorListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is inside both 0xD and 0xE, so a new view model refreshes the button text and
            // the list and re-registers both observers.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // 58 is this layout's id for the view model variable; a wrong value type throws
        // ClassCastException.
        if (58 == variableId) {
            this.setViewModel((SyleTorListViewModel) value);
            return true;
        }
        return false;
    }
}
