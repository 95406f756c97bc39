/*
 * Binds one rate row of a search-result item. A count, a flag and a header rate decide which views
 * show, while the view model and hotel item are read only when part of the row is clicked. Setters
 * store the variable, set a dirty bit and request a rebind. executeBindings takes the bits,
 * updates mboundView1 and the two clickable layouts, and derives bit 0x40 or 0x80 from the flag.
 * Clicks on mboundView2 and mboundView3 reach onItemSelected as ids 1 and 2. Each click toggles
 * the wish with a tracker chosen by the header type and publishes the selection.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import app.model.Hotel;
import app.model.Rate;
import app.search_result.HotelPriceByGuestTracker;
import app.search_result.PartnerLinkTracker;
import app.search_result.MemberPriceTracker;
import app.search_result.NotStaypiaPriceTracker;
import app.ui.notifications.ItemClickListener;
import kotlin.Pair;

public final class RateItemBindingImpl extends SearchResultItemBinding2 implements ItemClickListener.ItemClickOwner {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        // Slots 4–7 are for id-only views; the first four slots come from binding tags.
        VIEW_INDICES.put(R.id.iv_logo, 4);
        VIEW_INDICES.put(R.id.tv_price, 5);
        VIEW_INDICES.put(R.id.iv_sign_in_logo, 6);
        VIEW_INDICES.put(R.id.tv_sign_in_price, 7);
    }

    /**
     * Bits: 0x1 count, 0x2 header item, 0x4 view model, 0x8 flag, 0x10 item, 0x20 full
     * invalidation; 0x40 and 0x80 are added in executeBindings for flag on and flag off.
     */
    public long mDirtyFlags = -1L;
    // views
    public final View mboundView1;
    public final LinearLayoutCompat mboundView2;
    public final LinearLayoutCompat mboundView3;
    /**
     * Ids 1 and 2 come back to onItemSelected.
     */
    public final ItemClickListener mCallback1;
    public final ItemClickListener mCallback2;

    private RateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }
    public RateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: tagged views at 0–3 and id-only views at 4–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDICES));
    }
    @Override
    public final void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            // Bit 0x8 is in mask 0x2a, so a new flag recomputes the visibility of mboundView2 and
            // mboundView3.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setCount(Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            // Bit 0x1 is in mask 0x21, which controls mboundView1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setHeaderItem(Rate HeaderItem) {
        this.mHeaderItem = HeaderItem;
        synchronized (this) {
            // Bit 0x2 is in mask 0x2a, because the header's isStaypia feeds the layout visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings tests 0x4; the view model is read only by onItemSelected
            // at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setItem(Hotel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x10 is likewise not tested by executeBindings; the item is read only on click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged; unknown ids return
        // false.
        boolean variableSet = true;
        if (39 == variableId) {
            setCount((Integer) variable);
        } else if (41 == variableId) {
            setHeaderItem((Rate) variable);
        } else if (58 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        } else if (29 == variableId) {
            setFlag((Boolean) variable);
        } else if (21 == variableId) {
            setItem((Hotel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so all views and both click listeners are set on the next
            // pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = mCount;
        Rate headerItem = mHeaderItem;
        Boolean flag = mFlag;
        boolean headerItemIsStaypiaAndNotFlag = false;
        // read androidx.databinding.ViewDataBinding.safeUnbox(count) == 0
        boolean safeUnboxCount0 = (dirtyFlags & 0x21L) != 0L && safeUnbox(count) == 0;
        long flagDirtyFlags = dirtyFlags & 0x2aL;
        boolean notSafeUnboxFlag;
        if (flagDirtyFlags != 0L) {
            // A null flag unboxes to false, so it counts as off and marks 0x80.
            notSafeUnboxFlag = !safeUnbox(flag);
            if (flagDirtyFlags != 0L) {
                if (notSafeUnboxFlag) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            notSafeUnboxFlag = false;
        }
        // read headerItem.isStaypia
        boolean headerItemIsStaypia = ((dirtyFlags & 0x80L) != 0L && headerItem != null) ? headerItem.isStaypia() : false;
        long layoutDirtyFlags = dirtyFlags & 0x2aL;
        // Example: flag off and a header whose isStaypia is true give true, which hides
        // mboundView2 and shows mboundView3. Flag on, or a non-staypia header, gives the reverse.
        if (layoutDirtyFlags != 0L && notSafeUnboxFlag) {
            headerItemIsStaypiaAndNotFlag = headerItemIsStaypia;
        }

        if ((dirtyFlags & 0x21L) != 0L) {
            VisibilityBindingAdapter.setGone(this.mboundView1, safeUnboxCount0);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The callbacks are fixed, so they are attached only on a full invalidation.
            this.mboundView2.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback2);
        }
        if (layoutDirtyFlags != 0L) {
            VisibilityBindingAdapter.setGone(this.mboundView2, headerItemIsStaypiaAndNotFlag);
            VisibilityBindingAdapter.setVisible(this.mboundView3, headerItemIsStaypiaAndNotFlag);
        }
    }
    // callback impls: id 1 belongs to mboundView2, id 2 to mboundView3
    @Override
    public final void onItemSelected(int i) {
        switch(i) {
            case 1: {
                SearchResultViewModel viewModel = mViewModel;
                Hotel item = mItem;
                Rate headerItem = mHeaderItem;

                // Both cases read the variables at click time, so they reflect the latest setters;
                // nothing happens without a view model.
                if (viewModel != null) {
                    if (headerItem.isStaypia()) {
                        // The header type picks the tracker: HotelPriceByGuestTracker for a
                        // staypia rate, PartnerLinkTracker otherwise; the selection is emitted
                        // either way.
                        viewModel.toggleWish(item, new HotelPriceByGuestTracker(viewModel, item));
                    } else {
                        viewModel.toggleWish(item, new PartnerLinkTracker(viewModel, item, headerItem));
                    }
                    viewModel.emitSelection(item, headerItem);
                }
                break;
            }
            case 2: {
                SearchResultViewModel viewModel1 = mViewModel;
                Hotel item1 = mItem;
                Rate headerItem1 = mHeaderItem;

                if (viewModel1 != null) {
                    if (headerItem1.isStaypia()) {
                        viewModel1.toggleWish(item1, new MemberPriceTracker(viewModel1, item1));
                        // For a staypia rate the selection pair is written straight to the
                        // selection LiveData, whose setValue needs the main thread that click
                        // callbacks run on. For any other rate, the NotStaypiaPriceTracker path
                        // emits the selection instead.
                        viewModel1.getSelectionState().setValue(new Pair<>(item1, headerItem1));
                    } else {
                        viewModel1.toggleWish(item1, new NotStaypiaPriceTracker(viewModel1, item1, headerItem1));
                        viewModel1.emitSelection(item1, headerItem1);
                    }
                }
                break;
            }
        }
    }
}
