/*
 * Binds the home screen's recent-searches section. A RecyclerView is fed from the view model's
 * recent-searches LiveData, and a title text asks for confirmation, when clicked, before search
 * history is cleared. The view model and HomeFragment setters set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs changed. The LiveData is watched through local field 0, and onFieldChange sets bit 1 when
 * it emits.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.notifications.ItemClickListener;
import app.home.tutorial.ClearSearchesDialogListener;
import app.home.tutorial.DismissDialogListener;
import app.home.tutorial.HomeFragment;
import app.util.ClickHelper;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRecentSearchesBinding extends HomeBinding4 implements ItemClickListener.ItemClickOwner {

    /**
     * The title's id maps to index 3 of the array from mapBindings; the other indexes come from
     * binding tags in the layout.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tv_recent_searches_title, 3);
    }

    public final ItemClickListener clickHandler;

    /**
     * Bits: 1 means the recent-searches LiveData emitted, 2 the item was set, 4 the view model was
     * set and 8 a full invalidate.
     */
    public long dirtyFlags;

    public HomeRecentSearchesBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings walks the layout once and collects four views into one array, which the
        // private constructor then splits up.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, null, viewIdIndexes
                )
        );
    }

    // The views are mapped once and handed over here.
    private HomeRecentSearchesBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        AppCompatTextView recentSearchesTitle =
                (AppCompatTextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags are cleared after mapping so they do not stay on the views as ordinary
        // tags.
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // find it from the view.
        root.setTag(R.id.dataBinding, this);
        // The listener gets this binding as its ItemClickOwner, and onItemSelected is the only
        // callback of that owner shown here.
        this.clickHandler = new ItemClickListener(this, 1);
        dirtyFlags = -1L;
        // invalidateAll replaces the -1 with 8 alone, and 8 is in both masks, so the first pass
        // sets the list and attaches the listener.
        invalidateAll();
    }

    @Override
    public final void setViewModel(HomeViewModel argViewModel) {
        // The model is stored before bit 4 is set so that the rebind reads the new model; 56 is
        // the id that setVariable routes here.
        this.viewModel = argViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        HomeViewModel vm = viewModel;

        // recommendedCities
        List<?> items = null;
        // Mask 0xd covers bits 1, 4 and 8, meaning an emission, a new model or a full invalidate.
        // Setting only the item gives flags 2, and 2 & 0xd = 0, so the list is not touched.
        boolean hasVmWork = (flags & 0xdL) != 0;

        if (hasVmWork) {
            if ((flags & 0xdL) != 0) {
                LiveData<? extends List<?>> liveData = null;
                if (vm != null) {
                    liveData = vm.getRecentSearches();
                }
                // Registering again on every pass moves slot 0 to the current model's LiveData,
                // and null unregisters it.
                updateLiveDataRegistration(0, liveData);

                if (liveData != null) {
                    // A null model, a null LiveData or a LiveData with no value yet leaves items
                    // null, and that null is still passed to the adapter.
                    items = liveData.getValue();
                }
            }
        }

        if ((flags & 0xdL) != 0) {
            ListBindingAdapter.setItems(recyclerView, items, 0);
        }

        if ((flags & 0x8L) != 0) {
            // clickHandler never changes, so it is attached only on a full invalidate.
            ClickHelper.setClickListener(titleText, 0L, clickHandler);
        }
    }

    @Override
    public final void onItemSelected(int position) {
        // The fragment is read at click time, so the most recently set item is used; with no item
        // set, the click does nothing.
        HomeFragment fragment = this.item;

        if (fragment != null) {

            // requireContext throws if the fragment is not attached to a context.
            Context context = fragment.requireContext();
            String message = fragment.getString(
                    R.string.home_are_you_sure_you_want_to_delete_all_search_history
            );
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            // Shows an alert with no title and the delete-all-history message.
            // ClearSearchesDialogListener wraps the fragment, and DismissDialogListener.INSTANCE
            // is passed as the last listener.
            ClickHelper.showAlertDialog(
                    context,
                    null,
                    message,
                    new ClearSearchesDialogListener(fragment),
                    null,
                    DismissDialogListener.INSTANCE);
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
            // The flags are assigned rather than ORed because bit 8 alone reaches every branch of
            // executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0: {
                LiveData<?> liveData = (LiveData<?>) object;
                // Slot 0 is the recent-searches LiveData. Only fieldId 0, a whole-value change,
                // sets bit 1; returning true tells the base the binding must be rebound.
                if (fieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 19 is the item id and 56 the view model id, matching notifyPropertyChanged in the
        // setters; any other id returns false.
        if (19 == variableId) {
            setItem((HomeFragment) variable);
            return true;
        } else if (56 == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(HomeFragment argItem) {
        this.item = argItem;
        synchronized (this) {
            // Bit 2 matches no branch in executeBindings, because the item is read only when the
            // title is clicked.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
