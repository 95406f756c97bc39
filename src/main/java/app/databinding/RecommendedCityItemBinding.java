/*
 * Binds one Region.City to a clickable text view that is also the layout's root. setCity marks
 * dirty bit 0x2, setViewModel marks 0x1 and invalidateAll marks 0x4. executeBindings writes the
 * city name when the city changed or on invalidation, and attaches the click listener only on
 * invalidation. A click sends the current city to the view model's navigationEvents.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Region;
import app.ui.notifications.ItemClickListener;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;

public final class RecommendedCityItemBinding extends RecommendedCitiesBaseBinding implements ItemClickListener.ItemClickOwner {

    // listeners
    public final ItemClickListener mCallback3;

    public RecommendedCityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
            , (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.cityName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click source id 1. onItemSelected ignores the id because this binding has one clickable
        // view.
        mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 58 goes to setViewModel and id 12 to setCity; other ids return false.
        if (58 == variableId) {
            setViewModel((BelvoVexCitiesViewModel) variable);
        }
        else if (12 == variableId) {
            setCity((Region.City) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BelvoVexCitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in neither mask used by executeBindings, so a new view model changes no
            // view; it is only read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void setCity(@Nullable Region.City City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field city
        Region.City city = this.mCity;
        // read city.name
        java.lang.String cityName = null;

        // Mask 0x6 combines the city bit 0x2 and the invalidation bit 0x4. For example, after
        // setCity the flags are 0x2, so the name is re-read.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null city leaves the name null, which clears the text.
                if (city != null) {
                    // read city.name
                    cityName = city.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once per full invalidation. The listener reads the city and view model only
            // when clicked, so it need not change with them.
            this.cityName.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.cityName, cityName);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // city
        Region.City city = this.mCity;
        // viewModel
        BelvoVexCitiesViewModel viewModel = this.mViewModel;

        // Without a view model the click is dropped; with one, the city is emitted even if it is
        // null.
        if (viewModel != null) {
            viewModel.navigationEvents.onNext(city);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
