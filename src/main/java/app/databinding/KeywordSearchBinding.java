/*
 * Binds one search result to an icon and three text views. setItem() stores the item, raises bit
 * 0x2 and requests a rebind, and invalidateAll() sets bit 0x4. executeBindings() takes and clears
 * the flags under the lock, reads the place name, geographic name, place type icon and hotel count
 * text from the item, and writes them to the views. setVariable() routes variable id 12 to
 * setItem() and accepts id 58 without keeping the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;

import java.util.Optional;

import app.model.PlaceType;
import app.model.SearchResultData;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class KeywordSearchBinding extends KeywordSearchBindingBase {

    /**
     * Only the divider is found by id, at slot 5. Slots 1 to 4 carry layout tags, which the
     * constructor clears, and slot 0 is the root, making the 6 slots requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_divider, 5);
    }

    public long dirtyFlags = -1L;

    public KeywordSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped before delegating, because a this(...) call must come first and the
        // base constructor needs them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base binding.
    private KeywordSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2]);

        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means that a setItem() running during this pass
        // raises a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read after the lock is released, so an item stored just before this line is bound even
        // if its bit was the one just cleared.
        SearchResultData item = this.mItem;
        @DrawableRes int imageResource = 0;
        String titleText = null, subtitleText = null, detailText = null;
        // 0x2 comes from setItem and 0x4 from invalidateAll(). Either bit rebinds every view. With a null
        // item, the texts become null and the image resource becomes 0.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (null != item) {
                titleText = item.getPlaceName();
                subtitleText = item.getGeographicName();
                // A null place type yields resource 0.
                imageResource = Optional.ofNullable(item.getPlaceType()).map(PlaceType::getIcon).orElse(0);
                detailText = item.getHotelCountStr();
            }
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            AppCompatImageView imageView = this.imageView;
            // Fails fast on a null image view, before any view is written.
            Intrinsics.checkNotNullParameter(imageView, "view");
            imageView.setImageResource(imageResource);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
            TextViewBindingAdapter.setText(this.detailText, detailText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4 and replaces any pending 0x2. executeBindings() treats both bits alike.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int flags) {
        return false;
    }

    @Override
    public void setItem(SearchResultData item) {
        // The field is written before the flag is raised, so the next executeBindings() reads the new item.
        this.mItem = item;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 12 is the same variable id that setVariable() routes to setItem.
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * No field or dirty bit changes, so setting the view model schedules no rebind.
     */
    @Override
    public void setViewModel(KeywordSearchViewModel viewModel) {}

    /**
     * Unknown ids return false. A value of the wrong type makes the cast throw ClassCastException,
     * while null passes the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return switch (variableId) {
            case 12 -> {
                this.setItem((SearchResultData) variable);
                yield true;
            }
            case 58 -> {
                KeywordSearchViewModel viewModel = (KeywordSearchViewModel) variable;
                yield true;
            }
            default -> false;
        };
    }
}
