/*
 * Binding of a tutorial partial layout whose three views with ids (a vertical guideline and two
 * images) carry no binding expressions or variables. The constructor maps the root and those views
 * into four slots, clears the root's tag, stores itself on the root and asks for a first rebind;
 * each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class PartialBucketlistTutorialScrollLeftBinding extends EmptyViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.guide_vertical_center, 1);
        sViewsWithIds.put(R.id.iv_tutorial_description, 2);
        sViewsWithIds.put(R.id.iv_tutorial_drag, 3);
    }

    public PartialBucketlistTutorialScrollLeftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, PartialBucketlistTutorialScrollLeftBinding.sViewsWithIds));
    }

    private PartialBucketlistTutorialScrollLeftBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        // Every bit reads dirty until the first pass; invalidateAll then sets only bit 1.
        this.mDirtyFlags = -1L;
        // Views with ids but no bindings; only their types are checked
        final Guideline guideline = (Guideline) objects[1];
        final AppCompatImageView ivTutorialDescription = (AppCompatImageView) objects[2];
        final AppCompatImageView ivTutorialDrag = (AppCompatImageView) objects[3];
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variableValue) {
        // There are no variables to store, so every id is reported as set.
        return true;
    }
}
