/*
 * Binds one row of a recommended-cities list to a Region.Country held in mListener and a
 * BelvoVexCitiesViewModel held in mViewModel. executeBindings shows the country's name and
 * attaches clickHandler to the row root. A click reaches onItemSelected, which sends the current
 * country to the view model's navigationEvents. No LiveData is observed, so the row changes only
 * through setViewModel, setListener or invalidateAll. Each of these sets a bit in dirtyFlags and
 * requests a rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.notifications.ItemClickListener;
import app.model.Region;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendedCityItemBinding2 extends BelvoVexCitiesBinding2 implements ItemClickListener.ItemClickOwner {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        // The arrow image and the divider map by id to indexes 2 and 3; the root and the title
        // come from binding tags at 0 and 1.
        viewIdIndexes.put(R.id.iv_expend_arrow, 2);
        viewIdIndexes.put(R.id.v_divider, 3);
    }

    public final ConstraintLayout cityRoot;

    public final ItemClickListener clickHandler;

    /**
     * Bits: 1 means the view model was set, 2 the country was set and 4 a full invalidate.
     */
    public long dirtyFlags;

    public RecommendedCityItemBinding2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, null, viewIdIndexes
                )
        );
    }

    // The views are mapped once and handed over here.
    private RecommendedCityItemBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[1],
                (View) bindings[3]
        );
        this.cityRoot = (ConstraintLayout) bindings[0];
        // The binding tags are cleared after mapping so they do not stay on the views.
        this.cityRoot.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ItemClickListener(this, 1);
        dirtyFlags = -1L;
        // invalidateAll replaces the -1 with 4, so the first pass attaches the listener and sets
        // the name.
        invalidateAll();
    }

    @Override
    public final void setViewModel(BelvoVexCitiesViewModel argViewModel) {
        this.mViewModel = argViewModel;
        synchronized (this) {
            // Bit 1 triggers no view work in executeBindings, because the view model is read only
            // when the row is clicked.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Region.Country country = mListener;
        String name = null;

        // Mask 6 is bits 2 and 4. setListener alone gives flags 2 and refreshes the name; a null
        // country leaves name null, and null is then set on the title.
        if ((flags & 6L) != 0 && country != null) {
            name = country.getName();
        }

        if ((flags & 4L) != 0) {
            // clickHandler never changes, so it is attached only on a full invalidate.
            cityRoot.setOnClickListener(clickHandler);
        }

        if ((flags & 6L) != 0) {
            TextViewBindingAdapter.setText(titleView, name);
        }
    }

    @Override
    public final void onItemSelected(int position) {
        // Both values are read at click time, so the most recently set model and country are used;
        // with no model, the click does nothing.
        BelvoVexCitiesViewModel vm = this.mViewModel;
        Region.Country country = this.mListener;

        if (vm != null) {
            // With a model but no country, checkNotNullParameter throws instead of sending null.
            Intrinsics.checkNotNullParameter(country, "country");
            vm.navigationEvents.onNext(country);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 58 is the view model id and 12 the country id, matching notifyPropertyChanged in the
        // setters.
        if (58 == variableId) {
            setViewModel((BelvoVexCitiesViewModel) variable);
            return true;
        } else if (12 == variableId) {
            setListener((Region.Country) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setListener(Region.Country argListener) {
        // The value stored here is the country whose name executeBindings shows and whose data
        // onItemSelected sends.
        this.mListener = argListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
