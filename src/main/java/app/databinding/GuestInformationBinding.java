/*
 * Binds the guest information dialog layout, where the back image dismisses the dialog held as
 * item. Setting item (variable 19) sets bit 1 and requests a rebind. executeBindings acts only on
 * bit 2 from invalidateAll, which attaches the back image's click listener once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.notifications.ItemClickListener;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

import guestinfo.GuestInformationDialog;
import androidx.fragment.app.DialogFragment;

public final class GuestInformationBinding extends ListBinding implements ItemClickListener.ItemClickOwner {

    /**
     * Bits: 1 item, 2 full invalidation.
     */
    public long dirtyFlags;
    public final ItemClickListener clickListener;
    /**
     * Maps the title and the recycler view to slots 2 and 3; the back image and the root card fill
     * slots 1 and 0.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.rv_guest_information, 3);
    }

    public GuestInformationBinding(DataBindingComponent component, View view) {
        this(component, view, bindViews(component, view, 4));
    }

    private GuestInformationBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
        this.dirtyFlags = -1L;
        AppCompatImageView backImage = this.backImage;
        backImage.setTag((Object) null);
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        // Leaves bit 2 pending so the first rebind attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void setItem(GuestInformationDialog item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A new item changes no views, because the listener reads this.item only when clicked.
        if ((dirtyFlags & 2) != 0) {
            this.backImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No LiveData or observable fields are registered, so no change is ever handled.
        return false;
    }

    private static Object[] bindViews(DataBindingComponent component, View view, int i) {
        return ViewDataBinding.mapBindings(component, view, i, null, viewIds);
    }

    @Override // app.ui.notifications.ItemClickListener.ItemClickOwner
    public final void onItemSelected(int i) {
        // Any click id dismisses the current item; nothing happens while item is null.
        DialogFragment dialog = this.item;
        if ((dialog != null ? 1 : 0) != 0) {
            dialog.dismiss();
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 19 is accepted.
        if (19 != i) {
            return false;
        }
        setItem((GuestInformationDialog) obj);
        return true;
    }
}
