/*
 * Writes the title of a SearchResultItem.Title into a single text view. setItem sets bit 0x1 and
 * requests a rebind. executeBindings applies the title when that bit or the initial bit 0x2 is
 * set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import app.content.SearchResultItem;

public final class SingleTextBinding extends ItemTextBinding {

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets one slot and no id table, so slot 0 is the root view itself, cast to
        // the text view.
        super(bindingComponent, root
            , (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the initial bit, which the 0x3 mask below includes.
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
        // Only id 35 is accepted; other ids return false.
        if (35 == variableId) {
            setItem((SearchResultItem.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(SearchResultItem.Title Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
        SearchResultItem.Title item = mItem;
        String itemText = null;
        long itemFlags = dirtyFlags & 0x3L;
        // A null item leaves itemText null, so the title view is set to null text rather than
        // skipped.
        if (itemFlags != 0L && item != null) {
            itemText = item.getTitle();
        }
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, itemText);
        }
    }
    /**
     * Starts fully set until invalidateAll in the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
