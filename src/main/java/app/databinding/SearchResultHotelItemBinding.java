/*
 * Binds a search-result hotel name view to a SearchResultViewModel held in mViewModel and a Hotel
 * held in mHandler. The only view work is attaching clickHandler to the name on a full invalidate.
 * A click reaches onItemSelected, which toggles the hotel's wish state through the view model and
 * then emits the hotel on the view model's hotel-selection subject. The setters only store the
 * values and set dirty bits, because both values are read at click time.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.notifications.ItemClickListener;
import app.model.Hotel;
import app.search_result.ViewAllPriceTracker;
import kotlin.Pair;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultHotelItemBinding extends SearchResultBinding3 implements ItemClickListener.ItemClickOwner {

    public final AppCompatTextView hotelName;

    public final ItemClickListener clickHandler;

    /**
     * Bits: 1 means the view model was set, 2 the hotel was set and 4 a full invalidate; only bit
     * 4 leads to view work.
     */
    public long dirtyFlags;

    public SearchResultHotelItemBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        super(
                bindingComponent,
                root
        );
        // With one slot and no id map, index 0 is the root itself, and the root is the name text
        // view.
        Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                1,
                null,
                null
        );

        this.hotelName = (AppCompatTextView) bindings[0];
        this.hotelName.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ItemClickListener(this, 1);
        dirtyFlags = -1L;
        // invalidateAll replaces the -1 with 4, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void setViewModel(SearchResultViewModel argViewModel) {
        this.mViewModel = argViewModel;
        synchronized (this) {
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

        if ((flags & 4L) != 0) {
            this.hotelName.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final void onItemSelected(int position) {
        // Both values are read at click time. With no model, nothing happens; with a model but no
        // hotel, checkNotNullParameter throws before either call.
        SearchResultViewModel vm = this.mViewModel;
        Hotel hotel = this.mHandler;

        if (vm != null) {
            Intrinsics.checkNotNullParameter(hotel, "hotel");
            // The wish toggle runs before the selection is published, and it gets a
            // ViewAllPriceTracker built from the same model and hotel.
            vm.toggleWish(hotel, new ViewAllPriceTracker(vm, hotel));
            // The second element of the pair is null here.
            vm.getHotelSelectionSubject().onNext(new Pair<>(hotel, null));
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
        // No observed fields
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 58 is the view model id and 21 the hotel id, matching notifyPropertyChanged in the
        // setters; other ids return false.
        if (58 == variableId) {
            setViewModel((SearchResultViewModel) variable);
            return true;
        } else if (21 == variableId) {
            setHandler((Hotel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setHandler(Hotel argHandler) {
        this.mHandler = argHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
}
