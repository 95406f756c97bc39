/*
 * Builds a map marker label from a title and an Integer count, both stored in fields of
 * TitleCountBinding2. setTitle and setCount set bits 0x1 and 0x2 and request a rebind.
 * executeBindings formats the count with ThousandsFormatter and passes the title and the formatted
 * count to the map_s_s_tilde string resource. It writes the result to markerText. Either change
 * rebuilds the whole label, because both values feed one string.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.ThousandsFormatter;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public final class MapMarkerBinding2 extends TitleCountBinding2 {

    public static final SparseIntArray viewIdMap;
    /**
     * Assigned from bindings[1] in this class's constructor rather than passed up to the
     * superclass.
     */
    public final AppCompatTextView markerText;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The card is found by id at index 2. The root (0) and the marker text (1) are found by
        // binding tags.
        MapMarkerBinding2.viewIdMap.put(R.id.cv_marker, 2);
    }

    public MapMarkerBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, MapMarkerBinding2.viewIdMap));
    }

    private MapMarkerBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        // -1 marks all bits dirty until invalidateAll narrows it to 4.
        this.dirtyFlags = -1L;
        final MaterialCardView materialCardView = (MaterialCardView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.markerText = (AppCompatTextView) bindings[1];
        this.markerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setCount(final Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(40);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = this.title;
        final Integer count = this.count;
        String string = null;
        // Any of 0x1, 0x2 or 0x4 rebuilds the label. safeUnbox turns a null count into 0, so after
        // only setTitle (flags 0x1, and 1 & 7 = 1) the label shows the formatted zero.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            final int countValue = ViewDataBinding.safeUnbox(count);
            final ThousandsFormatter formatter = ThousandsFormatter.INSTANCE;
            final String formattedCount = ThousandsFormatter.formatThousands(countValue);
            string = this.markerText.getResources().getString(R.string.map_s_s_tilde, title, formattedCount);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.markerText, string);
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
            // Overwrites rather than ORs pending bits; 4 is inside the 0x7 mask, so the label is
            // rebuilt from the current title and count.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // 11 is the title id and 40 the count id; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (11 == variableId) {
            this.setTitle((String) value);
        }
        else {
            if (40 != variableId) {
                return false;
            }
            this.setCount((Integer) value);
        }
        return true;
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable slots are registered, so no field changes arrive.
        return false;
    }
}
