/*
 * Binds a label row with a title, a subtitle and a check icon that appears when the row is
 * selected. Each setter stores its value and sets one dirty bit: 1 for selected, 2 for subtitle
 * and 4 for title. invalidateAll sets bit 8. executeBindings then updates only the views whose own
 * bit, or bit 8, is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;


public final class CheckableLabelBinding extends TitleSubtitleBindingBase {
    /**
     * Pending-change bits, swapped out under this object's lock at the start of each binding pass.
     */
    public long dirtyFlags;
    public CheckableLabelBinding(DataBindingComponent dataBindingComponent, View root) {
        // Four slots: 0 root, 1 title, 2 subtitle, 3 icon.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private CheckableLabelBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.selected;
        String subtitle = this.subtitle;
        String title = this.title;
        Drawable drawable = null;
        // 9 means selected or refresh. safeUnbox turns a null Boolean into false, so a null
        // selection clears the icon just as false does.
        if ((9 & flags) != 0) {
            boolean checked = ViewDataBinding.safeUnbox(bool);
            if ((flags & 9) != 0) {
                flags = checked ? flags | 32 : flags | 16;
            }
            if (checked) {
                // Only true loads the check drawable. Otherwise the drawable stays null, and
                // setImageDrawable(null) removes any earlier icon.
                drawable = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.check);
            }
        }
        if ((9 & flags) != 0) {
            this.icon.setImageDrawable(drawable);
        }
        // 12 means title or refresh. For example, setTitle alone gives flags 4, so only the title
        // text is set and the icon and subtitle are left as they are.
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 10 means subtitle or refresh.
        if ((flags & 10) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reports changes here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Ids 26, 11 and 10 map to selected, subtitle and title. A value of the wrong type throws
        // ClassCastException.
        if (26 == variableId) {
            setSelected((Boolean) value);
            return true;
        } else if (11 == variableId) {
            setSubtitle((String) value);
            return true;
        } else if (10 != variableId) {
            return false;
        } else {
            setTitle((String) value);
            return true;
        }
    }

    @Override // app.databinding.TitleSubtitleBindingBase
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // app.databinding.TitleSubtitleBindingBase
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override // app.databinding.TitleSubtitleBindingBase
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
