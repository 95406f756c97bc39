/*
 * Binds a thumbnail row from a FinderResult, whose image URL, title and area name go to the image
 * view, the title text and the subtitle text. setModel() or setVariable() with id 16 stores the
 * model, sets bit 0x1 and requests a rebind, while invalidateAll() sets 0x2. executeBindings()
 * copies and clears the flags under the lock and rewrites all three views when either bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.loading.ImageLoaderKt;
import app.model.FinderResult;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;

public final class ThumbnailItemBinding extends ShapeImageTextBinding {

  /**
   * Starts with every bit set. The constructor's invalidateAll() call replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public ThumbnailItemBinding(DataBindingComponent bindingComponent, View view) {
    // With no id map, every slot comes from tagged views: the root at 0, then image, title and
    // subtitle at 1 to 3, in the super constructor's order.
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
  }

  private ThumbnailItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[3]);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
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
    final FinderResult model = this.model;
    // field values
    String input = null;
    String string1 = null;
    String modelSubtitle = null;
    // model != null

    final boolean modelJavaLangObjectNull = model != null;


    // Mask 0x3 covers a model change (0x1, from setModel) and the full rebind (0x2, from invalidateAll()).
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves all three values null, so both texts are cleared and the loader gets a
      // null URL.
      if (modelJavaLangObjectNull) {

        input = model.getImageUrl();
        string1 = model.getTitle();
        // The subtitle shows the area name, not a separate subtitle value.
        modelSubtitle = model.getAreaName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      final ShapeableImageView imageView = this.imageView;
      final Context imageViewGetContext = imageView.getContext();
      // The placeholder is resolved from the image view's own context on each pass and handed to
      // the loader along with the URL.
      final Drawable original = AppCompatResources.getDrawable(imageViewGetContext, R.drawable.no_image_130);
      final Boolean notNull = Boolean.TRUE;
      ImageLoaderKt.loadWithScaleType(imageView, input, original, notNull);
      TextViewBindingAdapter.setText(titleText, string1);
      TextViewBindingAdapter.setText(subtitleText, modelSubtitle);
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
  public final void setModel(FinderResult model) {
    this.model = model;
    synchronized (this) {
      // Bit 0x1 falls inside the 0x3 mask, so a model change alone is enough to rewrite the image
      // and both texts.
      dirtyFlags |= 0x1L;
    }
    // 16 is the model's variable id. setVariable() routes the same id here.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setModel((FinderResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
