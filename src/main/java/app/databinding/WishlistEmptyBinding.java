/*
 * Binds the empty state of the wish list: a FrameLayout root containing the included
 * view_common_empty layout, which this binding fills with a title, a subtitle and a click handler.
 * The fragment is supplied through setItem and read only when the click arrives, which then logs a
 * tracking event and starts SearchActivity. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to the included binding, so both are rebound and observed
 * together. The title, subtitle and handler are written only on a full rebind (bit 2).
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.notifications.ItemClickListener;
import app.wishlist.ui.WishListEmptyFragment;

import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.search.SearchActivity;

public final class WishlistEmptyBinding
extends ItemBinding2
implements ItemClickListener.ItemClickOwner {
    /**
     * Two slots in total: the root FrameLayout at 0 and the included binding at 1, set up by the
     * static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags = -1L;
    public final MasBindingBase emptyLayout;
    public final ItemClickListener clickListener;
    /** The layout's fragment variable; the screen fills it with the same fragment as the item. */
    public WishListEmptyFragment fragment;

    static {
        sIncludes.setIncludes(0, new String[]{"view_common_empty"}, new int[]{1}, new int[]{R.layout.view_common_empty});
    }

    public WishlistEmptyBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, null));
    }

    private WishlistEmptyBinding(DataBindingComponent dataBindingComponent, View view, Object[] object) {
        super(dataBindingComponent, view);
        // mapBindings places the binding of the included layout, not a plain view, in slot 1.
        this.emptyLayout = (MasBindingBase)object[1];
        if (this.emptyLayout != null) {
            // links the included binding to this one
            setContainedBinding(this.emptyLayout);
        }
        ((FrameLayout)object[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 routes clicks from the included layout into onItemSelected.
        this.clickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // The fragment is read at click time; when it is null, neither the tracking event nor the
        // navigation happens.
        Fragment fragment = this.mItem;
        boolean hasItem = fragment != null;
        if (hasItem) {
            MyTracker.Wishlist.INSTANCE.click_wishlist_search();
            SearchActivity.Companion launcher = SearchActivity.Companion;
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context when the click arrives.
            Context context = fragment.requireContext();
            launcher.start(context);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2, the full rebind, reaches this block; bit 1 from setItem changes no view,
        // because the text and handler do not depend on the fragment.
        if ((dirtyFlags & 2L) != 0L) {
            this.emptyLayout.setTitle(getRoot().getResources().getString(R.string.wish_list_find_a_hotel_to_like));
            this.emptyLayout.setSubtitle(getRoot().getResources()
                    .getString(R.string.wish_list_save_the_hotels_you_want_to_monitor_for_the_lowest_price));
            this.emptyLayout.setOnClickHandler(this.clickListener);
        }
        // Runs the included binding's own pending pass right away, even when this binding had
        // nothing to apply.
        executeBindingsOn(this.emptyLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // emptyLayout must be assigned before this call, which is why the constructor sets it
        // before calling invalidateAll.
        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so anything it observes follows the
        // same lifecycle.
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only id 19 is handled; a value of the wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            this.setItem((WishListEmptyFragment)object);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public WishListEmptyFragment getItem() {
        return this.mItem;
    }

    @Override
    public final void setItem(WishListEmptyFragment itemModel) {
        // Sets bit 1 and requests a rebind; the stored fragment is used by the next click.
        this.mItem = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }
}
