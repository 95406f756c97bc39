/*
 * Binds the filter screen. The option list follows the view model's items LiveData, and the reset
 * button's enabled state follows its resetEnabled LiveData. The toolbar and the two buttons send
 * clicks back through onItemSelected. Setters and LiveData callbacks each set a dirty bit and
 * request a rebind. executeBindings then re-registers the LiveData observers and updates only the
 * views whose bits are set. The bits are 0x1 for items changed, 0x2 for reset-enabled changed, 0x4
 * for a new view model, 0x8 for a new activity and 0x10 for a full rebind.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.filter.FilterActivity;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;

import java.util.List;

import app.ui.notifications.ItemClickListener;

public final class FilterActivityBindingImpl extends FilterActivityBinding implements ItemClickListener.ItemClickOwner {
    public final ItemClickListener applyClickListener;
    public final ItemClickListener resetClickListener;
    public final ItemClickListener toolbarClickListener;
    public long dirtyFlags;

    public FilterActivityBindingImpl(final DataBindingComponent component, final View view) {
        // Passing no id map means all 5 slots are found through binding tags: the root at 0, the
        // toolbar at 1, the list at 2 and the two buttons at 3 and 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private FilterActivityBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (MaterialButton)bindings[4], (MaterialButton)bindings[3], (RecyclerView)bindings[2], (MaterialToolbar)bindings[1]);
        this.dirtyFlags = -1L;
        super.resetButton.setTag((Object)null);
        super.applyButton.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        super.optionList.setTag((Object)null);
        super.toolbar.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Each listener carries an id that onItemSelected switches on: 1 for the toolbar
        // navigation, and 2 and 3 for the two buttons.
        this.resetClickListener = new ItemClickListener(this, 2);
        this.applyClickListener = new ItemClickListener(this, 3);
        this.toolbarClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FilterViewModel viewModel = super.viewModel;
        boolean isEnabled = false;
        List items;
        // 0x17 is the union of the items mask 0x15 and the enabled mask 0x16. When none of those
        // bits is set, both LiveData reads are skipped.
        if ((dirty & 0x17L) != 0L) {
            // 0x15 covers an items change, a new view model and a full rebind, because a new view
            // model brings a different items LiveData to observe.
            if ((dirty & 0x15L) != 0x0L) {
                LiveData itemsData = null;
                if (viewModel != null) {
                    itemsData = viewModel.getItemsLiveData();
                }
                // Registering in local slot 0 moves the observer to the current LiveData, so a
                // later value change comes back through onFieldChange with local id 0. A null view
                // model passes null here.
                this.updateLiveDataRegistration(0, itemsData);
                items = null;
                if (itemsData != null) {
                    items = (List)itemsData.getValue();
                }
            }
            else {
                items = null;
            }
            if ((dirty & 0x16L) != 0x0L) {
                LiveData enabledData = null;
                if (viewModel != null) {
                    enabledData = viewModel.getResetEnabled();
                }
                this.updateLiveDataRegistration(1, enabledData);
                // safeUnbox turns a null LiveData or a null value into false, so the reset button
                // stays disabled until the LiveData holds true.
                isEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean)enabledData.getValue() : null);
            }
        }
        else {
            items = null;
        }
        if ((dirty & 0x16L) != 0x0L) {
            super.resetButton.setEnabled(isEnabled);
        }
        // Listeners are attached only on a full rebind. A new view model or activity needs no
        // rewiring, because onItemSelected reads both at click time.
        if ((dirty & 0x10L) != 0x0L) {
            // Traced through onItemSelected, the reset button gets the listener with id 3, which
            // posts to the view model's reset subject. The apply button gets id 2, which emits on
            // the apply subject.
            super.resetButton.setOnClickListener(this.applyClickListener);
            super.applyButton.setOnClickListener(this.resetClickListener);
            super.toolbar.setNavigationOnClickListener(this.toolbarClickListener);
        }
        if ((dirty & 0x15L) != 0x0L) {
            ListBindingAdapter.setItems(super.optionList, items, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Local id 0 is the items LiveData and local id 1 is the reset-enabled LiveData, matching
        // the registration slots in executeBindings. Any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final LiveData enabledData = (LiveData)object;
            // A fieldId of 0 stands for a change of the whole value. Only that case sets the bit
            // and reports the change, which leads to a rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final LiveData itemsData = (LiveData)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (58 == variableId) {
            this.setViewModel((FilterViewModel)variable);
        }
        else if (1 == variableId) {
            this.setActivity((FilterActivity)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setActivity(final FilterActivity activity) {
        // The activity is read only when the id 1 click arrives, so bit 0x8 changes no view in
        // executeBindings.
        super.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }
    
    @Override
    public final void setViewModel(final FilterViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }
    
    @Override
    public final void onItemSelected(final int n) {
        // For example, a tap on the toolbar navigation (id 1) finishes the activity if one is set.
        // With a null view model or activity, the click does nothing.
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    final FilterViewModel viewModel = super.viewModel;
                    if (viewModel != null) {
                        EventPoster.postEvent(viewModel.getResetSubject());
                    }
                }
            }
            else {
                final FilterViewModel viewModel = super.viewModel;
                if (viewModel != null) {
                    viewModel.getApplySubject().onNext(new Object());
                }
            }
        }
        else {
            final Activity activity = super.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
