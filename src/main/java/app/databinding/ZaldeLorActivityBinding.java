/*
 * Binds the garsator result screen's layout to its views and two variables. The public constructor
 * turns the inflated tree into an array whose slots come from sViewsWithIds, and the private one
 * casts those slots into the base class's view fields. mDirtyFlags is the shared state: the
 * setters and invalidateAll set bits under the lock and ask for a rebind, hasPendingBindings reads
 * the bits, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

/**
 * Binding of activity_garsator_result. The layout binds no expressions: every view is found by id,
 * and the two variables are only stored for the activity to read back.
 */
public final class ZaldeLorActivityBinding extends ZaldeLorBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the casts
     * in the private constructor; for example, R.id.loading_view goes to slot 8, which is cast to
     * LoadingView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.back_image_view, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.first_recycler_view, 5);
        sViewsWithIds.put(R.id.second_recycler_view, 6);
        sViewsWithIds.put(R.id.third_recycler_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ZaldeLorActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * The base takes its views in a different order from the slots, so slot 8 goes first and slot
     * 1 comes seventh. Each cast has to follow the slot, not the argument position.
     */
    private ZaldeLorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LoadingView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageButton) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (MaterialToolbar) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so a later lookup on the root view finds this instance.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR: any variable bits already pending fold into the single
        // full rebind.
        synchronized(this) {
            // 0x4 is the full-rebind bit; 0x1 and 0x2 mark the two variables.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the 0x4 from construction, until
            // executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false, so the caller knows the variable isn't part of
        // this layout. A value of the wrong type fails on the cast.
        if (58 == variableId) {
            setViewModel((ZaldeLorViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((ZaldeLorActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZaldeLorViewModel ViewModel) {
        // Only the flag update is guarded by the lock; the field write happens before it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable ZaldeLorActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as the setters means a setter racing with this pass either
        // gets cleared here or sets its bit again afterwards.
        synchronized(this) {
            // Nothing in the layout reads the variables, so clearing the flags is all there is.
            mDirtyFlags = 0;
        }
    }
}
