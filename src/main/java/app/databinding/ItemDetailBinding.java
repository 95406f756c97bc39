/*
 * Abstract holder for a wish list row's layout. It keeps the two images, six text views and grade
 * view that a subclass passes in, and returns the bound view holder and Wish through getters.
 * Assigning those values and refreshing the views are left to the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Wish;

import ui.wishlist.WishListAdapter;

/**
 * Wish row: its view holder as viewModel and the Wish as item. Both are plain nullable fields,
 * reassigned only through the abstract setters.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
    @Nullable
    protected WishListAdapter.WishViewHolder viewModel;
    /**
     * Returns the field as it stands, which is null until a subclass setter assigns it.
     */
    public WishListAdapter.WishViewHolder getViewModel() {
        return viewModel;
    }
    @Nullable
    protected Wish item;
    public Wish getItem() {
        return item;
    }
    /**
     * Every view field is final and set once in the constructor, in the same order as its
     * parameters.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGrade;

    public abstract void setItem(@Nullable Wish item);

    public abstract void setViewModel(@Nullable WishListAdapter.WishViewHolder viewModel);

    /**
     * This constructor will be called by child classes.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root,
            androidx.appcompat.widget.AppCompatImageView image1,
            androidx.appcompat.widget.AppCompatImageView image2,
            androidx.appcompat.widget.AppCompatTextView text1,
            androidx.appcompat.widget.AppCompatTextView text2,
            androidx.appcompat.widget.AppCompatTextView text3,
            androidx.appcompat.widget.AppCompatTextView text4,
            androidx.appcompat.widget.AppCompatTextView text5,
            androidx.appcompat.widget.AppCompatTextView tvGrade) {
        // Passes 0 as the observed-field count, so no LiveData or Observable slots are reserved
        // for this layout.
        super(_bindingComponent, _root, 0);
        this.image1 = image1;
        this.image2 = image2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.tvGrade = tvGrade;
    }
}
