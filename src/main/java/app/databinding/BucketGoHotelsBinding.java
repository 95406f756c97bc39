/*
 * Binds one bucket-list card from an IxdeVoResult. The result's own image URL fills the start
 * icon, and the first entry of its data list supplies the end icon, the title, the subtitle and
 * the city-name value text. setInfo and setVariable store the result, raise a dirty bit and
 * request a rebind. executeBindings later reads and clears the bits under the lock and pushes
 * values into the views inherited from HeaderInfoBinding. Bit 0x1 marks a new info value and bit
 * 0x2 marks a full rebind set by invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.IxdeVoResultData;
import app.model.IxdeVoResult;
import app.ui.loading.ImageLoaderKt;

import com.valrevo.staypia.R;

import java.util.List;

public final class BucketGoHotelsBinding extends HeaderInfoBinding  {
    /**
     * Maps the id of a view that has no binding tag to its slot in the bindings array. Here the
     * linear layout lands at index 6 and is handed to the base class.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public BucketGoHotelsBinding(final DataBindingComponent component, final View view) {
        // mapBindings walks the layout for 7 slots: slot 0 is the root, and the others are filled
        // from binding tags or from viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, BucketGoHotelsBinding.viewsWithIds));
    }

    private BucketGoHotelsBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[2], (LinearLayout)bindings[6], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5]);
        // -1 marks every bit dirty until invalidateAll, called at the end of this constructor,
        // narrows it to the full-rebind bit.
        this.dirtyFlags = -1L;
        super.iconStart.setTag((Object)null);
        super.iconEnd.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        super.subtitleText.setTag((Object)null);
        super.titleText.setTag((Object)null);
        super.valueText.setTag((Object)null);
        // Storing this binding under the dataBinding tag on the root lets the data binding library
        // find it again from the view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirty;
        // The flags are read and cleared together under the lock. A setter that runs during a
        // rebind then sets its bit afterwards and gets a later pass of its own instead of being
        // lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IxdeVoResult info = super.info;
        // Either a new info value (0x1) or a full rebind (0x2) recomputes all five values. With
        // neither bit set, no view is touched.
        final long n2 = dirty & 0x3L;
        String imageUrl = null;
        String title = null;
        String subtitle = null;
        String iconUrl = null;
        String value = null;
        if (n2 != 0L) {
            List<IxdeVoResultData> items = null;
            // A null info leaves imageUrl and items null. The views are then cleared rather than
            // skipped: both images are given a null URL and the three texts are set to null.
            if (info != null) {
                imageUrl = info.getImageUrl();
                items = info.getData();
            }
            IxdeVoResultData item;
            if (items != null && !items.isEmpty()) {
                // Only the first item is shown. An empty items list leaves the item null, as a
                // null list does.
                item = items.get(0);
            }
            else {
                item = null;
            }
            if (item != null) {
                title = item.getTitle();
                subtitle = item.getSubTitle();
                iconUrl = item.getIconUrl();
                value = item.getStaypiaCityName();
            }
        }
        if (n2 != 0L) {
            final AppCompatImageView iconStart = super.iconStart;
            // Only the start image gets the bucket list background drawable as its placeholder.
            // The end icon is loaded with no drawable.
            ImageLoaderKt.loadWithScaleType(iconStart, imageUrl, AppCompatResources.getDrawable(iconStart.getContext(), R.drawable.bg_bucket_list_background), true);
            ImageLoaderKt.loadWithScaleType(super.iconEnd, iconUrl, null, null);
            TextViewBindingAdapter.setText(super.titleText, title);
            TextViewBindingAdapter.setText(super.subtitleText, subtitle);
            TextViewBindingAdapter.setText(super.valueText, value);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setInfo(final IxdeVoResult ixdeVoResult) {
        super.info = ixdeVoResult;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 15 is the variable id for info, the same id that setVariable matches.
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (15 == variableId) {
            this.setInfo((IxdeVoResult)variable);
            return true;
        }
        return false;
    }
    
    static {
        viewsWithIds.put(R.id.ll_bucket_list_bucket_go_hotels, 6);
    }
}
