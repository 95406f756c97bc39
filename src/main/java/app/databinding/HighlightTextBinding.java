/*
 * Shows a title string in a single text view and colors it according to a selected flag. Each
 * setter stores its value, sets one dirty bit and requests a rebind, and executeBindings applies
 * only the parts whose bits are set. Nothing observable is registered, so the view changes only
 * through the setters or setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HighlightTextBinding extends TitleStatusBinding {

    /**
     * Bits: 1 selected, 2 title, 4 full refresh. The field starts at -1 until the constructor's
     * invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1L;

    public HighlightTextBinding(DataBindingComponent bindingComponent, View view) {
        // The layout has one bound view, the root itself, so slot 0 of a one-slot array built
        // without include or id tables is the title view.
        super(bindingComponent, view,
                (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);

        this.titleView.setTag((Object) null);

        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            this.setSelected((Boolean) variable);
        } else if (54 == variableId) {
            this.setTitle((String) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean localSelected = this.selected;

        String localTitle = this.title;
        int selectedInt2130903176MboundView0AndroidColorColor111111000 = 0;

        // Mask 5 means selected or a full refresh. safeUnbox makes a null selected false, which
        // picks color_000000, while true picks color_E67C36; getColorFromResource resolves the
        // color through the title view's context.
        if ((dirtyFlags & 5L) != 0L) {
            boolean selectedBoolean = ViewDataBinding.safeUnbox(localSelected);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= selectedBoolean ? 16L : 8L;
            }


            selectedInt2130903176MboundView0AndroidColorColor111111000 = ViewDataBinding.getColorFromResource(
                    this.titleView, selectedBoolean ? R.color.color_E67C36 : R.color.color_000000);
        }

        // Mask 6 means title or a full refresh; a null title is passed on to setText as null.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, localTitle);
        }
        if ((dirtyFlags & 5L) != 0L) {

            this.titleView.setTextColor(selectedInt2130903176MboundView0AndroidColorColor111111000);
        }
    }

}
