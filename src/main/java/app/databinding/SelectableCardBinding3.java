/*
 * Takes two inputs, a nullable Boolean and a Garsator, each with its own dirty bit.
 * executeBindings recomputes only the views tied to the bits that are set: the Boolean bit
 * restyles both the card and the label, while the view model bit only resets the label text from
 * resolveName(). A null Boolean unboxes to false and gives the unselected style. Nothing is
 * observed, so updates arrive only through the two setters or setVariable.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

import app.grid.GridHelper;
import app.model.Garsator;

/**
 * Styles a card as selected or unselected from the enabled flag and shows the Garsator's select()
 * text on the label.
 */
public final class SelectableCardBinding3 extends BaseSwitchBinding {

  /**
   * Starts as -1 and is replaced by 4 when the constructor calls invalidateAll. It is read and
   * written only under this object's monitor.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView label;

  public SelectableCardBinding3(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, with no includes and no id lookups: the card at slot 0 and the label at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private SelectableCardBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.label = (AppCompatTextView) bindings[1];
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 alone is enough because both the 0x5 and 0x6 masks include it, so the next pass restyles
      // the card and resets the text.
      mDirtyFlags = 4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 28 goes to setEnabled and id 32 to setViewModel, and any other id returns false. A value
    // of the wrong type fails at the cast.
    if (28 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (32 == variableId) {
      setViewModel((Garsator) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public void setViewModel(@Nullable Garsator viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because this binding observes nothing, so every field change reports
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter called during the pass sets a new bit and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.enabled;
    boolean enabledJavaLangObjectNull = false;
    android.graphics.drawable.Drawable viewModelEnableBackgroundColorViewR4dpBackgroundEnableBackgroundColorViewR4dpBackground = null;
    java.lang.String viewModelSelect = null;
    int enableBackgroundColor = 0;
    float enableBorderWidth = 0f;
    Garsator viewModel = this.viewModel;
    int enableLabelColor = 0;
    int enableBorderColor = 0;

    // 0x7 covers every bit, so the unboxing runs on every pass; safeUnbox turns null into false.
    if ((dirtyFlags & 0x7L) != 0) {


                // read enabled
                enabledJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        if((dirtyFlags & 0x5L) != 0) {
            if(enabledJavaLangObjectNull) {
                    // These bits go only into the local copy and record which style branch was
                    // chosen. mDirtyFlags was already cleared and is not touched.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
        }

    }
        // For example, setEnabled(true) gives dirty 0x1, which produces a transparent border of
        // width dp_0, a primary background, and white text on the select drawable.
        // setEnabled(false) or null produces a primary border of width dp_1, a white background,
        // and black text on the unselect drawable.
        if((dirtyFlags & 0x5L) != 0) {

            if (enabledJavaLangObjectNull) {
                enableBorderColor = getColorFromResource(cardView, android.R.color.transparent);
            } else {
                enableBorderColor = getColorFromResource(cardView, R.color.color_primary);
            }
            if (enabledJavaLangObjectNull) {
                enableBorderWidth = cardView.getResources().getDimension(R.dimen.dp_0);
            } else {
                enableBorderWidth = cardView.getResources().getDimension(R.dimen.dp_1);
            }
            if (enabledJavaLangObjectNull) {
                enableBackgroundColor = getColorFromResource(cardView, R.color.color_primary);
            } else {
                enableBackgroundColor = getColorFromResource(cardView, R.color.color_FFFFFF);
            }
            if (enabledJavaLangObjectNull) {
                enableLabelColor = getColorFromResource(label, R.color.color_FFFFFF);
            } else {
                enableLabelColor = getColorFromResource(label, R.color.color_000000);
            }

            if (enabledJavaLangObjectNull) {
                // read getDrawable(label.getContext(), R.drawable.common_garsator_select)
                viewModelEnableBackgroundColorViewR4dpBackgroundEnableBackgroundColorViewR4dpBackground = AppCompatResources.getDrawable(label.getContext(), R.drawable.common_garsator_select);
            } else {
                // read getDrawable(label.getContext(), R.drawable.common_garsator_unselect)
                viewModelEnableBackgroundColorViewR4dpBackgroundEnableBackgroundColorViewR4dpBackground = AppCompatResources.getDrawable(label.getContext(), R.drawable.common_garsator_unselect);
            }
        }
    // For example, setViewModel alone gives dirty 0x2. The 0x5 test is then false, so the card
    // keeps its previous styling and only the text is reset. With a null view model the text is
    // set to null.
    if((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.select()
                viewModelSelect = viewModel.resolveName();
            }
    }
    // The card and the label are restyled together here, so their colors and backgrounds always
    // come from the same value of enabled.
    if ((dirtyFlags & 0x5L) != 0) {

        this.cardView.setCardBackgroundColor(enableBackgroundColor);
        this.cardView.setStrokeColor(enableBorderColor);
        GridHelper.setCardStrokeWidth(this.cardView, enableBorderWidth);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.label, viewModelEnableBackgroundColorViewR4dpBackgroundEnableBackgroundColorViewR4dpBackground);
        this.label.setTextColor(enableLabelColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.label, viewModelSelect);
    }
  }
  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
