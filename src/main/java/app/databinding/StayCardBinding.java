/*
 * Binds an area card. The item's select flag picks one of two color schemes and stroke widths. The
 * text shows the area's Korean or native name depending on the app locale. setItem sets bit 1 and
 * invalidateAll sets bit 2; executeBindings reapplies every view property when either is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.grid.GridHelper;
import app.model.Area;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.StaypiaApp;

public final class StayCardBinding extends ItemBinding {

    /**
     * Bits: 1 item, 2 full invalidation.
     */
    public long dirtyFlags;
    public final MaterialCardView mboundView0;
    public final AppCompatTextView txt;

    public StayCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        // No id map is needed; the two slots are the root card (0) and the text (1).
        Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        MaterialCardView materialCardView = (MaterialCardView) os[0];
        this.mboundView0 = materialCardView;
        materialCardView.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) os[1];
        this.txt = appCompatTextView;
        appCompatTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean z;
        String str;
        long dirtyFlags2;
        long dirtyFlags3;
        int j;
        int j2;
        int strokeColor;
        float dimension;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str2 = null;
        float f = 0.0f;
        Area area = this.mItem;
        int i = 0;
        // Either bit triggers a full restyle. A null item leaves z false, so the card gets the
        // unselected style with null text.
        if ((dirtyFlags & 3) != 0) {
            if (area != null) {
                z = area.getSelect();
                // The locale is checked at bind time, so the name switches only on a later rebind.
                if (StaypiaApp.Companion.isKoreanLocale()) {
                    str2 = area.getKorean();
                } else {
                    str2 = area.getNative();
                }
            } else {
                z = false;
            }
            if (z) {
                i = 1;
            }
            if ((dirtyFlags & 3) != 0) {
                if (i != 0) {
                    dirtyFlags2 = dirtyFlags | 8 | 32 | 128;
                    dirtyFlags3 = 512;
                } else {
                    dirtyFlags2 = dirtyFlags | 4 | 16 | 64;
                    dirtyFlags3 = 256;
                }
                dirtyFlags = dirtyFlags2 | dirtyFlags3;
            }
            // Selected gives white text, a primary background, a transparent stroke and dp_0
            // width. Unselected gives black text, a white background, a primary stroke and dp_1
            // width.
            j = i != 0 ? ViewDataBinding.getColorFromResource(this.txt, R.color.color_FFFFFF) : ViewDataBinding.getColorFromResource(this.txt, R.color.color_000000);
            j2 = i != 0 ? ViewDataBinding.getColorFromResource(this.mboundView0, R.color.color_primary) : ViewDataBinding.getColorFromResource(this.mboundView0, R.color.color_FFFFFF);
            str = str2;
            strokeColor = i != 0 ? ViewDataBinding.getColorFromResource(this.mboundView0, android.R.color.transparent) : ViewDataBinding.getColorFromResource(this.mboundView0, R.color.color_primary);
            if (i != 0) {
                dimension = this.mboundView0.getResources().getDimension(R.dimen.dp_0);
            } else {
                dimension = this.mboundView0.getResources().getDimension(R.dimen.dp_1);
            }
            f = dimension;
        } else {
            str = null;
            j = 0;
            j2 = 0;
            strokeColor = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            this.mboundView0.setCardBackgroundColor(j2);
            this.mboundView0.setStrokeColor(strokeColor);
            // The stroke width is a float pixel value from getDimension, applied through
            // GridHelper.
            GridHelper.setCardStrokeWidth(this.mboundView0, f);
            TextViewBindingAdapter.setText(this.txt, str);
            this.txt.setTextColor(j);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next rebind style the card even before any item is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i9, Object obj, int i10) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    public final void setItem(Area area) {
        this.mItem = area;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 12 is the id that setVariable maps to the item.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i9, Object obj) {
        if (12 != i9) {
            return false;
        }
        setItem((Area) obj);
        return true;
    }
}
