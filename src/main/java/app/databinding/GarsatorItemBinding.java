/*
 * Binds one FinderResult item to a row: its title and country name go into the two text views of
 * FlowLayoutBaseBinding. setItem, or setVariable with id 12, records a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the flags, reads the item and writes both
 * texts. Bit 0x1 marks a new item and bit 0x2 the initial full invalidation, and either one
 * triggers the text update.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.FinderResult;
import com.valrevo.staypia.R;
import com.nex3z.flowlayout.FlowLayout;

public final class GarsatorItemBinding extends FlowLayoutBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are absent here because those text views are located by their binding tags
        // instead, and the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.cv_thumb_container, 3);
        sViewsWithIds.put(R.id.iv_thumb, 4);
        sViewsWithIds.put(R.id.fl_keytalks, 5);
    }

    public GarsatorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GarsatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FlowLayout) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags were only needed for mapping, so clearing them frees each view's tag.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 12 is handled, and it is routed to setItem. Any other id returns false, so the
        // caller knows it was not consumed.
        if (12 == variableId) {
            setItem((FinderResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable FinderResult Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and resets the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property 12 before the views are updated; the views
        // change only on the next executeBindings.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A change arriving during the rest of
            // this method therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        FinderResult Item = this.item;
        // read item.countryName
        java.lang.String itemCountryName = null;
        // read item.title
        java.lang.String itemTitle = null;

        // 0x3 covers both the new-item bit and the invalidation bit. For example, after setItem
        // the flags are 0x1; 0x1 & 0x3 is nonzero, so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, so both text views are cleared.
                if (Item != null) {
                    // read item.countryName
                    itemCountryName = Item.getCountryName();
                    // read item.title
                    itemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemCountryName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
