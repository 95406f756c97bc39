/*
 * Binds one search result block from a SearchResultItem.Content. setItem stores the content, marks
 * bit 0x1 and requests a rebind. executeBindings then pushes the content's garsator into the
 * header view and chooses between the list and the shimmer from the result count. A full rebind
 * from invalidateAll (bit 0x2) does the same. It also makes the header non-editable with the
 * DoubleQuoteFinder layout type, settings that item changes never touch.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import app.binding.EnabledBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.GarsatorView;

import java.util.List;

import app.content.SearchResultItem;
import app.adapters.GarsatorBindingAdapters;
import app.model.FinderResult;
import app.model.Garsator;

/**
 * Garsator header over a result list. A shimmer placeholder stands in for the list while there are
 * no results.
 */
public final class ShimmerSearchBinding extends GarsatorListBinding  {
    /**
     * Maps views without binding tags by id: the more text goes to 4, and the three shimmer card
     * and view pairs to indices 5 through 10.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerSearchBinding(final DataBindingComponent component, final View view) {
        // There are 11 slots: the root at 0, the garsator view at 1, the list at 2 and the shimmer
        // layout at 3, with the id-mapped views after them.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, ShimmerSearchBinding.viewsWithIds));
    }

    private ShimmerSearchBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The base class receives the garsator view from 1, the list from 2 and the more text from
        // 4.
        super(component, view, (GarsatorView)bindings[1], (RecyclerView)bindings[2], (AppCompatTextView)bindings[4]);
        this.dirtyFlags = -1L;
        final MaterialCardView cardShimmer1 = (MaterialCardView)bindings[5];
        final MaterialCardView cardShimmer2 = (MaterialCardView)bindings[7];
        final MaterialCardView cardShimmer3 = (MaterialCardView)bindings[9];
        super.garsatorView.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        (this.shimmerLayout = (ShimmerFrameLayout)bindings[3]).setTag((Object)null);
        super.list.setTag((Object)null);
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
        final SearchResultItem.Content content = super.item;
        // Bit 0x1 marks a new content value and bit 0x2 marks a full rebind. Either bit re-applies
        // garsator and visibility.
        final long n2 = dirty & 0x3L;
        boolean listVisible;
        boolean shimmerVisible;
        List<FinderResult> results = null;
        Garsator garsator = null;
        if (n2 != 0L) {
            // A null content leaves results null, and a null result list is counted as size 0.
            if (content != null) {
                garsator = content.getGarsator();
                results = content.getFinderResults();
            }
            int size;
            if (results != null) {
                size = results.size();
            }
            else {
                size = 0;
            }
            // The two flags are always opposite. For example, 3 results show the list and hide the
            // shimmer, while an empty or null list hides the list and shows the shimmer.
            listVisible = size > 0;
            shimmerVisible = (size == 0);
        }
        else {
            // These defaults are never applied to views, because the view updates below use the
            // same 0x3 mask.
            shimmerVisible = false;
            listVisible = false;
        }
        if (n2 != 0L) {
            GarsatorBindingAdapters.setGarsator(super.garsatorView, garsator);
            VisibilityBindingAdapter.setVisible(this.shimmerLayout, shimmerVisible);
            VisibilityBindingAdapter.setVisible(super.list, listVisible);
        }
        // Only a full rebind turns editing off and sets the layout type. setItem alone never
        // changes them.
        if ((dirty & 0x2L) != 0x0L) {
            EnabledBindingAdapter.setEditable(super.garsatorView, false);
            GarsatorBindingAdapters.setLayoutType(super.garsatorView, GarsatorView.LayoutType.DoubleQuoteFinder);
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
    public final void setItem(final SearchResultItem.Content content) {
        super.item = content;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 34 is the variable id for item, the same id that setVariable matches.
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (34 == variableId) {
            this.setItem((SearchResultItem.Content)variable);
            return true;
        }
        return false;
    }
    
    static {
        viewsWithIds.put(R.id.tv_more, 4);
        viewsWithIds.put(R.id.cv_shimmer1, 5);
        viewsWithIds.put(R.id.v_shimmer1, 6);
        viewsWithIds.put(R.id.cv_shimmer2, 7);
        viewsWithIds.put(R.id.v_shimmer2, 8);
        viewsWithIds.put(R.id.cv_shimmer3, 9);
        viewsWithIds.put(R.id.v_shimmer3, 10);
    }
}
