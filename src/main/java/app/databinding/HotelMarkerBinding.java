/*
 * Binds a map hotel card to a Hotel, an Integer position, a Rate detail and a PrireBexViewModel.
 * Setters set dirty bits and request a rebind. executeBindings derives from the hotel a rating
 * label, the wish icon, the first image URL and the first review quote, and builds a price label
 * from the currency and position. While it derives values, it adds bits 0x40 and 0x100 to its
 * local copy of the flags, so later steps read the first list element only when that list has one.
 * Clicks return through onItemSelected, which reads the hotel, detail and view model at click
 * time.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.map.PrireBexViewModel;

import app.misc.ThousandsFormatter;
import app.model.CurrencyCode;
import app.model.Hotel;
import app.model.Image;
import app.model.Rate;
import app.ui.loading.ImageLoaderKt;
import app.ui.notifications.ItemClickListener;
import kotlin.Pair;

import java.util.List;

public final class HotelMarkerBinding extends HotelMapCardBinding implements ItemClickListener.ItemClickOwner {
    /**
     * Id 1, set on rootCard; a click sends the hotel and detail as a Pair to the view model's
     * search results subject.
     */
    public final ItemClickListener cardClickListener;

    /**
     * Id 2, set on thumbnailView; a click calls onFavoriteClicked with the current hotel.
     */
    public final ItemClickListener wishClickListener;

    /**
     * Slot 0 of the bindings array. It is kept here because it is not among the views passed to
     * the superclass constructor.
     */
    public final MaterialCardView rootCard;

    /**
     * Slot 5; it shows the guest rating as text.
     */
    public final AppCompatTextView guestRatingView;

    // Dirty bits: 0x1 viewModel, 0x2 detail, 0x4 hotel, 0x8 position, 0x10 initial binding,
    // 0x40 hotel has images, 0x100 hotel has review quotes.
    public long dirtyFlags;

    public HotelMarkerBinding(final DataBindingComponent dataBindingComponent, final View root) {
        // Nine slots and no id map, so every view is found through the layout's binding tags.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, null));
    }

    private HotelMarkerBinding(final DataBindingComponent dataBindingComponent, final View root,
            final Object[] bindings) {
        super(dataBindingComponent, root,
                ((MaterialCardView) bindings[4]), ((AppCompatImageView) bindings[1]),
                ((AppCompatImageView) bindings[2]), ((AppCompatTextView) bindings[7]),
                ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[8]),
                ((AppCompatTextView) bindings[6]));
        this.dirtyFlags = -1L;
        super.card.setTag(null);
        super.iconView.setTag(null);
        super.thumbnailView.setTag(null);
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.guestRatingView = (AppCompatTextView) bindings[5];
        this.guestRatingView.setTag(null);
        super.priceText.setTag(null);
        super.ratingText.setTag(null);
        super.reviewText.setTag(null);
        super.distanceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        cardClickListener = new ItemClickListener(this, 1);
        wishClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void setDetail(final Rate detail) {
        super.detail = detail;
        synchronized (this) {
            // Bit 0x2 is outside every mask tested in executeBindings. The detail is read only
            // when the card is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setPosition(final Integer position) {
        super.position = position;
        synchronized (this) {
            // Bit 0x8 is in 0x1c and 0x18, so a new position rebuilds the price label and its
            // visibility without re-reading hotel fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public final void setViewModel(final PrireBexViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is also outside the tested masks; the view model is used only by the click
            // handlers.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    /**
     * Executes pending data binding updates immediately.
     * This is usually called internally by the framework when binding is pending.
     * <p> Do not call this method directly, use {@link ViewDataBinding#executePendingBindings()}
     * instead.</p>
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Hotel hotel = super.hotel;
        final Integer position = super.position;
        boolean hasStarRating = true;
        List<String> reviewQuotes;
        String hotelName;
        List<Image> images;
        boolean hasImages;
        String priceLabel;
        boolean showPrice;
        Drawable wishDrawable;
        String guestRatingLabel;
        boolean hasReviewQuotes;
        boolean hasGuestRating;
        // 0x1c covers hotel (0x4), position (0x8) and initial binding (0x10). A change to only the
        // detail or the view model skips all derivation.
        if ((dirtyFlags & 0x1cL) != 0L) {
            // Hotel fields are read for a hotel change or the initial binding. A position-only
            // pass takes the else branch, and its cleared values are never applied because the
            // view block below also needs 0x14.
            final long hotelDirty = dirtyFlags & 0x14L;
            if (hotelDirty != 0L) {
                float guestRating;
                boolean isWishHotel;
                int starRating;
                // A null hotel yields zero ratings, no wish state and null lists: the rating text
                // reads "0.0", the card and priceText are hidden, and the off heart is shown.
                if (hotel != null) {
                    guestRating = hotel.getGuestRating();
                    isWishHotel = hotel.isWishHotel;
                    starRating = hotel.getStarRating();
                    reviewQuotes = hotel.getReviewQuotes();
                    hotelName = hotel.getName();
                    images = hotel.getImages();
                } else {
                    starRating = 0;
                    isWishHotel = false;
                    guestRating = 0.0F;
                    hotelName = null;
                    images = null;
                    reviewQuotes = null;
                }
                // For example, 4.5F gives "4.5". hasGuestRating is false for 0.0F and for negative
                // ratings.
                guestRatingLabel = String.valueOf(guestRating);
                hasGuestRating = guestRating > 0.0F;
                if (starRating <= 0) {
                    hasStarRating = false;
                }
                if (hotelDirty != 0L) {
                    dirtyFlags |= isWishHotel ? 0x400L : 0x200L;
                }
                final int quoteCount = reviewQuotes != null ? reviewQuotes.size() : 0;
                final int imageCount = images != null ? images.size() : 0;
                Context context;
                int wishIconRes;
                // Picks the on or off heart drawable from the wish flag, resolved with
                // thumbnailView's context.
                if (isWishHotel) {
                    context = this.thumbnailView.getContext();
                    wishIconRes = R.drawable.common_ic_heartline_24_on;
                } else {
                    context = this.thumbnailView.getContext();
                    wishIconRes = R.drawable.common_ic_heartline_24_off;
                }
                wishDrawable = AppCompatResources.getDrawable(context, wishIconRes);
                hasReviewQuotes = quoteCount > 0;
                hasImages = imageCount > 0;
                // These bits exist only in the local copy. For example, three quotes set 0x100,
                // while an empty or null list sets 0x80; images work the same way with 0x40 and
                // 0x20.
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= hasReviewQuotes ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= hasImages ? 0x40L : 0x20L;
                }
            } else {
                hasStarRating = false;
                hasReviewQuotes = false;
                hasGuestRating = false;
                hasImages = false;
                wishDrawable = null;
                hotelName = null;
                images = null;
                reviewQuotes = null;
                guestRatingLabel = null;
            }
            final CurrencyCode currency;
            if (hotel != null) {
                currency = hotel.getCurrency();
            } else {
                currency = null;
            }
            // safeUnbox turns a null position into 0, so the label is still built, but showPrice
            // is then false.
            final int positionValue = ViewDataBinding.safeUnbox(position);
            final String currencySymbol = currency != null ? currency.getSymbol() : null;
            final String formattedPosition = ThousandsFormatter.formatThousands(positionValue);
            // The resource format string receives two arguments: the currency symbol, which is
            // null without a hotel or currency, and the position formatted by ThousandsFormatter.
            priceLabel = String.format(super.reviewText.getResources().getString(R.string.map_s_s_tilde),
                    currencySymbol, formattedPosition);
            // Decided only for a position or initial-binding change; a null position hides
            // reviewText.
            showPrice = (dirtyFlags & 0x18L) != 0L && position != null;
        } else {
            hasStarRating = false;
            hasGuestRating = false;
            hasImages = false;
            showPrice = false;
            wishDrawable = null;
            hotelName = null;
            images = null;
            reviewQuotes = null;
            guestRatingLabel = null;
            hasReviewQuotes = false;
            priceLabel = null;
        }
        String imageUrl;
        // 0x40 was set only when images had at least one entry, so get(0) has an element to
        // return.
        if ((dirtyFlags & 0x40L) != 0L) {
            final Image firstImage;
            if (images != null) {
                firstImage = images.get(0);
            } else {
                firstImage = null;
            }
            if (firstImage != null) {
                imageUrl = firstImage.getLarge();
            } else {
                imageUrl = null;
            }
        } else {
            imageUrl = null;
        }
        String quoteLabel;
        // 0x100 guards get(0) in the same way. The first quote fills the map_s_quotes format from
        // distanceText's resources.
        if ((dirtyFlags & 0x100L) != 0L) {
            final String firstQuote = reviewQuotes != null ? reviewQuotes.get(0) : null;
            quoteLabel = String.format(super.distanceText.getResources().getString(R.string.map_s_quotes), firstQuote);
        } else {
            quoteLabel = null;
        }
        final long hotelDirty = dirtyFlags & 0x14L;
        String shownImageUrl;
        String shownQuote;
        if (hotelDirty != 0L) {
            // Uses null when the list was empty, so the image loader and distanceText receive no
            // value left from an earlier hotel.
            shownImageUrl = hasImages ? imageUrl : null;
            shownQuote = hasReviewQuotes ? quoteLabel : null;
        } else {
            shownQuote = null;
            shownImageUrl = null;
        }
        if (hotelDirty != 0L) {
            // card is visible only for a guest rating above zero, and priceText only for a star
            // rating above zero.
            VisibilityBindingAdapter.setVisible(this.card, hasGuestRating);
            final AppCompatImageView iconView = this.iconView;
            // shownImageUrl is null when the hotel has no images. A drawable from resources and
            // Boolean.TRUE are passed along with it.
            ImageLoaderKt.loadWithScaleType(iconView, shownImageUrl,
                    AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ma_0101010102_img_2), Boolean.TRUE);
            this.thumbnailView.setImageDrawable(wishDrawable);
            TextViewBindingAdapter.setText(this.guestRatingView, guestRatingLabel);
            VisibilityBindingAdapter.setVisible(this.priceText, hasStarRating);
            TextViewBindingAdapter.setText(this.ratingText, hotelName);
            TextViewBindingAdapter.setText(this.distanceText, shownQuote);
            VisibilityBindingAdapter.setVisible(this.distanceText, hasReviewQuotes);
        }
        // 0x10 comes only from invalidateAll, so the click listeners are attached on the first
        // pass.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.thumbnailView.setOnClickListener(wishClickListener);
            this.rootCard.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // reviewText takes the price label after any hotel, position or initial change, but
            // its visibility follows 0x18 alone.
            TextViewBindingAdapter.setText(this.reviewText, priceLabel);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.reviewText, showPrice);
        }
    }

    /**
     * Flag for {@link ViewDataBinding#hasPendingBindings()} to determine if there are pending
     * bindings.
     *
     * @return true if pending bindings need to be processed.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because it is part of 0x1c, 0x14 and 0x18, so the first pass
            // applies every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered here, so changes arrive only through the setters.
        return false;
    }

    /**
     * @param variableId The BR id of the variable being set.
     * @param value      The data being bound to the variable. The value is binding specific.
     * @return {@code true} if the variable was set or {@code false} if not.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Ids 58, 41, 21 and 50 are the ones each setter passes to notifyPropertyChanged. Any
        // other id returns false.
        if (58 == variableId) {
            setViewModel((PrireBexViewModel) value);
        } else if (41 == variableId) {
            setDetail((Rate) value);
        } else if (21 == variableId) {
            setHotel((Hotel) value);
        } else {
            if (50 != variableId) {
                return false;
            }
            setPosition((Integer) value);
        }
        return true;
    }

    @Override
    public final void setHotel(final Hotel hotel) {
        super.hotel = hotel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void onItemSelected(final int _internalCallbackViewIndex) {
        // Case 1 needs both a view model and a hotel, while the detail in the Pair may be null.
        // Case 2 passes the hotel even when it is null.
        switch (_internalCallbackViewIndex) {
            case 1: {
                final PrireBexViewModel viewModel = super.viewModel;
                final Hotel hotel = super.hotel;
                final Rate detail = super.detail;
                if (viewModel != null) {
                    if (hotel != null) {
                        viewModel.getSearchResultsSubject().onNext(new Pair<>(hotel, detail));
                    }
                }
                break;
            }
            case 2: {
                final PrireBexViewModel viewModel = super.viewModel;
                final Hotel hotel = super.hotel;
                if (viewModel != null) {
                    viewModel.onFavoriteClicked(hotel);
                }
                break;
            }
        }
    }
}
