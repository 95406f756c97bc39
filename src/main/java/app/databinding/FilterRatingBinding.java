/*
 * Binds the user-ratings range filter. Only the label text is bound: on a full rebind it becomes
 * the user-ratings string resource followed by a colon. The slider and the value text reach the
 * base class from the mapped views, and no value from FilterViewModel is bound here.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import com.valrevo.staypia.ui.view.StaypiaRangeSliderView;


public final class FilterRatingBinding extends RangeFilterBinding  {
    /**
     * Maps views without binding tags by id: the value text goes to index 2 and the range slider
     * to index 3.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public FilterRatingBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, FilterRatingBinding.viewsWithIds));
    }

    private FilterRatingBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The base class receives the slider from index 3, then the label at 1 and the value text
        // at 2.
        super(component, view, (StaypiaRangeSliderView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Only the root and the label carry binding tags to clear, because the slider and the
        // value text were found by id.
        super.minText.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x2 is set only by invalidateAll, so the label is rewritten once per invalidation.
        // For example, a resource text of "Rating" would make the label read "Rating:".
        if ((dirty & 0x2L) != 0x0L) {
            final AppCompatTextView minText = super.minText;
            TextViewBindingAdapter.setText(minText, minText.getResources().getString(R.string.filter_user_ratings) + ":");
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (58 == variableId) {
            final FilterViewModel viewModel = (FilterViewModel)variable;
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final FilterViewModel filterViewModel) {
    }
    
    static {
        viewsWithIds.put(R.id.tv_value, 2);
        viewsWithIds.put(R.id.range_slider, 3);
    }
}
