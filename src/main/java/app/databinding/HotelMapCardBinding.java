/*
 * Abstract binding base for a hotel card on a map. It holds a card, two images and four texts,
 * plus hotel, rate detail, position and view-model variables that subclasses fill through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.map.PrireBexViewModel;

import app.model.Hotel;
import app.model.Rate;

public abstract class HotelMapCardBinding extends ViewDataBinding {
    /**
     * hotel and position are public fields, while detail and viewModel are protected and read
     * through getters. All four are nullable and are written only through the setters.
     */
    @androidx.annotation.Nullable
    public Hotel hotel;
    @androidx.annotation.Nullable
    protected Rate detail;
    public Rate getDetail() {
        return detail;
    }
    @androidx.annotation.Nullable
    public java.lang.Integer position;
    @androidx.annotation.Nullable
    protected PrireBexViewModel viewModel;
    public PrireBexViewModel getViewModel() {
        return viewModel;
    }
    public final MaterialCardView card;
    public final AppCompatImageView iconView;
    public final AppCompatImageView thumbnailView;
    public final AppCompatTextView priceText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView reviewText;
    public final AppCompatTextView distanceText;

    public HotelMapCardBinding(Object _bindingComponent, View _root, MaterialCardView card, AppCompatImageView iconView, AppCompatImageView thumbnailView, AppCompatTextView priceText, AppCompatTextView ratingText, AppCompatTextView reviewText, AppCompatTextView distanceText) {
        // 0 means no observable fields of these variables are watched by the base class.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.distanceText = distanceText;
    }

    public abstract void setHotel(Hotel hotel);

    public abstract void setDetail(Rate detail);

    public abstract void setPosition(java.lang.Integer position);

    public abstract void setViewModel(PrireBexViewModel viewModel);
}
