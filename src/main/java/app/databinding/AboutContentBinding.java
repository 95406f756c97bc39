/*
 * Binds a layout whose root is a ConstraintLayout holding one ViewPager2, which is found by its id
 * and handed to ViewPagerBinding as pager. The binding declares no variables and watches no
 * fields, so its dirty-flag cycle (invalidateAll sets a bit, executeBindings clears it) only keeps
 * hasPendingBindings accurate and updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevo.staypia.R;

public final class AboutContentBinding extends ViewPagerBinding {

    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag;
     * vp_about_content lands in slot 1, which the constructor casts to ViewPager2.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    public AboutContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AboutContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_about_content, 1);
    }
}
