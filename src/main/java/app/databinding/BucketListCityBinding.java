/*
 * Binds one model to a city card: a thumbnail loaded from the model's image URL, plus a title and
 * subtitle taken from the first entry of its data list. Setting the model or invalidating marks
 * bits in dirtyFlags and requests a rebind. executeBindings later takes those bits under the lock
 * and, when any are set, reads the model and pushes all three values to the views together. No
 * observable fields are watched, so a change inside the same model object is not picked up until
 * the model is set again or the binding is invalidated.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valrevo.staypia.R;

import java.util.List;

import app.model.IxdeVoResultData;
import app.model.IxdeVoResult;
import app.ui.loading.ImageLoaderKt;

/**
 * Binds a IxdeVoResult to the city card: the thumbnail comes from imageUrl, and the title and
 * subtitle come from the first feed item. Bit 1 is the model and bit 2 is full invalidation.
 */
public final class BucketListCityBinding extends PlayerViewBinding {
   /**
    * Maps the two views that have ids but no bound values to binding slots 4 and 5 of the six-slot
    * array, which the private constructor then reads.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * Pending-change bits, read and written only under the instance lock; executeBindings reacts
    * only to the low two bits (mask 3).
    */
   public long dirtyFlags;

   static {
      viewIndexMap.put(R.id.pv_bucket_list_city, 4);
      viewIndexMap.put(R.id.ll_bucket_list_city_go_hotels, 5);
   }

   public BucketListCityBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, viewIndexMap));
   }

   /**
    * Slots 0 to 3 are the bound views and slots 4 and 5 come from viewIndexMap; the casts must
    * match the layout or construction fails with ClassCastException.
    */
   private BucketListCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (LinearLayout) bindings[5], (PlayerView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
      // Marks everything dirty while fields are wired; invalidateAll at the end of the constructor
      // then replaces this with bit 2 and schedules the first bind.
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      this.thumbnailView.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      // Registers this binding on its root view so it can be looked up from that view later.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         // Taking and clearing the bits in one locked step means a model set while binding runs
         // leaves a fresh bit for the next pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      IxdeVoResult model = this.playerModel;
      // For example, after setPlayerModel dirty is 1 and after invalidateAll it is 2; either makes
      // changed non-zero, while 0 skips all view work.
      long changed = dirty & 3L;
      String imageUrl = null;
      String title;
      String subtitle;
      if (changed != 0L) {
         List<IxdeVoResultData> items;
         if (model != null) {
            imageUrl = model.getImageUrl();
            items = model.getData();
         } else {
            imageUrl = null;
            items = null;
         }
         IxdeVoResultData firstItem;
         // A null or empty data list leaves firstItem null, so both texts end up null and the text
         // views are cleared instead of keeping stale text.
         if (items != null && !items.isEmpty()) {
            firstItem = items.get(0);
         } else {
            firstItem = null;
         }
         if (firstItem != null) {
            subtitle = firstItem.getSubTitle();
            title = firstItem.getTitle();
         } else {
            title = null;
            subtitle = null;
         }
      } else {
         subtitle = null;
         title = null;
      }
      if (changed != 0L) {
         AppCompatImageView thumbnail = this.thumbnailView;
         // Runs even when imageUrl is null; the bucket-list background drawable is passed along
         // with the URL to the image loader.
         ImageLoaderKt.loadWithScaleType(thumbnail, imageUrl, AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.bg_bucket_list_background), Boolean.TRUE);
         TextViewBindingAdapter.setText(this.titleText, title);
         TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final void setPlayerModel(IxdeVoResult PlayerModel) {
      this.playerModel = PlayerModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      // Variable id 15 is the same id that setVariable routes here.
      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is never a field change to react to.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Any other id returns false so the caller knows the variable belongs to no slot here; a
      // value of the wrong type throws ClassCastException.
      if (15 == variableId) {
         this.setPlayerModel((IxdeVoResult) variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
