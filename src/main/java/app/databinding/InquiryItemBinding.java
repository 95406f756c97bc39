/*
 * Binds one Inquiry to a card row: the created-at time, formatted in the app locale, becomes the
 * title, the content becomes the subtitle, and the status picks the badge's text and color.
 * setItem stores the model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * copies and clears the bits under the lock, then writes all four view properties when either bit
 * is set. Views listed in the static id table are mapped but never written.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Inquiry;
import app.model.TicketStatus;

import com.valrevo.staypia.R;
import com.valrevo.staypia.StaypiaApp;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public final class InquiryItemBinding extends InfoCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 to 6 hold id-mapped views, and slots 0 to 3 hold the root and the three bound text
    // views; slot 6, the arrow image, is also passed to the base class.
    sViewsWithIds.put(R.id.tv_question_label, 4);
    sViewsWithIds.put(R.id.v_separator, 5);
    sViewsWithIds.put(R.id.iv_arrow, 6);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public InquiryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indices 0 through 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private InquiryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
    );
    // Only the four tag-mapped views have their tags reset; the id-mapped ones keep theirs.
    this.root.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.tvBadge.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, separate from 0x1, the item bit; executeBindings rebinds
      // when either is set.
      mDirtyFlags = 0x2L;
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
    // 24 is the variable id for item; any other id returns false and leaves the binding unchanged.
    if (24 == variableId) {
      setItem((app.model.Inquiry) value);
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

  // setters
  @Override
  public final void setItem(@Nullable app.model.Inquiry Item) {
    // The model is stored before the dirty bit is set, so the rebind requested below reads the new
    // item.
    this.model = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setter called during this pass sets
      // fresh bits that trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Inquiry model = this.model;
    int badgeColor = 0;
    String createdAtText = null;
    String modelContent;
    OffsetDateTime modelCreatedAt;
    String badgeText;
    // 0x3 covers both the item bit and the invalidate bit, so a fresh binding and a new item each
    // recompute everything.
    if ((dirtyFlags & 0x3L) != 0) {
      TicketStatus modelStatus;
      if (model != null) {
        // read model.status
        modelStatus = model.getStatus();
        // read model.content
        modelContent = model.getContent();
        // read model.createdAt
        modelCreatedAt = model.getCreatedAt();
      } else {
        // A null model yields null texts and a null status, which is not NEW, so the badge shows
        // inquiry_replied in color_666666.
        modelCreatedAt = null;
        modelStatus = null;
        modelContent = null;
      }
      // Any status other than NEW, null included, counts as replied; for example, NEW gives
      // inquiry_waiting_for_reply in color_E67C36.
      boolean isNew = TicketStatus.NEW == modelStatus;
      if ((dirtyFlags & 0x3L) != 0) {
        if(isNew) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }
      badgeText = this.tvBadge.getResources().getString(isNew ? R.string.inquiry_waiting_for_reply : R.string.inquiry_replied);
      badgeColor = ViewDataBinding.getColorFromResource(this.tvBadge, isNew ? R.color.color_E67C36 : R.color.color_666666);
    } else {
      // These nulls are never written, because the view updates below test the same 0x3 mask.
      modelCreatedAt = null;
      badgeText = null;
      modelContent = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      String pattern = this.titleView.getResources().getString(R.string.datetime_pattern_MMM_dd_yyyy);
      if (modelCreatedAt != null) {
        // The pattern string resource is combined with the locale from StaypiaApp, so month names
        // follow that locale; a null createdAt leaves the title text null.
        createdAtText = modelCreatedAt.format(DateTimeFormatter.ofPattern(pattern, StaypiaApp.Companion.getLocale()));
      }
      this.titleView.setText(createdAtText);
      TextViewBindingAdapter.setText(this.subtitleView, modelContent);
      TextViewBindingAdapter.setText(this.tvBadge, badgeText);
      // badgeColor is an already resolved color int, not a resource id.
      this.tvBadge.setTextColor(badgeColor);
    }
  }
}
