/*
 * Holds the views of a hotel card (the card, a photo, an icon and five text views) for subclasses
 * that fill them from a MainHotel. The views are fixed at construction, while the item can be
 * swapped.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.MainHotel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base for a hotel card bound to one MainHotel. The 0 passed to super reserves no observable
 * slots, so a change to the item has to come through setItem or clearItem.
 */
public abstract class HotelCardBinding2 extends ViewDataBinding {

    public final MaterialCardView card;
    public final ShapeableImageView image;
    public final AppCompatImageView icon;
    public final AppCompatTextView nameText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView reviewText;
    /**
     * This is the only mutable field; the view fields above are final and set once by the
     * constructor.
     */
    public MainHotel item;

    public HotelCardBinding2(Object bindingComponent, View root,
            MaterialCardView card, ShapeableImageView image, AppCompatImageView icon, AppCompatTextView nameText, AppCompatTextView addressText, AppCompatTextView priceText, AppCompatTextView ratingText,
            AppCompatTextView reviewText) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.image = image;
        this.icon = icon;
        this.nameText = nameText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
    }

    public abstract void setItem(MainHotel Item);

    public abstract void clearItem();
}
