/*
 * Binds a web view screen: it loads the view model's webUrl into the web view and wires the
 * toolbar's back button to post a back-click event. Dirty bit 1 means the observed webUrl LiveData
 * changed, bit 2 means a new view model was set, and bit 4 means a full refresh. executeBindings
 * reloads the URL on any of the three. It sets the toolbar's back icon and click listener only on
 * a full refresh, which invalidateAll issues from the constructor. Clicks return through
 * onItemSelected, which reads the view model at click time.
 */
package app.databinding;

import app.binding.StringBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;
import com.valrevo.staypia.ui.main.bucket_list.view.BucketListWebView;
import com.valrevo.staypia.ui.view.FragmentToolbar;

import app.main.bucketlist.PlaceSelection;
import app.ui.notifications.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;

public final class BucketListWebBinding extends BucketListBindingBase implements ItemClickListener.ItemClickOwner {

    /**
     * Listener with source id 1 that forwards toolbar back clicks to onItemSelected.
     */
    public final ItemClickListener backClickListener;

    public long dirtyFlags;
    public final FragmentToolbar toolbar;

    public BucketListWebBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the web view and 2 the toolbar.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null));
    }

    private BucketListWebBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (BucketListWebView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        FragmentToolbar fragmentToolbar = (FragmentToolbar) bindings[2];
        this.toolbar = fragmentToolbar;
        fragmentToolbar.setTag(null);
        this.webView.setTag(null);
        // Stores the binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first binding pass has a listener to attach.
        this.backClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String url;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BucketListViewModel bucketListViewModel = this.viewModel;
        // 7 covers bits 1, 2 and 4. For example, a LiveData update alone gives flags 1, which
        // still re-reads and reloads the URL but skips the toolbar block.
        long urlFlags = 7 & flags;
        if (urlFlags != 0) {
            LiveData liveData = bucketListViewModel != null ? bucketListViewModel.webUrl : null;
            // Registers the LiveData in observer slot 0, replacing any earlier registration there,
            // so value changes come back through onFieldChange with local field 0. The library
            // only observes LiveData once a lifecycle owner is set on the binding. With a null
            // view model the slot is cleared and the URL passed on is null.
            updateLiveDataRegistration(0, liveData);
            url = liveData != null ? (String) liveData.getValue() : null;
        } else {
            url = null;
        }
        // Only the refresh bit sets up the toolbar, so this happens once per invalidateAll rather
        // than on every URL change.
        if ((flags & 4) != 0) {
            FragmentToolbar fragmentToolbar = this.toolbar;
            Drawable drawable = AppCompatResources.getDrawable(fragmentToolbar.getContext(), R.drawable.common_arr_circle_back);
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            fragmentToolbar.setBackImageDrawable(drawable);
            FragmentToolbar backToolbar = this.toolbar;
            ItemClickListener listener = this.backClickListener;
            Intrinsics.checkNotNullParameter(backToolbar, "view");
            if (listener != null) {
                backToolbar.setOnBackClickListener(listener);
            }
        }
        if (urlFlags != 0) {
            StringBindingUtil.loadUrl(this.webView, url);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the webUrl LiveData, is observed. A fieldId of 0 marks the URL dirty
        // and returns true, so the library schedules a rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 58 is the only one accepted, and its value must be a BucketListViewModel or
        // the cast throws ClassCastException.
        if (58 != variableId) {
            return false;
        }
        setViewModel((BucketListViewModel) value);
        return true;
    }

    @Override // app.databinding.BucketListBindingBase
    public final void setViewModel(BucketListViewModel bucketListViewModel) {
        this.viewModel = bucketListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override // app.ui.notifications.ItemClickListener.ItemClickOwner
    public final void onItemSelected(int sourceId) {
        BucketListViewModel bucketListViewModel = this.viewModel;
        if (bucketListViewModel != null) {
            bucketListViewModel.postEvent(PlaceSelection.BackClick.INSTANCE);
        }
    }
}
