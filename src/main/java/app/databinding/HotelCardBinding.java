/*
 * Declares the view fields and data variables for a hotel card layout and leaves the binding logic
 * to a subclass. The constructor receives each view already resolved and keeps it in a final
 * field. Each of the six variables has a protected field, a getter that reads it and an abstract
 * setter. This class never writes those fields, so a getter returns null until a subclass setter
 * stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.Hotel;
import app.model.Rate;

public abstract class HotelCardBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final MaterialCardView card;

    public final AppCompatImageView thumbnail;

    public final AppCompatImageView badgeView;

    public final AppCompatImageView starIcon;

    public final AppCompatImageView heartIcon;

    public final LinearLayoutCompat infoRow;

    public final LinearLayoutCompat priceRow;

    public final LinearLayoutCompat tagRow;

    public final AppCompatTextView nameText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView reviewText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView discountText;

    /**
     * Protected so that a subclass's setHotel() can store the value that getHotel() returns.
     */
    protected Hotel hotel;

    public Hotel getHotel() {

        return hotel;

    }

    public abstract void setHotel(Hotel hotel);

    /**
     * The four Rate variables share one type, so they are told apart only by which setter a caller
     * uses.
     */
    protected Rate checkInPrice;

    public Rate getCheckInPrice() {

        return checkInPrice;

    }

    public abstract void setCheckInPrice(Rate rate);

    protected Rate checkOutPrice;

    public Rate getCheckOutPrice() {

        return checkOutPrice;

    }

    public abstract void setCheckOutPrice(Rate rate);

    protected Rate totalPrice;

    public Rate getTotalPrice() {

        return totalPrice;

    }

    public abstract void setTotalPrice(Rate rate);

    protected Rate discountPrice;

    public Rate getDiscountPrice() {

        return discountPrice;

    }

    public abstract void setDiscountPrice(Rate rate);

    protected String title;

    public String getTitle() {

        return title;

    }

    public abstract void setTitle(String title);

    /**
     * Views are passed in rather than looked up here, so the caller decides how the layout is
     * mapped; a null argument is stored as is.
     */
    public HotelCardBinding(
            Object bindingComponent,
            View view,
            ConstraintLayout root,
            MaterialCardView card,
            AppCompatImageView thumbnail,
            AppCompatImageView badgeView,
            AppCompatImageView starIcon,
            AppCompatImageView heartIcon,
            LinearLayoutCompat infoRow,
            LinearLayoutCompat priceRow,
            LinearLayoutCompat tagRow,
            AppCompatTextView nameText,
            AppCompatTextView addressText,
            AppCompatTextView ratingText,
            AppCompatTextView reviewText,
            AppCompatTextView priceText,
            AppCompatTextView discountText
    ) {
        // 0 reserves no observable field slots in the base class, so it watches no variable here
        // for changes.
        super(bindingComponent, view, 0);
        this.root = root;
        this.card = card;
        this.thumbnail = thumbnail;
        this.badgeView = badgeView;
        this.starIcon = starIcon;
        this.heartIcon = heartIcon;
        this.infoRow = infoRow;
        this.priceRow = priceRow;
        this.tagRow = tagRow;
        this.nameText = nameText;
        this.addressText = addressText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.priceText = priceText;
        this.discountText = discountText;
    }
}
