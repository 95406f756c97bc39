/*
 * Binds one search-history row. A SearchHistoryData model supplies an image URL and a name for the
 * avatar image and the name text, and the close icon is only exposed as a field. setModel() sets
 * bit 0x1 and invalidateAll() sets 0x2, and both request a rebind. executeBindings() takes and
 * clears the flags under the lock and rewrites both views when either bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.loading.ImageLoaderKt;
import app.model.SearchHistoryData;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;

public final class HotelItemBinding2 extends ProfileImageBinding {

  /**
   * Maps the close icon's view id to slot 3 of the array mapBindings fills. Slots 1 and 2 are
   * found through the binding tags that the constructor clears.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_close, 3);
  }

  public long dirtyFlags = -1L;

  public HotelItemBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, HotelItemBinding2.viewIds));
  }

  /**
   * The slots are passed in the super constructor's order: close icon, avatar, name text. Once
   * mapped, the avatar, root and name views have their binding tags cleared. The close icon is
   * found by id, so it has no tag to clear.
   */
  private HotelItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (AppCompatImageView) bindings[3], (ShapeableImageView) bindings[1],
        (AppCompatTextView) bindings[2]);
    this.avatarView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.nameText.setTag(null);
    // Storing this under R.id.dataBinding lets the root view lead back to this binding.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final SearchHistoryData model = this.model;
    // field values
    String input = null;
    String string1 = null;
    // model != null

    final boolean modelJavaLangObjectNull = model != null;


    // Mask 0x3 covers a model change (0x1, from setModel) and the full rebind (0x2, from invalidateAll()).
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model both values stay null, so the name text is cleared and the image loader
      // is called with a null URL.
      if (modelJavaLangObjectNull) {

        input = model.getImage();
        string1 = model.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      final ShapeableImageView avatarView = this.avatarView;
      final Context avatarViewGetContext = avatarView.getContext();
      // The placeholder is resolved from the avatar's own context on each pass through this block
      // and handed to the loader along with the URL.
      final Drawable original = AppCompatResources.getDrawable(avatarViewGetContext, R.drawable.common_empty_hotelimg_s);
      final Boolean notNull = Boolean.TRUE;
      ImageLoaderKt.loadWithScaleType(avatarView, input, original, notNull);
      TextViewBindingAdapter.setText(nameText, string1);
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
  public final void setModel(SearchHistoryData model) {
    this.model = model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 45 is the model's variable id. setVariable() accepts only this id.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (45 == variableId) {
      setModel((SearchHistoryData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
