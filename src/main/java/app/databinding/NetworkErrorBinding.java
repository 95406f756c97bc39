/*
 * Binding for a network-error screen that delegates its content to an included empty-state
 * binding. A full rebind gives the child its title and subtitle strings and a click listener. That
 * listener routes back to onItemSelected, which uses the activity set through setActivity to
 * restart the app. Invalidation, pending checks, lifecycle owner and execution are all forwarded
 * to the child, so it stays in step with this binding.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.error.NetworkErrorActivity;

import app.ui.notifications.ItemClickListener;

public final class NetworkErrorBinding extends NetworkErrorActivityBinding implements ItemClickListener.ItemClickOwner {

    /**
     * Describes one included layout, view_common_empty, placed inside the root at index 0 and
     * bound into slot 1. The array size 2 matches the binding's slot count.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"view_common_empty"}, new int[] {1}, new int[] {R.layout.view_common_empty});
    }
    /**
     * Dereferenced without checks in invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings.
     */
    @Nullable
    public final MasBindingBase emptyView;
    /**
     * Wraps this binding with source id 1, so clicks on the child arrive at onItemSelected with
     * that id.
     */
    @Nullable
    public final ItemClickListener mCallback0;

    public NetworkErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private NetworkErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
            // The included binding sits in slot 1. Registering it as contained ties its rebind
            // scheduling to this parent.
            this.emptyView = (MasBindingBase) bindings[1];
        setContainedBinding(this.emptyView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass hands the child a non-null handler.
        mCallback0 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    // Retry: relaunches the app's launch activity in a fresh task and ends the process.
    @Override
    public void onItemSelected(int sourceId) {
        // The activity is read at click time, so one set after the listener was handed out is
        // still used. With no activity, a click does nothing.
        Context activity = this.mActivity;
        if (activity != null) {
            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            // A package with no launch intent also makes the click a no-op.
            if (launchIntentForPackage != null) {
                activity.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
                System.exit(0);
                // Reached only if System.exit returns, which it does not do normally.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit, the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Forwarded so the child rebinds all of its own expressions too.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for this binding.
        if (emptyView.hasPendingBindings()) {
            return true;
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
        // Only id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setActivity((NetworkErrorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable NetworkErrorActivity Activity) {
        // Sets bit 0, which executeBindings never tests. The click handler reads the field
        // directly, so no view needs updating.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strings come from the root's resources and are set only on a full rebind, not when the
        // activity alone changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyView.setTitle(getRoot().getResources().getString(R.string.network_error_try_again));
            this.emptyView.setSubtitle(getRoot().getResources().getString(R.string.network_error_please_check_your_network_connection));
            this.emptyView.setOnClickHandler(mCallback0);
        }
        // The child runs its own pending bindings on every pass, even when this binding had
        // nothing to do.
        executeBindingsOn(this.emptyView);
    }
    // bit 0: activity, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
