/*
 * Binds one hotel list item from six inputs: a hotel, a title string and four Rate values. Each
 * setter records a dirty bit and requests a rebind. executeBindings reads and clears the bits,
 * recomputes only the values whose inputs changed, and pushes them to the views. Prices are
 * rounded, passed through ThousandsFormatter and labelled with the hotel's currency symbol, and
 * provider logos and the title image are loaded into image views. Four view groups are hidden by
 * how many rates the hotel has, and all four are hidden when the hotel is null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

import app.binding.VisibilityBindingAdapter;
import app.misc.ThousandsFormatter;
import app.model.CurrencyCode;
import app.model.Hotel;
import app.model.Provider;
import app.model.Rate;
import app.ui.loading.ImageLoaderKt;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class HotelItemBinding extends HotelCardBinding {
   /**
    * Maps four layout ids to slots 16 to 19 of the 20-slot array filled by mapBindings. Slot 17 is
    * the card view handed to the superclass.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * The -1 initializer is replaced by the constructor's invalidateAll, so the real starting value
    * is 0x40. The low bits are 0x1 totalPrice, 0x2 discountPrice, 0x4 title, 0x8 checkOutPrice,
    * 0x10 checkInPrice, 0x20 hotel and 0x40 a full pass. Higher bits are derived inside
    * executeBindings.
    */
   public long mDirtyFlags = -1L;
   public final AppCompatImageView mboundView15;
   // This layout's names for the views the superclass holds, in the superclass constructor's order
   // (set once super() has run; the slots match the casts below).
   private final ConstraintLayout ctContainer = root;
   private final AppCompatImageView ivCover = thumbnail;
   private final AppCompatImageView ivHotel = badgeView;
   private final AppCompatImageView ivTopPriceLogo = starIcon;
   private final AppCompatImageView ivWishlist = heartIcon;
   private final LinearLayoutCompat llAmenities = infoRow;
   private final LinearLayoutCompat llPrice = priceRow;
   private final LinearLayoutCompat llTags = tagRow;
   private final AppCompatTextView tvDiscountRate = nameText;
   private final AppCompatTextView tvCheckOutPrice = addressText;
   private final AppCompatTextView tvHotelName = ratingText;
   private final AppCompatTextView tvTotalPrice = reviewText;
   private final AppCompatTextView tvDiscountPrice = priceText;
   private final AppCompatTextView tvCheckInPrice = discountText;

   static {
      sViewsWithIds.put(R.id.cv_hotel, 16);
      sViewsWithIds.put(R.id.cv_top_price, 17);
      sViewsWithIds.put(R.id.iv_top_price_logo, 18);
      sViewsWithIds.put(R.id.ll_discount_rate, 19);
   }

   public HotelItemBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree once and returns every bound or id-mapped view indexed by
      // slot. No included layouts are passed.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
   }

   private HotelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root layout and slot 15 is the overlay image. The remaining slots fill the
      // superclass's views in its constructor order.
      super(bindingComponent, root, (ConstraintLayout) bindings[12], (MaterialCardView) bindings[17],
            (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[7], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[3],
            (LinearLayoutCompat) bindings[6], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[13]);
      // Clearing the tags removes the markers mapBindings used to find each view.
      ctContainer.setTag(null);
      ivCover.setTag(null);
      ivHotel.setTag(null);
      ivTopPriceLogo.setTag(null);
      ivWishlist.setTag(null);
      llAmenities.setTag(null);
      llPrice.setTag(null);
      llTags.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      mboundView15 = (AppCompatImageView) bindings[15];
      mboundView15.setTag(null);
      tvDiscountRate.setTag(null);
      tvCheckOutPrice.setTag(null);
      tvHotelName.setTag(null);
      tvTotalPrice.setTag(null);
      tvDiscountPrice.setTag(null);
      tvCheckInPrice.setTag(null);
      // Tagging the root with R.id.dataBinding lets this binding be looked up again from its view.
      root.setTag(R.id.dataBinding, this);
      // Sets the full-pass bit and schedules the first bind.
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are copied and zeroed under the lock. A setter that runs after this point then
      // sets a fresh bit and triggers another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      Rate totalPrice = this.totalPrice;
      Rate discountPrice = this.discountPrice;
      String title = this.title;
      Rate checkOutPrice = this.checkOutPrice;
      Rate checkInPrice = this.checkInPrice;
      Hotel hotel = this.hotel;

      String totalPriceLogoUrl;
      String totalPriceText;
      // 0x61 is totalPrice, hotel or a full pass. The price text is needed whenever the label must
      // be rebuilt, and a hotel change alters the currency symbol. The logo depends only on the
      // rate, so its mask 0x41 leaves out the hotel bit.
      if ((dirtyFlags & 0x61L) != 0L) {
         if ((dirtyFlags & 0x41L) != 0L) {
            Provider provider = totalPrice != null ? totalPrice.getProvider() : null;
            totalPriceLogoUrl = provider != null ? provider.getLogo() : null;
         } else {
            totalPriceLogoUrl = null;
         }
         // A null rate counts as 0. Math.round on a float gives an int, so 1234.5F becomes 1235
         // before formatting.
         totalPriceText = ThousandsFormatter.formatThousands(Math.round(totalPrice != null ? totalPrice.getTotalRate() : 0.0F));
      } else {
         totalPriceText = null;
         totalPriceLogoUrl = null;
      }

      String discountPriceText;
      String discountPriceLogoUrl;
      if ((dirtyFlags & 0x62L) != 0L) {
         discountPriceText = ThousandsFormatter.formatThousands(Math.round(discountPrice != null ? discountPrice.getTotalRate() : 0.0F));
         if ((dirtyFlags & 0x42L) != 0L) {
            Provider provider = discountPrice != null ? discountPrice.getProvider() : null;
            discountPriceLogoUrl = provider != null ? provider.getLogo() : null;
         } else {
            discountPriceLogoUrl = null;
         }
      } else {
         discountPriceLogoUrl = null;
         discountPriceText = null;
      }

      // 0x44 is a title change or a full pass.
      long titleFlags = dirtyFlags & 0x44L;
      Drawable overlayDrawable;
      if (titleFlags != 0L) {
         boolean titleIsNull = title == null;
         if (titleFlags != 0L) {
            dirtyFlags |= titleIsNull ? 0x1000L : 0x800L;
         }
         // A null title picks vector_19 for the overlay; any other title picks vector_18.
         overlayDrawable = AppCompatResources.getDrawable(mboundView15.getContext(), titleIsNull ? R.drawable.vector_19 : R.drawable.vector_18);
      } else {
         overlayDrawable = null;
      }

      String checkOutPriceText;
      String checkOutPriceLogoUrl;
      // Same pattern as the total price, keyed on the checkOutPrice bit 0x8 with the hotel and
      // full-pass bits.
      if ((dirtyFlags & 0x68L) != 0L) {
         checkOutPriceText = ThousandsFormatter.formatThousands(Math.round(checkOutPrice != null ? checkOutPrice.getTotalRate() : 0.0F));
         if ((dirtyFlags & 0x48L) != 0L) {
            Provider provider = checkOutPrice != null ? checkOutPrice.getProvider() : null;
            checkOutPriceLogoUrl = provider != null ? provider.getLogo() : null;
         } else {
            checkOutPriceLogoUrl = null;
         }
      } else {
         checkOutPriceLogoUrl = null;
         checkOutPriceText = null;
      }

      String checkInPriceText;
      String discountRateText;
      // Both the discount-rate text and the check-in price come from checkInPrice. A null rate
      // yields 0.0 and a price of 0.
      if ((dirtyFlags & 0x70L) != 0L) {
         if ((dirtyFlags & 0x50L) != 0L) {
            float discountRate = checkInPrice != null ? checkInPrice.getDiscountRate() : 0.0F;
            // The discount rate is boxed as a Float and formatted into the home_f_off resource
            // string using the default locale.
            discountRateText = String.format(tvDiscountRate.getResources().getString(R.string.home_f_off), Float.valueOf(discountRate));
         } else {
            discountRateText = null;
         }
         checkInPriceText = ThousandsFormatter.formatThousands(Math.round(checkInPrice != null ? checkInPrice.getTotalRate() : 0.0F));
      } else {
         discountRateText = null;
         checkInPriceText = null;
      }

      String totalPriceLabel;
      String checkOutPriceLabel;
      String hotelName;
      boolean hotelIsNull;
      String checkInPriceLabel;
      boolean tagsGone;
      String discountPriceLabel;
      // 0x7b covers every input bit except the title, because only the title does not feed any
      // label or the hotel name.
      if ((dirtyFlags & 0x7bL) != 0L) {
         long hotelFlags = dirtyFlags & 0x60L;
         if (hotelFlags != 0L) {
            hotelIsNull = hotel == null;
            if (hotelFlags != 0L) {
               if (hotelIsNull) {
                  // A null hotel sets one group of derived bits. A non-null hotel sets 0x80,
                  // 0x200, 0x2000 and 0x8000, which the 0xa280 check below uses to decide whether
                  // to count rates.
                  dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L | 0x10000L;
               } else {
                  dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x2000L | 0x8000L;
               }
            }
            hotelName = hotel != null ? hotel.getName() : null;
         } else {
            hotelName = null;
            hotelIsNull = false;
         }
         // The symbol is null when either the hotel or its currency is null. It is the first
         // format argument of every price label.
         CurrencyCode currency = hotel != null ? hotel.getCurrency() : null;
         String symbol = currency != null ? currency.getSymbol() : null;
         if ((dirtyFlags & 0x70L) != 0L) {
            // All four labels format the same home_s_s_tilde resource with the symbol followed by
            // that slot's price text.
            checkInPriceLabel = String.format(tvCheckInPrice.getResources().getString(R.string.home_s_s_tilde), symbol, checkInPriceText);
         } else {
            checkInPriceLabel = null;
         }
         totalPriceLabel = (dirtyFlags & 0x61L) != 0L
               ? String.format(tvTotalPrice.getResources().getString(R.string.home_s_s_tilde), symbol, totalPriceText)
               : null;
         if ((dirtyFlags & 0x62L) != 0L) {
            discountPriceLabel = String.format(tvDiscountPrice.getResources().getString(R.string.home_s_s_tilde), symbol, discountPriceText);
         } else {
            discountPriceLabel = null;
         }
         tagsGone = false;
         if ((dirtyFlags & 0x68L) != 0L) {
            checkOutPriceLabel = String.format(tvCheckOutPrice.getResources().getString(R.string.home_s_s_tilde), symbol, checkOutPriceText);
         } else {
            checkOutPriceLabel = null;
         }
      } else {
         hotelIsNull = false;
         totalPriceLabel = null;
         checkInPriceLabel = null;
         discountPriceLabel = null;
         checkOutPriceLabel = null;
         hotelName = null;
         tagsGone = false;
      }

      // Each price slot is hidden when the hotel has fewer rates than the slot needs.
      boolean amenitiesGone;
      boolean priceGone;
      boolean containerGone;
      // Thresholds: the container is hidden under 1 rate, the price row under 2, the tag row under
      // 3 and the amenities row under 4. For example, 2 rates keep the container and price row
      // visible and hide the tag and amenities rows.
      if ((dirtyFlags & 0xa280L) != 0L) {
         List<Rate> rates = hotel != null ? hotel.getRates() : null;
         int size = rates != null ? rates.size() : 0;
         if ((dirtyFlags & 0x80L) != 0L && size < 3) {
            tagsGone = true;
         }
         priceGone = (dirtyFlags & 0x200L) != 0L && size < 2;
         containerGone = (dirtyFlags & 0x8000L) != 0L && size < 1;
         amenitiesGone = (dirtyFlags & 0x2000L) != 0L && size < 4;
      } else {
         amenitiesGone = false;
         tagsGone = false;
         priceGone = false;
         containerGone = false;
      }

      // Without a hotel or full-pass bit, all four flags reset to false and the visibility block
      // below is skipped, so the rows keep their current state.
      long hotelFlags = dirtyFlags & 0x60L;
      if (hotelFlags != 0L) {
         if (hotelIsNull) {
            tagsGone = true;
            priceGone = true;
            amenitiesGone = true;
            containerGone = true;
         }
      } else {
         tagsGone = false;
         amenitiesGone = false;
         priceGone = false;
         containerGone = false;
      }

      // Visibility and the hotel name are only written when the hotel changed or on a full pass.
      if (hotelFlags != 0L) {
         VisibilityBindingAdapter.setGone(ctContainer, containerGone);
         VisibilityBindingAdapter.setGone(llAmenities, amenitiesGone);
         VisibilityBindingAdapter.setGone(llPrice, priceGone);
         VisibilityBindingAdapter.setGone(llTags, tagsGone);
         TextViewBindingAdapter.setText(tvHotelName, hotelName);
      }
      if ((dirtyFlags & 0x48L) != 0L) {
         // ivCover shows the check-out rate's provider logo with no placeholder.
         ImageLoaderKt.loadWithScaleType(ivCover, checkOutPriceLogoUrl, null, null);
      }
      if ((dirtyFlags & 0x44L) != 0L) {
         // ivHotel loads the title string as its image source, with place_holder_l as the
         // placeholder and TRUE as the last argument. The overlay image is refreshed in the same
         // step because it also depends on the title.
         ImageLoaderKt.loadWithScaleType(ivHotel, title, AppCompatResources.getDrawable(ivHotel.getContext(), R.drawable.place_holder_l), Boolean.TRUE);
         mboundView15.setImageDrawable(overlayDrawable);
      }
      if ((dirtyFlags & 0x41L) != 0L) {
         // ivTopPriceLogo shows the total rate's provider logo.
         ImageLoaderKt.loadWithScaleType(ivTopPriceLogo, totalPriceLogoUrl, null, null);
      }
      if ((dirtyFlags & 0x42L) != 0L) {
         // ivWishlist shows the discount rate's provider logo.
         ImageLoaderKt.loadWithScaleType(ivWishlist, discountPriceLogoUrl, null, null);
      }
      if ((dirtyFlags & 0x50L) != 0L) {
         TextViewBindingAdapter.setText(tvDiscountRate, discountRateText);
      }
      if ((dirtyFlags & 0x68L) != 0L) {
         TextViewBindingAdapter.setText(tvCheckOutPrice, checkOutPriceLabel);
      }
      if ((dirtyFlags & 0x61L) != 0L) {
         TextViewBindingAdapter.setText(tvTotalPrice, totalPriceLabel);
      }
      if ((dirtyFlags & 0x62L) != 0L) {
         TextViewBindingAdapter.setText(tvDiscountPrice, discountPriceLabel);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewBindingAdapter.setText(tvCheckInPrice, checkInPriceLabel);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 0x40 is included in every mask in executeBindings, so the next pass recomputes all
         // values.
         mDirtyFlags = 64L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is nothing to react to.
      return false;
   }

   @Override
   public final void setCheckInPrice(Rate checkInPrice) {
      // Each setter follows the same sequence: store the value, set its dirty bit under the lock,
      // notify listeners with its property id, then schedule a rebind.
      this.checkInPrice = checkInPrice;
      synchronized (this) {
         mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(17);
      requestRebind();
   }

   @Override
   public final void setCheckOutPrice(Rate checkOutPrice) {
      this.checkOutPrice = checkOutPrice;
      synchronized (this) {
         mDirtyFlags |= 8L;
      }
      notifyPropertyChanged(18);
      requestRebind();
   }

   @Override
   public final void setDiscountPrice(Rate discountPrice) {
      this.discountPrice = discountPrice;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(48);
      requestRebind();
   }

   @Override
   public final void setHotel(Hotel hotel) {
      this.hotel = hotel;
      synchronized (this) {
         // The hotel bit is included in every label mask as well as the visibility and name masks.
         mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(21);
      requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(7);
      requestRebind();
   }

   @Override
   public final void setTotalPrice(Rate totalPrice) {
      this.totalPrice = totalPrice;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(46);
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Maps variable ids to setters and returns false for any other id. A value of the wrong type
      // fails at the cast.
      if (46 == variableId) {
         setTotalPrice((Rate) variable);
      } else if (48 == variableId) {
         setDiscountPrice((Rate) variable);
      } else if (7 == variableId) {
         setTitle((String) variable);
      } else if (18 == variableId) {
         setCheckOutPrice((Rate) variable);
      } else if (17 == variableId) {
         setCheckInPrice((Rate) variable);
      } else if (21 == variableId) {
         setHotel((Hotel) variable);
      } else {
         return false;
      }
      return true;
   }
}
