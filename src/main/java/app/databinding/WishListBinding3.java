/*
 * Binds the wish list header: the count text shows a formatted, HTML-rendered page count from the
 * view model's LiveData, and clicking the title posts a Refreshing state to the view model.
 * Setters and LiveData changes set dirty bits and request a rebind. executeBindings rebuilds the
 * count text on any bit and attaches the title click only on a full rebind.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.notifications.ItemClickListener;
import app.wishlist.WishListState;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;

public final class WishListBinding3 extends WishListBinding2 implements ItemClickListener.ItemClickOwner {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_wish_list, 3);
    }
    /**
     * Bits are 0x1 for a changed page count value, 0x2 for the view model and 0x4 for a full
     * rebind. The value is -1 until invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;
    public final ItemClickListener mCallback22;

    public WishListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, two texts at 1 and 2, and the list at 3, which is the only
        // one found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WishListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Source id 1 is the title click. onItemSelected ignores the id since there is only one
        // source.
        mCallback22 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("checkstyle:MethodLength")
    public final void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LiveData<Integer> viewModelPageCount = null;
        WishListViewModel viewModel = mViewModel;
        Integer viewModelPageCountGetValue = null;
        String pageCountText = null;

        // 0x7 is every bit, so the page count is re-read on every pass.
        if ((_flags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.pageCount
                viewModelPageCount = viewModel.getPageCount();
            }
            // Moves observer slot 0 to the current view model's page count, or clears it when
            // there is no view model.
            updateLiveDataRegistration(0, viewModelPageCount);

            if (viewModelPageCount != null) {
                // read viewModel.pageCount.getValue()
                viewModelPageCountGetValue = viewModelPageCount.getValue();
            }

            // With no view model or no value yet the count is null, and String.format prints a
            // null argument as the text null.
            pageCountText = String.format(countText.getResources().getString(R.string.wish_list_d_hotels), viewModelPageCountGetValue);
        }
        if ((_flags & 0x4L) != 0) {
            // The listener is a fixed callback, so it is set only on a full rebind.
            this.titleText.setOnClickListener(mCallback22);
        }
        if ((_flags & 0x7L) != 0) {
            // the count text is HTML; flags are only supported from API 24
            this.countText.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(pageCountText, 0) : Html.fromHtml(pageCountText));
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // localize variables for thread safety
        WishListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The view model is read when the title is clicked. Without one the click does
            // nothing.
            viewModel.postEvent(WishListState.Refreshing.INSTANCE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the page count LiveData, is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageCount(LiveData<Integer> ViewModelPageCount, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                    // Marks the count as stale. Returning true makes the base class request a
                    // rebind.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable WishListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the view model id. Other ids return false.
        if (58 == variableId) {
            setViewModel((WishListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
