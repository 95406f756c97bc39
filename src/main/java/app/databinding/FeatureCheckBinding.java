/*
 * Binds a single checkable text, which is the layout's root, to a facility option. The text shows
 * the facility name and its checked state follows the facility's selection. A click pushes the
 * current option into the filter view model's facility subject. Flag bits are 1 view model, 2
 * option and 4 full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import app.model.Facility;
import app.ui.notifications.ItemClickListener;

public final class FeatureCheckBinding extends FilterCheckBinding implements ItemClickListener.ItemClickOwner {
    public final ItemClickListener mCallback1;
    public long dirtyFlags;

    public FeatureCheckBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot and no id map: the root view itself is the checked text.
        super(dataBindingComponent, view, (AppCompatCheckedTextView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.checkedText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 58 is the view model and 12 is the option; other ids are refused with false.
        if (58 == i) {
            setViewModel((FilterViewModel) obj);
        } else if (12 != i) {
            return false;
        } else {
            setOption((Facility) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(FilterViewModel filterViewModel) {
        this.viewModel = filterViewModel;
        synchronized (this) {
            // No binding expression reads bit 1, so a new view model changes no view; the click
            // handler reads this field at click time instead.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void setOption(Facility facility) {
        this.mOption = facility;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onItemSelected(int i) {
        FilterViewModel filterViewModel = this.viewModel;
        // Both fields are read when the click happens, so the latest option is sent; with no view
        // model, the click does nothing.
        Facility facility = this.mOption;
        if (filterViewModel != null) {
            filterViewModel.getFacilitySubject().onNext(facility);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Facility facility = this.mOption;
        // Mask 6 means option or full rebind. A null option leaves the text unchecked and empty,
        // for example on the first pass before any option is set.
        if ((j & 6) == 0 || facility == null) {
            z = false;
            str = null;
        } else {
            z = facility.isSelected();
            str = facility.getName();
        }
        if ((j & 6) != 0) {
            this.checkedText.setChecked(z);
            TextViewBindingAdapter.setText(this.checkedText, str);
        }
        if ((j & 4) != 0) {
            // The click listener is set only on a full rebind.
            this.checkedText.setOnClickListener(this.mCallback1);
        }
    }
}
