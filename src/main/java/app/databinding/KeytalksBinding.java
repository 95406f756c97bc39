/*
 * Binds a FenmeFenModule's icon URL and title to an icon and a text view, inside a layout that
 * also holds a flow layout and a more label. setViewModel stores the module, sets dirty bit 1 and
 * requests a rebind. On bit 1 or the full-refresh bit 2, executeBindings clears the bits, loads
 * the icon and sets the text. The flow layout and more label are found by id and are not touched
 * by the binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.model.FenmeFenModule;
import app.ui.loading.ImageLoaderKt;

import com.valrevo.staypia.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Binds a FenmeFenModule's title and icon URL to the subtitle and icon views.
 */
public final class KeytalksBinding extends FlowLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public KeytalksBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the root at 0, the icon at 1, the subtitle at 2, and the two id-mapped views at 3
    // and 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private KeytalksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FlowLayout) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_keytalks, 3);
    sViewsWithIds.put(R.id.tv_more, 4);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 2 is the full-refresh bit and lies inside mask 3 in executeBindings.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 33 is the module's variable id; any other id returns false.
    if (33 == variableId) {
      setViewModel((FenmeFenModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(FenmeFenModule ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String viewModelTitleString = null;
    String viewModelIconUrlString = null;
    // Read once into a local, so both values come from the same module reference even if
    // setViewModel runs during the pass.
    FenmeFenModule k = this.viewModel;
    long dirtyFlagsOrZeroIfReused = (dirtyFlags & 3);
    if (dirtyFlagsOrZeroIfReused != 0) {
      // With a null module both values stay null, so the text is cleared and the loader gets a
      // null URL.
      if (k != null) {
        viewModelTitleString = k.getTitle();
        viewModelIconUrlString = k.getIconUrl();
      }
    }
    if (dirtyFlagsOrZeroIfReused != 0) {
      // Both optional loader arguments are null here, so no placeholder drawable is supplied.
      ImageLoaderKt.loadWithScaleType(icon, viewModelIconUrlString, null, null);
      TextViewBindingAdapter.setText(subtitleText, viewModelTitleString);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
