/*
 * Binds an InfluencerFeed item to a card's button, image and four text views. setItem stores the
 * item, sets dirty bit 1 and requests a rebind. When bit 1 or the full-refresh bit 2 is set,
 * executeBindings clears the bits, reads every value from the item and pushes it to the views. Bit
 * 2 alone, set only by invalidateAll, also turns on the underline for the note text, so this
 * happens on the first pass and on each full refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kotlin.jvm.internal.Intrinsics;
import app.model.InfluencerFeed;
import app.ui.loading.ImageLoaderKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;

public final class HomeCardBinding extends ButtonCardBinding {
  public long mDirtyFlags = -1;

  public HomeCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private HomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[6], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
    this.button.setTag(null);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    this.noteText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 2 is the full-refresh bit. It lies inside mask 3, so a full refresh rewrites all views
        // as well as the underline.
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
    // 15 is the item's variable id; other ids return false.
    if (15 == variableId) {
      setItem((InfluencerFeed) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(InfluencerFeed Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    InfluencerFeed item = this.item;
    String itemDestinationNameString = null;
    String itemPriceString = null;
    String itemImageUrlString = null;
    String itemTitleString = null;
    String itemNoteString = null;
    String itemSubtitleString = null;
    String buttonText = null;
    // Mask 3 covers the item bit 1 and the full bit 2.
    long dirtyFlagsOrZeroIfReused = (dirtyFlags & 3);
    if (dirtyFlagsOrZeroIfReused != 0) {
      // A null item leaves all strings null, so the texts are cleared and the image loader gets a
      // null URL along with the placeholder drawable.
      if (item != null) {
        // Views are filled by getter, not by matching names: the price text shows likes, the note
        // shows the influencer id, and the subtitle shows followers.
        itemDestinationNameString = item.getCity();
        itemPriceString = item.getLikes();
        itemImageUrlString = item.getFeedImageUrl();
        itemTitleString = item.getFeedContent();
        itemNoteString = item.getInfluencerId();
        itemSubtitleString = item.getFollowers();
      }
      // Formatted even for a null item, in which case the city argument is null.
      buttonText = button.getResources().getString(R.string.home_go_to_s, itemDestinationNameString);
    }
    if (dirtyFlagsOrZeroIfReused != 0) {
      TextViewBindingAdapter.setText(button, buttonText);
      // The placeholder drawable is resolved from the image's context on every rebind.
      ImageLoaderKt.loadWithScaleType(image, itemImageUrlString, AppCompatResources.getDrawable(image.getContext(), R.drawable.common_empty_img_m), Boolean.TRUE);
      TextViewBindingAdapter.setText(titleText, itemTitleString);
      TextViewBindingAdapter.setText(subtitleText, itemSubtitleString);
      TextViewBindingAdapter.setText(priceText, itemPriceString);
      TextViewBindingAdapter.setText(noteText, itemNoteString);
    }
    // Checked separately from the item bit, so setItem alone never re-applies the underline.
    // OR-ing keeps the paint flags already set.
    if ((dirtyFlags & 2) != 0) {
      TextView noteView = this.noteText;
      Intrinsics.checkNotNull(noteView, "view");
      // 8 is the underline paint flag
      noteView.setPaintFlags(noteView.getPaintFlags() | 8);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
