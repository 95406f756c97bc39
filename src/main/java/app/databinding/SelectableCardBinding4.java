/*
 * Styles a selectable card from a Boolean enabled state and labels it with a Garsator's resolved
 * name. setVariable stores either value, sets its flag bit and requests a rebind.
 * executeBindings() snapshots and clears the flags, derives text color, stroke width and color,
 * background color and the right-hand drawable from enabled, and reads the name from the item. It
 * applies each group only when its mask matches, so style and label update independently.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

import app.grid.GridHelper;
import app.model.Garsator;

/**
 * Card whose look follows a Boolean enabled and whose label follows a Garsator. Flags: 0x1 enabled,
 * 0x2 item, 0x4 initial bind. 0x8 to 0x1000 record the side taken by each enabled choice.
 */
public final class SelectableCardBinding4 extends BaseSwitchBinding {
  /**
   * Starts with all bits set; the constructor's invalidateAll() replaces it before any binding
   * runs.
   */
  public long mDirtyFlags = -1l;

  public final MaterialCardView cardView;

  public final AppCompatTextView titleView;

  public SelectableCardBinding4(DataBindingComponent bindingComponent, View root) {
    // No id table is passed: the card root and the title are the only two slots, both found
    // through their layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private SelectableCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes no views, so both are kept as fields here.
    super(bindingComponent, root);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.enabled;
    Garsator item = this.viewModel;
    java.lang.String itemName = null;
    Drawable garsatorDrawable = null;
    int strokeColor = 0;
    float strokeWidth = 0f;
    int cardBackgroundColor = 0;
    int textColor = 0;
    boolean enableBooleanGetValue = false;

    // 0x5 means enabled changed or a full bind; 0x6 further down means the item changed or a full
    // bind.
    if ((dirtyFlags & 0x5L) != 0) {

        // read safeUnbox(enabled)
        enableBooleanGetValue = ViewDataBinding.safeUnbox(enabled);
        if((dirtyFlags & 0x5L) != 0) {
          if(enableBooleanGetValue) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
          }
        }

        // read enabled ? R.color.color_FFFFFF : R.color.color_000000
        textColor = ((enableBooleanGetValue) ? (ViewDataBinding.getColorFromResource(this.titleView, R.color.color_FFFFFF)) : (ViewDataBinding.getColorFromResource(this.titleView, R.color.color_000000)));
        // read enabled ? R.dimen.dp_0 : R.dimen.dp_1
        strokeWidth = cardView.getResources().getDimension(((enableBooleanGetValue) ? (R.dimen.dp_0) : (R.dimen.dp_1)));
        // read enabled ? R.color.color_primary : R.color.color_FFFFFF
        cardBackgroundColor = ((enableBooleanGetValue) ? (ViewDataBinding.getColorFromResource(this.cardView, R.color.color_primary)) : (ViewDataBinding.getColorFromResource(this.cardView, R.color.color_FFFFFF)));
        // read enabled ? android.R.color.transparent : R.color.color_E1E1E1
        strokeColor = ViewDataBinding.getColorFromResource(this.cardView, ((enableBooleanGetValue) ? (android.R.color.transparent) : (R.color.color_E1E1E1)));
        // read enabled ? R.drawable.common_garsator_select : R.drawable.common_garsator_unselect
        garsatorDrawable = AppCompatResources.getDrawable(titleView.getContext(), ((enableBooleanGetValue) ? (R.drawable.common_garsator_select) : (R.drawable.common_garsator_unselect)));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null item leaves the name null, and that null is still pushed to the title.
        if (item != null) {
            // read item.name
            itemName = item.resolveName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        // Example: enabled TRUE gives a color_primary card, a transparent dp_0 stroke,
        // color_FFFFFF text and the select drawable; FALSE or null gives a color_FFFFFF card, a
        // color_E1E1E1 dp_1 stroke, color_000000 text and the unselect drawable.
        this.cardView.setCardBackgroundColor(cardBackgroundColor);
        this.cardView.setStrokeColor(strokeColor);
        // The stroke width goes through GridHelper rather than being set directly on the card.
        GridHelper.setCardStrokeWidth(this.cardView, strokeWidth);
        // The select or unselect drawable is placed on the title's right side.
        TextViewBindingAdapter.setDrawableRight(this.titleView, garsatorDrawable);
        this.titleView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, itemName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 falls inside both the 0x5 and 0x6 masks, so the first executeBindings() applies style and name
      // together.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        // 28 sets enabled and bit 0x1, 32 sets the item and bit 0x2, and any other id returns
        // false without touching state. A value of the wrong type fails the cast before any flag
        // is set.
        if (28 == variableId) {
            enabled = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        }
        else {
            if (32 != variableId) {
                return false;
            }
            this.viewModel = (Garsator) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            requestRebind();
        }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so every change is rejected.
    switch (localFieldId) {
      default: 
        return false;
    }
  }
}
