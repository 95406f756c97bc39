package app.databinding;

import android.view.View;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.binding.VisibilityBindingAdapter;
import app.model.Image;
import app.model.Wish;
import app.model.WishHotel2;
import app.ui.loading.ImageLoaderKt;
import app.ui.notifications.ItemClickListener;
import com.valrevo.staypia.R;
import ui.wishlist.WishListAdapter;

/**
 * Binding of viewholder_wish. The seven tagged views take slots 1 to 7 after the root: image1 the
 * hotel's first picture, image2 the heart (on while the wish is checked; a click goes to the view
 * holder), text1 the name, text2 the place, text3 the guest rating, text4 the first review quote
 * and text5 the country. The adapter writes the star grade into tv_grade.
 */
public final class WishItemBinding extends ItemDetailBinding implements ItemClickListener.ItemClickOwner {

    public long mDirtyFlags = -1L;
    // The heart's click listener.
    private final ItemClickListener mCallback1;

    // tv_grade has an id and no binding expression; the adapter writes the star grade into it.
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_grade, 8);
    }

    public WishItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the seven tagged views and tv_grade at 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WishItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; 0x1 and 0x2 mark the two variables.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((WishListAdapter.WishViewHolder) variable);
        }
        else if (12 == variableId) {
            setItem((Wish) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Wish Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WishListAdapter.WishViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // localize variables for thread safety
        WishListAdapter.WishViewHolder viewModel = this.viewModel;
        Wish item = this.item;
        // The click is dropped while no view holder is set.
        if (viewModel != null) {
            viewModel.onClickWish(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Wish item = this.item;
        String name = null;
        String placeName = null;
        String countryName = null;
        String ratingText = null;
        String quoteText = null;
        String imageUrl = null;
        boolean hasRating = false;
        boolean hasQuotes = false;
        Drawable wishDrawable = null;

        // 0x5 is the item (0x1) or a full rebind (0x4); the view holder (0x2) binds nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            WishHotel2 hotel = item != null ? item.getWishHotelInfo() : null;
            boolean checked = item != null && item.isChecked();
            float guestRating = 0.0F;
            List<String> quotes = null;
            List<Image> images = null;
            if (hotel != null) {
                name = hotel.getName();
                placeName = hotel.getPlace().getName();
                countryName = hotel.getCountryName();
                guestRating = hotel.getGuestRating();
                quotes = hotel.getReviewQuotes();
                images = hotel.getImages();
            }
            // For example, 4.5F gives "4.5"; the rating shows only above 0.
            ratingText = String.valueOf(guestRating);
            hasRating = guestRating > 0.0F;
            hasQuotes = quotes != null && quotes.size() > 0;
            if (hasQuotes) {
                quoteText = String.format(this.text4.getResources().getString(R.string.search_result_s_quotes), quotes.get(0));
            }
            // Only the first image's large URL is used; with no image the placeholder shows.
            Image firstImage = images != null && images.size() > 0 ? images.get(0) : null;
            imageUrl = firstImage != null ? firstImage.getLarge() : null;
            wishDrawable = AppCompatResources.getDrawable(this.image2.getContext(),
                checked ? R.drawable.common_ic_heartline_24_on : R.drawable.common_ic_heartline_24_off);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.image2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoaderKt.loadWithScaleType(this.image1, imageUrl,
                AppCompatResources.getDrawable(this.image1.getContext(), R.drawable.common_empty_hotelimg_l), Boolean.TRUE);
            this.image2.setImageDrawable(wishDrawable);
            TextViewBindingAdapter.setText(this.text1, name);
            TextViewBindingAdapter.setText(this.text2, placeName);
            TextViewBindingAdapter.setText(this.text3, ratingText);
            VisibilityBindingAdapter.setVisible(this.text3, hasRating);
            TextViewBindingAdapter.setText(this.text4, quoteText);
            VisibilityBindingAdapter.setVisible(this.text4, hasQuotes);
            TextViewBindingAdapter.setText(this.text5, countryName);
        }
    }
}
