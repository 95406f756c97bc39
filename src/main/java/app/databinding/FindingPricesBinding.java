/*
 * Binding for a home tab whose five views are located by id and handed to the base class as
 * fields. It accepts presenter and view-model variables but binds neither. The dirty-flag cycle
 * therefore only moves from set to cleared and never updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

import app.home.tutorial.HomeFragment;

public final class FindingPricesBinding extends HomeTabBinding  {

    /**
     * Maps view ids to binding slots 1 to 5; slot 0 is the root ConstraintLayout, which
     * mapBindings finds through its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_city, 1);
        sViewsWithIds.put(R.id.cl_finding_prices, 2);
        sViewsWithIds.put(R.id.tv_finding_prices, 3);
        sViewsWithIds.put(R.id.iv_robot, 4);
        sViewsWithIds.put(R.id.tv_robot_message, 5);
    }

    public FindingPricesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FindingPricesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's field order: container 2, robot image 4, finding
        // text 3, robot message 5, pager 1.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (ViewPager2) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root receives the binding tag so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit. Nothing reads it, because executeBindings only
                // clears the flags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both ids 19 and 56 report success even though their setters store nothing.
        if (19 == variableId) {
            setPresenter((HomeFragment) variable);
        }
        else if (56 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds neither variable, so both setters are no-ops.
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
    }
    @Override
    public void setPresenter(@Nullable HomeFragment Presenter) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
