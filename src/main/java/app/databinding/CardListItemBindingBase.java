/*
 * Declares an abstract binding for a card list item that shows an image plus name, price, rating
 * and review texts. It has two variables, each paired with an abstract setter and a getter: a
 * ReservationSelectViewHolder used as the view model and the SyleTorItem.Contents being shown.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import uf.reservation.SyleTorItem;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import syletor.ReservationSelectViewHolder;

public abstract class CardListItemBindingBase extends ViewDataBinding {
    public CardListItemBindingBase(Object _bindingComponent, View _root, MaterialCardView card, ShapeableImageView image, AppCompatTextView nameText, AppCompatTextView priceText, AppCompatTextView ratingText, AppCompatTextView reviewText) {
        // No observable-field slots are reserved, so the base does not watch for changes inside
        // the item.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.image = image;
        this.nameText = nameText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
    }

    public final MaterialCardView card;
    public final ShapeableImageView image;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView reviewText;
    public abstract void setViewModel(ReservationSelectViewHolder vm);
    /**
     * The field is protected so a subclass setter can store the value that getViewModel returns.
     */
    protected ReservationSelectViewHolder viewModel;
    public ReservationSelectViewHolder getViewModel() {
        return viewModel;
    }
    public abstract void setItem(SyleTorItem.Contents value);
    /**
     * The same pattern as viewModel applies here: the protected field backs getItem.
     */
    protected SyleTorItem.Contents item;
    public SyleTorItem.Contents getItem() {
        return item;
    }
}
