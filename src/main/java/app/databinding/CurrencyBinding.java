/*
 * Concrete binding for a coordinator layout that holds a toolbar and a currency RecyclerView. The
 * constructor maps three views from the root, hands the list and toolbar to
 * RecyclerToolbarBinding, tags the root with itself and calls invalidateAll. The only state is
 * mDirtyFlags. invalidateAll sets it to 4 and schedules a rebind, and executeBindings only clears
 * it, so hasPendingBindings turns false after the first pass. The stored view model is never
 * pushed into any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.currency.CurrencyActivity;
import com.valrevo.staypia.ui.account.currency.CurrencyViewModel;

public final class CurrencyBinding extends RecyclerToolbarBinding {

    /**
     * Maps view ids to slots in the array returned by mapBindings: slot 1 is the toolbar and slot
     * 2 is the list. Slot 0 is the root coordinator layout, found without an id.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_currency_list, 2);
    }

    public CurrencyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CurrencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (MaterialToolbar) bindings[1]);
        // -1 sets every bit, and invalidateAll replaces it with 4 at the end of the constructor.
        this.mDirtyFlags = -1L;
        CoordinatorLayout currencyLayout = (CoordinatorLayout) bindings[0];
        currencyLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onBack() {

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public CurrencyViewModel mViewModel;

    public CurrencyViewModel getViewModel() {
        return mViewModel;
    }

    public final void setViewModel(CurrencyViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean viewModelSet = true;
        // The variables are only type-checked; nothing in this layout is bound to them.
        if (58 == variableId) {
            setViewModel((CurrencyViewModel) object);
        } else if (1 == variableId) {
            CurrencyActivity activity = (CurrencyActivity) object;
        } else {
            viewModelSet = false;
        }
        return viewModelSet;
    }
}
