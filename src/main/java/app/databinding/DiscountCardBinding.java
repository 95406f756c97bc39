/*
 * Abstract binding for a card with a title and a subtitle text view. It also carries two Integer
 * values, firstValue and secondValue, whose setters subclasses implement. It declares no local
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DiscountCardBinding extends ViewDataBinding {
   public final MaterialCardView cardView;
   public Integer firstValue;
   public Integer secondValue;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView titleView;

   /**
    * The view parameters arrive as card, title, subtitle and are stored under the matching field
    * names.
    */
   public DiscountCardBinding(Object bindingComponent, View root, MaterialCardView cardView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
      super(bindingComponent, root, 0);
      this.cardView = cardView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public abstract void setFirstValue(Integer firstValue);

   public abstract void setSecondValue(Integer secondValue);
}
