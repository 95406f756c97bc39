/*
 * Binds one checked text view to a PropertyType item, showing the item's name and selection state.
 * A tap sends that item to the filter view model's property-type subject. The item is read in
 * executeBindings() and again at click time, while the view model is read only at click time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;

import app.ui.notifications.ItemClickListener;
import app.model.PropertyType;

public final class FilterItemBinding extends FilterBindingBase implements ItemClickListener.ItemClickOwner {
    public final ItemClickListener checkClickListener;
    /**
     * Bits: 1 view model, 2 item, 4 full rebind. The constructor's invalidateAll() replaces the
     * all-ones start value with 4.
     */
    public long dirtyFlags = -1L;

    public FilterItemBinding(DataBindingComponent dcp, View view) {
        // One slot: the root view itself is the checked text view.
        super(dcp, view, (AppCompatCheckedTextView) mapBindings(dcp, view, 1, null, null)[0]);
        checkedTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        checkClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            this.setViewModel((FilterViewModel)variable);
        } else if (12 == variableId) {
            this.setItem((PropertyType) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is no field change to handle.
        return false;
    }

    /**
     * Bit 1 is in no mask of executeBindings(). The view model is read only when the item is clicked.
     */
    @Override
    public final void setViewModel(FilterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void setItem(PropertyType Item) {
        this.filterItem = Item;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String filterItemName = null;
        boolean filterItemIsSelected = false;
        PropertyType filterItem = this.filterItem;

        // 6 = 4 | 2, meaning an item change or a full rebind. A null item leaves the name null and
        // the row unchecked.
        if ((dirtyFlags & 6L) != 0L) {

                if (filterItem != null) {
                    // read item.name
                    filterItemName = filterItem.getName();
                    // read item.isSelected
                    filterItemIsSelected = filterItem.isSelected();
                }
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.checkedTextView, filterItemName);
            this.checkedTextView.setChecked(filterItemIsSelected);
        }
        // The listener is attached only in the full-rebind pass.
        if ((dirtyFlags & 4L) != 0L) {
            this.checkedTextView.setOnClickListener(checkClickListener);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        FilterViewModel viewModel = this.viewModel;
        PropertyType filterItem = this.filterItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Pushes the item bound at click time, which is null if no item was set.
            viewModel.getPropertyTypeSubject().onNext(filterItem);
        }
    }
}
