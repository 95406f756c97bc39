/*
 * Base binding for a filter chip with five image views, holding only the view references for a
 * concrete subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipImagesBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final Chip chipFilter;
   public final AppCompatImageView iconFifth;
   public final AppCompatImageView iconFirst;
   public final AppCompatImageView iconFourth;
   public final AppCompatImageView iconSecond;
   public final AppCompatImageView iconThird;

   public ChipImagesBinding(Object _bindingComponent, View _root, Chip chipFilter, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird, AppCompatImageView iconFourth, AppCompatImageView iconFifth) {
      // The 0 tells ViewDataBinding that no local observable fields are tracked.
      super(_bindingComponent, _root, 0);
      this.chipFilter = chipFilter;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.iconFourth = iconFourth;
      this.iconFifth = iconFifth;
   }
}
