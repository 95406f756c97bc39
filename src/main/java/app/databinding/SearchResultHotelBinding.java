/*
 * Binds one hotel card in search results from five variables: a hotel, a rating, two Boolean
 * display switches and the view model. Each setter ORs its own dirty bit, notifies its id and
 * requests a rebind. executeBindings takes and clears the bits under the lock and derives values
 * only for the groups whose bits are set. It adds internal bits (0x40 and up) to record which
 * branch each derived value took, then writes just the affected views. Taps on the card and the
 * heart icon reach onItemSelected with ids 1 and 2.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import java.util.List;

import app.model.Hotel;
import app.model.Image;
import app.model.Rate;
import app.search_result.ProfileClickTracker;
import app.ui.loading.ImageLoaderKt;
import app.ui.notifications.ItemClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding.EnabledBindingAdapter;
import app.binding.VisibilityBindingAdapter;
import kotlin.Pair;

public final class SearchResultHotelBinding extends SearchResultBinding implements ItemClickListener.ItemClickOwner {

  /**
   * Supplies slots 18 to 22 of the 23-slot bindings array. Slot 0 is the outer MaterialCardView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // 0x1 rating, 0x2 viewModel, 0x4 showBadge, 0x8 showDivider, 0x10 filter, 0x20 full rebind
  public long mDirtyFlags = -1L;
  /**
   * Callback 1 is attached to container and callback 2 to fifthIcon during a full rebind. Their
   * ids select the branch in onItemSelected.
   */
  public final ItemClickListener mCallback1;
  public final ItemClickListener mCallback2;

  static {
    sViewsWithIds.put(R.id.rv_price_list, 18);
    sViewsWithIds.put(R.id.iv_top_price_logo, 19);
    sViewsWithIds.put(R.id.tv_top_price, 20);
    sViewsWithIds.put(R.id.iv_top_book_now_logo, 21);
    sViewsWithIds.put(R.id.tv_top_book_now, 22);
  }

  public SearchResultHotelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private SearchResultHotelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (MaterialCardView) bindings[9],
        (MaterialCardView) bindings[12], (MaterialCardView) bindings[15], (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[19],
        (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[14],
        (LinearLayoutCompat) bindings[13], (RecyclerView) bindings[18], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[22],
        (AppCompatTextView) bindings[16]);
    this.container.setTag(null);
    this.firstCard.setTag(null);
    this.secondCard.setTag(null);
    this.thirdCard.setTag(null);
    this.firstIcon.setTag(null);
    this.thirdIcon.setTag(null);
    this.fifthIcon.setTag(null);
    this.firstRow.setTag(null);
    this.secondRow.setTag(null);
    this.thirdRow.setTag(null);
    MaterialCardView mboundView = (MaterialCardView) bindings[0];
    mboundView.setTag(null);
    this.label1.setTag(null);
    this.label2.setTag(null);
    this.label3.setTag(null);
    this.label4.setTag(null);
    this.label5.setTag(null);
    this.label6.setTag(null);
    this.label8.setTag(null);
    // Registering on the root lets the data binding library look this binding up from its view.
    root.setTag(R.id.dataBinding, this);
    mCallback1 = new ItemClickListener(this, 1);
    mCallback2 = new ItemClickListener(this, 2);
    // Comes after the callbacks are built, so the full rebind it requests can attach them. The
    // 0x20 set here replaces the initial -1.
    invalidateAll();
  }

  @Override
  public final void setFilter(Hotel filter) {
    this.mFilter = filter;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  @Override
  public final void setShowBadge(Boolean ShowBadge) {
    this.mShowBadge = ShowBadge;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  @Override
  public final void setShowDivider(Boolean ShowDivider) {
    this.mShowDivider = ShowDivider;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public final void setViewModel(SearchResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public final void onItemSelected(int index) {
    // Id 1 is the container tap. It emits the hotel paired with null to the selection subject,
    // then toggles the wish state with a click tracker for the same hotel. Nothing happens without
    // a view model, and a null hotel is passed through.
    if (index == 1) {
      SearchResultViewModel viewModel = mViewModel;
      Hotel filter = mFilter;
      if (viewModel != null) {
        viewModel.getHotelSelectionSubject().onNext(new Pair<>(filter, null));
        viewModel.toggleWish(filter, new ProfileClickTracker(viewModel, filter));
      }
    }
    else if (index == 2) {
      SearchResultViewModel viewModel1 = mViewModel;
      Hotel filter1 = mFilter;
      if (viewModel1 != null) {
        viewModel1.onWishClicked(filter1);
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    Float rating = mRating;
    Boolean showBadge = mShowBadge;
    Boolean showDivider = mShowDivider;
    Hotel filter = mFilter;
    String discountText;
    // Recomputed when the rating (0x1) changed or a full rebind (0x20) is pending. The resource
    // string is the format and the Float is its argument.
    if ((dirtyFlags & 0x21L) != 0L) {
      discountText = String.format(this.label8.getResources().getString(R.string.search_result_f_off), rating);
    } else {
      discountText = null;
    }
    // Covers showBadge (0x4), showDivider (0x8) and full rebind. A null showBadge unboxes to
    // false, so badgeHidden becomes true.
    long badgeFlags = dirtyFlags & 0x2cL;
    boolean badgeHidden;
    if (badgeFlags != 0L) {
      badgeHidden = !ViewDataBinding.safeUnbox(showBadge);
      if (badgeFlags != 0L) {
        // 0x80000 records a hidden badge, which later forces a fresh read of showDivider.
        if (badgeHidden) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
    } else {
      badgeHidden = false;
    }
    // Covers rating (0x1), showDivider and full rebind. 0x80 or 0x40 records whether the divider
    // is shown.
    long dividerFlags = dirtyFlags & 0x29L;
    boolean dividerShown;
    int cardColor;
    if (dividerFlags != 0L) {
      dividerShown = ViewDataBinding.safeUnbox(showDivider);
      if (dividerFlags != 0L) {
        if (dividerShown) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x28L) != 0L) {
        if (dividerShown) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
      // The card color is chosen only when showDivider or a full rebind is pending. On a
      // rating-only change cardColor stays 0 and is not applied, because the setter below checks
      // the same 0x28 mask.
      if ((dirtyFlags & 0x28L) != 0L) {
        if (dividerShown) {
          cardColor = ViewDataBinding.getColorFromResource(this.secondCard, R.color.color_FFF7F3);
        } else {
          cardColor = ViewDataBinding.getColorFromResource(this.secondCard, R.color.color_F5F5F5);
        }
      } else {
        cardColor = 0;
      }
    } else {
      cardColor = 0;
      dividerShown = false;
    }
    long hotelFlags = dirtyFlags & 0x30L;
    Drawable wishDrawable;
    String ratingText;
    String placeFullName;
    List<Image> images;
    boolean hasRating;
    boolean hasQuotes;
    boolean hasStars;
    List<String> quotes;
    boolean hasImages;
    boolean hotelMissing;
    String name;
    if (hotelFlags != 0L) {
      hotelMissing = filter == null;
      if (hotelFlags != 0L) {
        // 0x4000 marks a present hotel and enables the rates lookup below. 0x8000 marks a missing
        // hotel.
        if (hotelMissing) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
      float guestRating;
      boolean isWishHotel;
      int starRating;
      // A null hotel yields zero ratings, null texts and lists, and the off heart icon.
      if (filter != null) {
        guestRating = filter.getGuestRating();
        placeFullName = filter.getPlaceFullName();
        isWishHotel = filter.isWishHotel;
        starRating = filter.getStarRating();
        quotes = filter.getReviewQuotes();
        name = filter.getName();
        images = filter.getImages();
      } else {
        starRating = 0;
        quotes = null;
        guestRating = 0.0F;
        name = null;
        images = null;
        isWishHotel = false;
        placeFullName = null;
      }
      // For example, guestRating 4.5 gives ratingText "4.5" and hasRating true. A null hotel gives
      // "0.0" and false.
      ratingText = String.valueOf(guestRating);
      hasRating = guestRating > 0.0F;
      hasStars = starRating > 0;
      if ((dirtyFlags & 0x30L) != 0L) {
        dirtyFlags |= hasRating ? 131072L : 65536L;
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        dirtyFlags |= isWishHotel ? 2097152L : 1048576L;
      }
      int quoteCount = quotes != null ? quotes.size() : 0;
      int imageCount = images != null ? images.size() : 0;
      if (isWishHotel) {
        wishDrawable = AppCompatResources.getDrawable(this.fifthIcon.getContext(), R.drawable.common_ic_heartline_24_on);
      } else {
        wishDrawable = AppCompatResources.getDrawable(this.fifthIcon.getContext(), R.drawable.common_ic_heartline_24_off);
      }
      // 0x800 and 0x200 gate the first quote and the first image below, so get(0) is only reached
      // on a non-empty list.
      hasQuotes = quoteCount > 0;
      hasImages = imageCount > 0;
      if ((dirtyFlags & 0x30L) != 0L) {
        if (hasQuotes) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        if (hasImages) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    } else {
      wishDrawable = null;
      hasStars = false;
      ratingText = null;
      quotes = null;
      placeFullName = null;
      hasRating = false;
      hasQuotes = false;
      name = null;
      images = null;
      hasImages = false;
      hotelMissing = false;
    }
    boolean ratesEmpty;
    if ((dirtyFlags & 0x4000L) != 0L) {
      List<Rate> rates;
      if (filter != null) {
        rates = filter.getRates();
      } else {
        rates = null;
      }
      // A null rate list counts as not empty. So for a present hotel, only an empty list turns on
      // secondCard's enabled state.
      if (rates != null) {
        ratesEmpty = rates.isEmpty();
      } else {
        ratesEmpty = false;
      }
    } else {
      ratesEmpty = false;
    }
    // When only showBadge changed, the divider block above was skipped and dividerShown stayed
    // false. With the badge hidden, showDivider is read again so showDividerRow reflects its real
    // value.
    if ((dirtyFlags & 0x80000L) != 0L) {
      dividerShown = ViewDataBinding.safeUnbox(showDivider);
      if ((dirtyFlags & 0x29L) != 0L) {
        if (dividerShown) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x28L) != 0L) {
        if (dividerShown) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    }
    String imageUrl;
    if ((dirtyFlags & 0x200L) != 0L) {
      Image firstImage;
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
    String quoteText;
    if ((dirtyFlags & 0x800L) != 0L) {
      String firstQuote = quotes != null ? quotes.get(0) : null;
      quoteText = String.format(this.label4.getResources().getString(R.string.search_result_s_quotes), firstQuote);
    } else {
      quoteText = null;
    }
    long hotelFlags2 = dirtyFlags & 0x30L;
    // The rating row shows when the hotel has a positive guest rating or at least one quote. It is
    // evaluated only on a hotel change or a full rebind.
    boolean showRatingRow = hotelFlags2 != 0L ? hasRating ? true : hasQuotes : false;
    String shownImageUrl;
    boolean hideRates;
    String shownQuote;
    if (hotelFlags2 != 0L) {
      shownImageUrl = !hasImages ? null : imageUrl;
      // True for a missing hotel, or for a present hotel with an empty rate list. This value
      // becomes secondCard's enabled state.
      hideRates = hotelMissing ? true : ratesEmpty;
      shownQuote = hasQuotes ? quoteText : null;
    } else {
      hideRates = false;
      shownQuote = null;
      shownImageUrl = null;
    }
    long badgeFlags2 = dirtyFlags & 0x2cL;
    boolean showDividerRow;
    // True only when showBadge is false or null and showDivider is true. For example, showBadge
    // false with showDivider true gives true, while showBadge true gives false.
    if (badgeFlags2 != 0L && badgeHidden) {
      showDividerRow = dividerShown;
    } else {
      showDividerRow = false;
    }
    // The discount views need the divider shown (0x80) and a rating above zero, with a null rating
    // counting as 0. For example, showDivider true with rating 0.15 shows them, and rating null
    // hides them.
    boolean showDiscount = (dirtyFlags & 0x80L) != 0L && (rating == null ? 0.0F : rating.floatValue()) > 0.0F;
    boolean dividerChanged = (dirtyFlags & 0x29L) != 0L;
    // Forced to false when no rating, divider or full-rebind bit is set, or when the divider is
    // off.
    if (!dividerChanged || !dividerShown) {
      showDiscount = false;
    }
    // Attached once per full rebind. The callbacks read the variables at tap time, so later
    // changes need no re-attach.
    if ((dirtyFlags & 0x20L) != 0L) {
      this.container.setOnClickListener(mCallback1);
      this.fifthIcon.setOnClickListener(mCallback2);
    }
    if (hotelFlags2 != 0L) {
      VisibilityBindingAdapter.setVisible(this.firstCard, hasRating);
      EnabledBindingAdapter.setEnabled(this.secondCard, hideRates);
      AppCompatImageView firstIcon = this.firstIcon;
      // Passes the first image's large URL, or null when the hotel has no images, together with
      // the empty-hotel drawable.
      ImageLoaderKt.loadWithScaleType(firstIcon, shownImageUrl,
          AppCompatResources.getDrawable(firstIcon.getContext(), R.drawable.common_empty_hotelimg_l), Boolean.TRUE);
      this.fifthIcon.setImageDrawable(wishDrawable);
      VisibilityBindingAdapter.setVisible(this.firstRow, showRatingRow);
      TextViewBindingAdapter.setText(this.label1, placeFullName);
      VisibilityBindingAdapter.setVisible(this.label2, hasStars);
      VisibilityBindingAdapter.setVisible(this.label3, hasStars);
      TextViewBindingAdapter.setText(this.label4, shownQuote);
      VisibilityBindingAdapter.setVisible(this.label4, hasQuotes);
      TextViewBindingAdapter.setText(this.label5, ratingText);
      TextViewBindingAdapter.setText(this.label6, name);
    }
    // One color when showDivider is true, another when it is false or null.
    if ((dirtyFlags & 0x28L) != 0L) {
      this.secondCard.setCardBackgroundColor(cardColor);
    }
    if (dividerChanged) {
      VisibilityBindingAdapter.setVisible(this.thirdCard, showDiscount);
      VisibilityBindingAdapter.setVisible(this.thirdIcon, showDiscount);
    }
    // secondRow's visibility and thirdRow's enabled state follow the same value.
    if (badgeFlags2 != 0L) {
      VisibilityBindingAdapter.setVisible(this.secondRow, showDividerRow);
      EnabledBindingAdapter.setEnabled(this.thirdRow, showDividerRow);
    }
    // Updated on a rating change or full rebind, whether or not the discount views are visible.
    if ((dirtyFlags & 0x21L) != 0L) {
      TextViewBindingAdapter.setText(this.label8, discountText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x20 is part of every input mask in executeBindings, so a full rebind rewrites all
      // views.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
    // false, and a value of the wrong type throws ClassCastException.
    if (14 == variableId) {
      setRating((Float) variable);
    }
    else if (58 == variableId) {
      setViewModel((SearchResultViewModel) variable);
    }
    else if (29 == variableId) {
      setShowBadge((Boolean) variable);
    }
    else if (30 == variableId) {
      setShowDivider((Boolean) variable);
    }
    else if (21 == variableId) {
      setFilter((Hotel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets only 0x1. That refreshes the label8 text, the divider-derived flags and the discount
   * views, but not the card color.
   */
  @Override
  public final void setRating(Float Rating) {
    this.mRating = Rating;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
