/*
 * Binds the keyword search history panel. Its only binding is a click listener on the empty-state
 * text view, which posts a history action event to the KeywordSearchViewModel. The view model is
 * stored by setViewModel and read only when a click arrives. Setting it therefore triggers a
 * rebind pass that changes no view. Dirty bit 1 means a new view model, and bit 2 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;

import app.misc.ConsumableValue;
import app.ui.notifications.ItemClickListener;

public final class KeywordHistoryBinding extends KeywordSearchBindingBase2 implements ItemClickListener.ItemClickOwner {

    public final ItemClickListener itemClickListener;

    public long dirtyFlags;
    /**
     * Views that have ids but no binding expressions get fixed slots: the title at 2 and the
     * history list at 3. The constructor passes slot 3 to the base as its RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.rv_history_list, 3);
    }

    public KeywordHistoryBinding(DataBindingComponent dataBindingComponent, View root) {
        // Four slots: 0 root, 1 the empty-state text, and 2 and 3 from sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    private KeywordHistoryBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (RecyclerView) bindings[3], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.itemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener is attached only on a full refresh; bit 1 alone leaves the views untouched.
        if ((flags & 2) != 0) {
            this.emptyText.setOnClickListener(this.itemClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only id 58 is accepted, and its value must be a KeywordSearchViewModel.
        if (58 != variableId) {
            return false;
        }
        setViewModel((KeywordSearchViewModel) value);
        return true;
    }

    @Override // app.databinding.KeywordSearchBindingBase2
    public final void setViewModel(KeywordSearchViewModel keywordSearchViewModel) {
        this.viewModel = keywordSearchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override // app.ui.notifications.ItemClickListener.ItemClickOwner
    public final void onItemSelected(int sourceId) {
        // Read at click time, so a view model set after binding still receives clicks. With none
        // set, the click is dropped.
        KeywordSearchViewModel keywordSearchViewModel = this.viewModel;
        if (keywordSearchViewModel != null) {
            // Each click wraps a fresh Object in a new ConsumableValue. Every click thus produces
            // a distinct value, even though it carries no data.
            keywordSearchViewModel.historyActionEvent.setValue(new ConsumableValue<>(new Object()));
        }
    }
}
