/*
 * Base binding for a reservation list card: it exposes the card, three rows, seven text views and
 * a divider, plus a slot for the bound Reservation.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.Reservation;

public abstract class ListItemBinding extends ViewDataBinding {
   /**
    * Holds the bound Reservation; it starts null and is meant to be filled through setListItem.
    */
   public Reservation mListItem;
   public final MaterialCardView cardRoot;
   public final LinearLayoutCompat rowFirst;
   public final LinearLayoutCompat rowSecond;
   public final LinearLayoutCompat rowThird;
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView valueText;
   public final AppCompatTextView detailText;
   public final AppCompatTextView extraTextFirst;
   public final AppCompatTextView extraTextSecond;
   public final AppCompatTextView extraTextThird;
   public final View dividerView;

   public ListItemBinding(Object _bindingComponent, View _root, MaterialCardView cardRoot, LinearLayoutCompat rowFirst, LinearLayoutCompat rowSecond, LinearLayoutCompat rowThird, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView detailText, AppCompatTextView extraTextFirst, AppCompatTextView extraTextSecond, AppCompatTextView extraTextThird, View dividerView) {
      // No local observable fields are tracked, so views only change when the reservation is set
      // again.
      super(_bindingComponent, _root, 0);
      this.cardRoot = cardRoot;
      this.rowFirst = rowFirst;
      this.rowSecond = rowSecond;
      this.rowThird = rowThird;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.detailText = detailText;
      this.extraTextFirst = extraTextFirst;
      this.extraTextSecond = extraTextSecond;
      this.extraTextThird = extraTextThird;
      this.dividerView = dividerView;
   }

   /**
    * Abstract, so the concrete binding decides how the Reservation reaches these views and
    * schedules the rebind.
    */
   public abstract void setListItem(Reservation var1);
}
