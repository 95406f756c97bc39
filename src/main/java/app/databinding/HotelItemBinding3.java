/*
 * Binds one hotel (a MainHotel) to a card layout: image, like icon, name, address, formatted
 * rating and the visibility of the price, rating and review views. setItem stores the hotel, marks
 * it dirty and requests a rebind. executeBindings later takes a snapshot of the dirty bits,
 * derives display values and per-pass branch bits from the hotel, then applies them to the views
 * in one step. The dirty bits in mDirtyFlags are the only state shared between the setters and the
 * binding pass, and every read or write of them is guarded by synchronized(this).
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.VisibilityBindingAdapter;
import app.home.adapters.HotelsOfCountryAdapter;
import app.model.Image;
import app.model.MainHotel;
import app.ui.loading.ImageLoaderKt;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class HotelItemBinding3
extends HotelCardBinding2 {
    /**
     * Maps layout ids of views that carry no binding expression to their slots in the 12-entry
     * array from mapBindings: the stars-and-address container goes to 10 and the review container
     * to 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new item and bit 8 a full rebind; bits 0x10 to 0x2000 are set inside
     * executeBindings only, to record which branch each derived value took. invalidateAll in the
     * constructor replaces the initial -1 with 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Declared here rather than in the base class; it is the view at slot 8 and shows the
     * formatted guest rating.
     */
    public final AppCompatTextView ratingText2;

    static {
        sViewsWithIds.put(R.id.ll_stars_and_address_container, 10);
        sViewsWithIds.put(R.id.ll_review_container, 11);
    }

    public HotelItemBinding3(DataBindingComponent dataBindingComponent, View view) {
        // 12 is the number of view slots: index 0 is the root ConstraintLayout, 1 to 9 are the
        // bound views and 10 and 11 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private HotelItemBinding3(DataBindingComponent dataBindingComponent, View view, Object[] object) {
        // The slot indices passed to the base constructor must match the base class's parameter
        // order: card 7, image 1, icon 2, then text views 6, 3, 9, 5 and 4.
        super(dataBindingComponent, view, (MaterialCardView)object[7], (ShapeableImageView)object[1], (AppCompatImageView)object[2], (AppCompatTextView)object[6], (AppCompatTextView)object[3], (AppCompatTextView)object[9], (AppCompatTextView)object[5], (AppCompatTextView)object[4]);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)object[11];
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)object[10];
        // mapBindings found these views through tags written in the layout; clearing the tags
        // leaves each view's tag free once the binding holds a reference.
        this.card.setTag(null);
        this.image.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout)object[0]).setTag(null);
        this.ratingText2 = (AppCompatTextView)object[8];
        this.ratingText2.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so the views are filled even before setItem is called.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setItem that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainHotel mainHotel = this.item;
        // Non-zero when the item changed (bit 1) or a full rebind is pending (bit 8); all derived
        // values are recomputed only in that case.
        long itemFlags = dirtyFlags & 9L;
        boolean visible = false;
        List<Image> images;
        String address;
        Integer reviewCount;
        Float rating;
        String name;
        Integer price;
        int hasReviewCount;
        String ratingLabel;
        int hasRating;
        int hasPrice;
        Drawable likeDrawable;
        int hasImages;
        if (itemFlags != 0L) {
            boolean liked;
            if (mainHotel != null) {
                liked = mainHotel.isWishHotel();
                images = mainHotel.getImages();
                address = mainHotel.getAddress();
                reviewCount = mainHotel.getNumberOfReviews();
                rating = mainHotel.getGuestRating();
                name = mainHotel.getName();
                // The value held in price is the hotel's star rating, and the price view's
                // visibility is derived from it.
                price = mainHotel.getStarRating();
            } else {
                liked = false;
                price = null;
                name = null;
                images = null;
                address = null;
                reviewCount = null;
                rating = null;
            }
            int isLiked;
            if (liked) {
                isLiked = 1;
            } else {
                isLiked = 0;
            }
            if (reviewCount != null) {
                hasReviewCount = 1;
            } else {
                hasReviewCount = 0;
            }
            // Formats with one decimal place in the default locale, e.g. a guest rating of 4.37f
            // becomes "4.4" with a dot as the separator.
            ratingLabel = String.format("%.1f", rating);
            if (rating != null) {
                hasRating = 1;
            } else {
                hasRating = 0;
            }
            if (price != null) {
                hasPrice = 1;
            } else {
                hasPrice = 0;
            }
            if (itemFlags != 0L) {
                // Each yes/no value sets one of a pair of bits, e.g. liked sets 512 and not liked
                // sets 256; the pass below reads these bits rather than the int values.
                dirtyFlags |= isLiked != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (hasReviewCount != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (hasRating != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (hasPrice != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // A null image list counts as zero images.
            int imageCount = images != null ? images.size() : 0;
            Context context;
            int drawableId;
            if (isLiked != 0) {
                context = this.icon.getContext();
                drawableId = R.drawable.common_ic_heartline_24_on;
            } else {
                context = this.icon.getContext();
                drawableId = R.drawable.common_ic_heartline_24_off;
            }
            likeDrawable = AppCompatResources.getDrawable(context, drawableId);
            if (imageCount > 0) {
                hasImages = 1;
            } else {
                hasImages = 0;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (hasImages != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            hasRating = 0;
            hasImages = 0;
            hasReviewCount = 0;
            hasPrice = 0;
            price = null;
            name = null;
            likeDrawable = null;
            ratingLabel = null;
            images = null;
            address = null;
            reviewCount = null;
            rating = null;
        }
        // Requires the has-price branch and a star rating above zero: a star rating of 0 sets bit
        // 0x800 but still leaves the price view hidden.
        boolean priceVisible = (dirtyFlags & 0x800L) != 0L && ViewDataBinding.safeUnbox(price) > 0;
        boolean reviewVisible;
        if ((dirtyFlags & 0x20L) != 0L && ViewDataBinding.safeUnbox(reviewCount) > 0) {
            reviewVisible = true;
        } else {
            reviewVisible = false;
        }
        // A null rating counts as 0.0F, so the value must be strictly positive for the view to
        // show.
        boolean ratingVisible = (dirtyFlags & 0x80L) != 0L && (rating == null ? 0.0F : rating.floatValue()) > 0.0F;
        String firstImageUrl;
        if ((0x2000L & dirtyFlags) != 0L) {
            Image firstImage;
            if (images != null) {
                // Reached only when bit 0x2000 is set, which requires at least one image, so
                // get(0) always has an element to read.
                firstImage = images.get(0);
            } else {
                firstImage = null;
            }
            if (firstImage != null) {
                firstImageUrl = firstImage.getLarge();
            } else {
                firstImageUrl = null;
            }
        } else {
            firstImageUrl = null;
        }
        long bindFlags = dirtyFlags & 9L;
        boolean priceShown;
        String imageUrl;
        if (bindFlags != 0L) {
            if (hasReviewCount == 0) {
                reviewVisible = false;
            }
            if (hasRating == 0) {
                ratingVisible = false;
            }
            // visible first carries the price result into priceShown and is then overwritten with
            // the rating result for the card; the order of these assignments decides which view
            // gets which value.
            if (hasPrice != 0) {
                visible = priceVisible;
            }
            priceShown = visible;
            imageUrl = hasImages != 0 ? firstImageUrl : null;
            visible = ratingVisible;
        } else {
            priceShown = false;
            reviewVisible = false;
            imageUrl = null;
        }
        if (bindFlags != 0L) {
            // The card's visibility follows the guest rating: with a rating of 4.37f and a star
            // rating of 0, the card is shown and the price view is hidden.
            VisibilityBindingAdapter.setVisible(this.card, visible);
            ShapeableImageView shapeableImageView = this.image;
            // With no images, imageUrl is null and the loader receives the empty-hotel drawable as
            // its placeholder.
            ImageLoaderKt.loadWithScaleType(shapeableImageView, imageUrl, AppCompatResources.getDrawable(shapeableImageView.getContext(), R.drawable.common_empty_hotelimg_l), Boolean.TRUE);
            this.icon.setImageDrawable(likeDrawable);
            TextViewBindingAdapter.setText(this.ratingText2, ratingLabel);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.addressText, address);
            VisibilityBindingAdapter.setVisible(this.priceText, priceShown);
            // Both the rating view and the review view follow the review count, so a count of 12
            // shows both and a count of 0 or null hides both.
            VisibilityBindingAdapter.setVisible(this.ratingText, reviewVisible);
            VisibilityBindingAdapter.setVisible(this.reviewText, reviewVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a full-rebind request that has not run yet.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every other bit, so the next pass recomputes everything from the current
            // item.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for the variable ids this layout declares; only id 36 changes the bound
        // state, and false for any other id tells the caller this binding has no such variable.
        if (36 == variableId) {
            this.setItem((MainHotel)object);
        } else if (58 == variableId) {
            HomeViewModel homeViewModel = (HomeViewModel)object;
        } else {
            if (57 != variableId) {
                return false;
            }
            HotelsOfCountryAdapter.HotelsOfCountryViewHolder viewHolder = (HotelsOfCountryAdapter.HotelsOfCountryViewHolder)object;
        }
        return true;
    }

    @Override
    public final void setItem(MainHotel mainHotel) {
        this.item = mainHotel;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings treats it the same as a full rebind for all
            // views.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public final void clearItem() {}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never mark anything dirty.
        return false;
    }
}
