/*
 * Binds a Boolean flag and a Garsator to a MaterialCardView and its text view. Bit 0x1 marks the
 * flag, 0x2 the item and 0x4 a full invalidation. executeBindings copies and clears the bits,
 * redoes the selection styling when they overlap 0x5, and redoes the label when they overlap 0x6,
 * so changing only the item skips the color and drawable work. Both views are located by tag
 * rather than by id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Garsator;
import app.grid.GridHelper;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

/**
 * Styles a Garsator toggle card. Flag picks the selected or unselected look, and toggleItem
 * supplies the label.
 */
public final class SelectableCardBinding2 extends SwitchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final MaterialCardView mboundView0;
  /**
   * The bound views are kept here because the super call passes only the root.
   */
  @NonNull
  public final AppCompatTextView mboundView1;

  // dirty flag
  public long mDirtyFlags = -1L;

  public SelectableCardBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the card at index 0 and its text view at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SelectableCardBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
    );
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside both the 0x5 and 0x6 masks, so the first pass applies both the styling
      // and the label.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value)  {
    boolean variableSet = true;
    // 28 routes to the flag and 32 to the toggle item; any other id returns false.
    if (28 == variableId) {
      setFlag((java.lang.Boolean) value);
    }
    else if (32 == variableId) {
      setToggleItem((app.model.Garsator) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setFlag(@Nullable java.lang.Boolean Flag) {
    this.flag = Flag;
    synchronized(this) {
      // Bit 0x1 is tested only by the styling mask 0x5.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  public final void setToggleItem(@Nullable app.model.Garsator ToggleItem) {
    this.toggleItem = ToggleItem;
    synchronized(this) {
      // Bit 0x2 reaches only the label mask 0x6, so a new item does not restyle the card.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock lets setters called during this pass queue
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean flag = this.flag;
    Garsator toggleItem = this.toggleItem;
    float strokeWidth = 0;
    java.lang.String toggleItemResolveName = null;
    int textColor = 0;
    int strokeColor;
    int cardBackgroundColor;
    Drawable drawable;
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns a null flag into false, so an unset flag renders the unselected look.
      boolean selected = ViewDataBinding.safeUnbox(flag);
      if ((dirtyFlags & 0x5L) != 0) {
        if(selected) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
        } else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
        }
      }
      // Example: when selected, the text is color_FFFFFF on a color_primary card with a
      // transparent stroke and the select drawable; when unselected, the text is color_000000 on a
      // color_FFFFFF card stroked in color_primary, with the unselect drawable.
      textColor = selected ? ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_FFFFFF)
          : ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_000000);
      // getDimension returns pixels, taken from dp_0 when selected and dp_1 otherwise.
      strokeWidth = this.mboundView0.getResources().getDimension(selected ? R.dimen.dp_0 : R.dimen.dp_1);
      strokeColor = selected ? ViewDataBinding.getColorFromResource(this.mboundView0, android.R.color.transparent)
          : ViewDataBinding.getColorFromResource(this.mboundView0, R.color.color_primary);
      cardBackgroundColor = selected ? ViewDataBinding.getColorFromResource(this.mboundView0, R.color.color_primary)
          : ViewDataBinding.getColorFromResource(this.mboundView0, R.color.color_FFFFFF);
      Context context = this.mboundView1.getContext();
      drawable = AppCompatResources.getDrawable(context,
          selected ? R.drawable.common_garsator_select : R.drawable.common_garsator_unselect);
    } else {
      // These defaults are never applied, because the view writes below test the same 0x5 mask.
      drawable = null;
      cardBackgroundColor = 0;
      strokeColor = 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null item leaves the label null.
      if (toggleItem != null) {
        // read toggleItem.resolveName
        toggleItemResolveName = toggleItem.resolveName();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
      this.mboundView0.setStrokeColor(strokeColor);
      // The stroke width is applied through GridHelper rather than by a setter on the card.
      GridHelper.setCardStrokeWidth(this.mboundView0, strokeWidth);
      // The selection drawable becomes the text view's background, not the card's.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, drawable);
      this.mboundView1.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs only when the item bit or the invalidate bit was set.
      TextViewBindingAdapter.setText(this.mboundView1, toggleItemResolveName);
    }
  }
}
