/*
 * Binds a map marker label whose text combines a title and a count. setTitle and setCount store
 * the value, set their bit in dirtyFlags and request a rebind. executeBindings clears the bits,
 * formats the count with ThousandsFormatter and fills the map_s_s_tilde string with the title and
 * that count. Nothing is observed, so the text changes only when a setter or invalidateAll runs.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.ThousandsFormatter;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public final class MapMarkerBinding extends TitleCountBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        // The marker card maps by id to index 2; the root at 0 and the label at 1 come from
        // binding tags.
        viewIdIndexes.put(R.id.cv_marker, 2);
    }

    /**
     * Bits: 1 means the title was set, 2 the count was set and 4 a full invalidate.
     */
    public long dirtyFlags;

    public final AppCompatTextView markerLabel;

    public MapMarkerBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        super(
                bindingComponent,
                root
        );
        // The three slots hold the root, the label and the card.
        Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                null,
                viewIdIndexes
        );
        MaterialCardView cardMarker =
                (MaterialCardView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.markerLabel = (AppCompatTextView) bindings[1];
        // The label's binding tag is cleared after mapping so it does not stay on the view.
        this.markerLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        dirtyFlags = -1L;
        // invalidateAll replaces the -1 with 4, so the first pass builds the text even before a
        // title or count is set.
        invalidateAll();
    }

    @Override
    public final void setCount(Integer argCount) {
        this.count = argCount;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Both variables are read together because any of the three bits rebuilds the whole
        // string. For example, setCount alone gives flags 2 and still formats with the current
        // title.
        String title = this.title;
        Integer count = this.count;

        String markerText = null;

        boolean hasWork = (flags & 0x7L) != 0;
        if (hasWork) {
            // A null count unboxes to 0, so the label is built with a zero count until a count is
            // set.
            int safeCount = ViewDataBinding.safeUnbox(count);
            String formattedCount =
                    ThousandsFormatter.formatThousands(safeCount);

            // The string comes from the label's own resources, so it follows that view's
            // configuration.
            Resources res = markerLabel.getResources();
            markerText = res.getString(
                    R.string.map_s_s_tilde,
                    title,
                    formattedCount
            );
        }

        if ((flags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(markerLabel, markerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed because bit 4 alone is inside the 0x7 mask.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 11 is the title id and 40 the count id, matching notifyPropertyChanged in the setters;
        // other ids return false.
        if (11 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (40 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String argTitle) {
        this.title = argTitle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observed fields
        return false;
    }
}
