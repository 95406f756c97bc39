package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.BelvoVexFragment;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

/**
 * Binding of fragment_recommended_search: the robot image, the continent and city list, and the
 * two variables viewModel and adapterHolder. The layout binds no expressions, so the variables are
 * only stored for the fragment to read back.
 */
public final class FragmentBelvoVexBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.robot_image, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    @NonNull
    public final AppCompatImageView robotImage;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected BelvoVexViewModel mViewModel;
    @Nullable
    protected BelvoVexFragment mAdapterHolder;

    public long mDirtyFlags = -1L;

    public FragmentBelvoVexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentBelvoVexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.robotImage = (AppCompatImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; 0x1 and 0x2 mark the two variables.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((BelvoVexViewModel) variable);
        }
        else if (19 == variableId) {
            setAdapterHolder((BelvoVexFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BelvoVexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public BelvoVexViewModel getViewModel() {
        return mViewModel;
    }

    public void setAdapterHolder(@Nullable BelvoVexFragment AdapterHolder) {
        this.mAdapterHolder = AdapterHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public BelvoVexFragment getAdapterHolder() {
        return mAdapterHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the variables, so clearing the flags is all there is.
            mDirtyFlags = 0;
        }
    }
}
