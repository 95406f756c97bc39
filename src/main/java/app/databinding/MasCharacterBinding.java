/*
 * Binds a title string to a button, a subtitle string to a text view, and a click handler to that
 * same button. Each setter stores its value, sets its own bit in mDirtyFlags, announces its
 * variable id and requests a rebind. executeBindings then applies only the values whose bit, or
 * the full-invalidation bit, is set. There are no observed fields, so rebinding happens only
 * through these setters or invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;
import app.util.ClickHelper;

public final class MasCharacterBinding extends MasBindingBase {
    /**
     * The four image ids take slots 3 to 6 of the seven-slot array filled by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 is the click handler, 0x2 the subtitle, 0x4 the title and 0x8 full invalidation.
     * The initial -1 reads as pending until the first executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exclamation_mark, 3);
        sViewsWithIds.put(R.id.iv_mas_body, 4);
        sViewsWithIds.put(R.id.iv_mas_left_hand, 5);
        sViewsWithIds.put(R.id.iv_mas_right_hand, 6);
    }

    public MasCharacterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, MasCharacterBinding.sViewsWithIds));
    }

    private MasCharacterBinding(DataBindingComponent bindingComponent, View root, final Object[] objects) {
        // Slot 2 is the title button and slot 1 the subtitle text, both passed to the base. Slot 0
        // is the root, and slots 3 to 6 are the id-only images.
        super(bindingComponent, root, (MaterialButton) objects[2], (AppCompatTextView) objects[1]);
        this.mDirtyFlags = -1L;
        // Views with ids but no bindings; only their types are checked
        final AppCompatImageView ivExclamationMark = (AppCompatImageView) objects[3];
        final AppCompatImageView ivMasBody = (AppCompatImageView) objects[4];
        final AppCompatImageView ivMasLeftHand = (AppCompatImageView) objects[5];
        final AppCompatImageView ivMasRightHand = (AppCompatImageView) objects[6];
        this.titleButton.setTag((Object) null);
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 0x8, which is in every mask, so the first pass applies all three
        // values.
        this.invalidateAll();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void setOnClickHandler(View.OnClickListener onClickHandler) {
        this.onClickHandler = onClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during the pass
            // marks a fresh bit for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener onClickHandler = this.onClickHandler;
        final String subtitle = this.subtitle;
        final String title = this.title;
        // Each mask is one setter's bit plus 0x8. Example: after setTitle alone the flags are 0x4,
        // so only the title text is set, and the subtitle and listener stay as they were.
        final long clickFlags = mDirtyFlags & 0x9L;
        final long titleFlags = mDirtyFlags & 0xCL;
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if (clickFlags != 0x0L) {
            ClickHelper.setClickListener(this.titleButton, 0L, onClickHandler);
        }
        if (titleFlags != 0x0L) {
            TextViewBindingAdapter.setText(this.titleButton, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variableValue) {
        // The ids 37, 4 and 13 are the same ones the setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (37 == variableId) {
            this.setOnClickHandler((View.OnClickListener) variableValue);
        }
        else if (4 == variableId) {
            this.setSubtitle((String) variableValue);
        }
        else {
            if (13 != variableId) {
                return false;
            }
            this.setTitle((String) variableValue);
        }
        return true;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because this binding registers no observable fields.
        return false;
    }
}
