/*
 * Binds one StarRating filter choice to a MaterialCardView and a text view. Selection sets the
 * card's stroke color and elevation, and a non-zero key puts a star drawable at the start of the
 * text. Tapping the card pushes the feature into the view model's star-rating subject. Setters
 * mark dirty bits and request a rebind, and executeBindings later applies only the parts whose
 * bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.StarRating;
import app.ui.notifications.ItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;

public final class HotelRatingItemBinding extends FilterBinding implements ItemClickListener.ItemClickOwner {

  /**
   * Bit 0x1 marks the view model, 0x2 the feature and 0x4 a full invalidation; the field starts as
   * -1, with every bit set, until the constructor's invalidateAll replaces it.
   */
  public long mDirtyFlags = -1L;

  public final MaterialCardView mboundView0;

  public final ItemClickListener mCallback1;

  public HotelRatingItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a two-slot array with no id map: index 0 is the root card and index 1 is
    // the text view passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private HotelRatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[1]);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.ratingText.setTag(null);
    // Storing this under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // binding.
    root.setTag(R.id.dataBinding, this);
    mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void setFilterViewModel(FilterViewModel filterViewModel) {
    this.mFilterViewModel = filterViewModel;
    synchronized(this) {
      // executeBindings never tests bit 0x1, so a new view model changes no view; it is read only
      // when onItemSelected runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public final void onItemSelected(int position) {
    // Copies both fields into locals so the null check and the onNext call see the same values.
    FilterViewModel filterViewModel = mFilterViewModel;
    StarRating feature = mFeature;
    if (filterViewModel != null) {
      filterViewModel.getStarRatingSubject().onNext(feature);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StarRating feature = mFeature;
    // The feature is re-read only when bit 0x2 (setFeature) or bit 0x4 (invalidateAll) is set.
    long featureDirtyFlags = dirtyFlags & 0x6L;
    Drawable starDrawable = null;
    float cardElevation = 0.0F;
    int strokeColor = 0;
    if (featureDirtyFlags != 0L) {
      int featureKey;
      boolean featureSelected;
      // A null feature counts as key 0 and unselected, which gives no star, a color_E1E1E1 stroke
      // and zero elevation.
      if (feature != null) {
        featureKey = feature.getKey();
        featureSelected = feature.getSelected();
      } else {
        featureSelected = false;
        featureKey = 0;
      }
      boolean hasKey = featureKey != 0;
      if (featureDirtyFlags != 0L) {
        dirtyFlags |= hasKey ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x6L) != 0L) {
        if (featureSelected) {
          dirtyFlags |= 0x10L | 0x40L;
        } else {
          dirtyFlags |= 0x8L | 0x20L;
        }
      }
      if (hasKey) {
        starDrawable = AppCompatResources.getDrawable(ratingText.getContext(), R.drawable.common_ic_star_14);
      }
      // Example: a selected feature with key 3 gets the star drawable, a color_E67C36 stroke and
      // an elevation of dp_1.
      strokeColor = ViewDataBinding.getColorFromResource(mboundView0,
          featureSelected ? R.color.color_E67C36 : R.color.color_E1E1E1);
      if (featureSelected) {
        cardElevation = mboundView0.getResources().getDimension(R.dimen.dp_1);
      }
    }
    // flag 0x4 is only set by invalidateAll, so the listener is attached once
    if ((dirtyFlags & 0x4L) != 0L) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      this.mboundView0.setCardElevation(cardElevation);
      this.mboundView0.setStrokeColor(strokeColor);
      TextViewBindingAdapter.setDrawableStart(this.ratingText, starDrawable);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 falls inside mask 0x6, so the first pass after construction applies the feature
      // state as well as attaching the listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 58 routes to setFilterViewModel and id 12 to setFeature; any other id returns false, and
    // a value of the wrong type throws ClassCastException on the cast.
    if (58 == variableId) {
      setFilterViewModel((FilterViewModel) variable);
    } else {
      if (12 != variableId) {
        return false;
      }
      setFeature((StarRating) variable);
    }
    return true;
  }

  @Override
  public final void setFeature(StarRating feature) {
    this.mFeature = feature;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
