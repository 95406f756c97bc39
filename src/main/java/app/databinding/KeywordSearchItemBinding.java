/*
 * Binds a keyword search row so that a tap on its root layout fires the view model's retry
 * trigger. The constructor builds one ItemClickListener with id 1 that calls back into
 * onItemSelected(), and executeBindings() attaches it to the root on the full rebind.
 * setViewModel() or setVariable() with id 58 stores the view model. onItemSelected() reads it at
 * click time, not at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.notifications.ItemClickListener;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;

public final class KeywordSearchItemBinding extends KeywordSearchBinding2 implements ItemClickListener.ItemClickOwner {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Maps the image view's id to slot 1 of the two-slot array. Slot 0 is the root layout.
    viewIds.put(R.id.iv_image, 1);
  }

  public final ConstraintLayout rootLayout;

  public final ItemClickListener clickListener;

  /**
   * Starts with every bit set. The constructor's invalidateAll() call then replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public KeywordSearchItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 2, null, KeywordSearchItemBinding.viewIds));
  }

  private KeywordSearchItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view);
    final AppCompatImageView ivImage = (AppCompatImageView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // The 1 is the id passed back to onItemSelected(), which ignores the value because this class
    // has a single listener.
    clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemSelected(int courseItemId) {
    // viewModel
    final KeywordSearchViewModel viewModelCompatItem = viewModel;
    // viewModel != null
    final boolean viewModelCompatItemJavaLangObjectNull = viewModelCompatItem != null;
    // A click that arrives before any view model is set does nothing.
    if (viewModelCompatItemJavaLangObjectNull) {

      // The view model is read at click time, so a later setViewModel() takes effect without
      // reattaching the listener.
      BindingAdapters.trigger(viewModelCompatItem.retryTrigger);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll() sets bit 0x2, so the listener is attached on a full rebind and not on every view
    // model change.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setViewModel(KeywordSearchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 triggers a rebind, but executeBindings() writes nothing for it alone, because the
      // listener is tied to bit 0x2.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (58 == variableId) {
      setViewModel((KeywordSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
