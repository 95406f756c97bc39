/*
 * Abstract binding base for a search result card layout. It stores two MaterialCardViews, two
 * images and seven text views located by a subclass, plus a public SearchResultViewModel field for
 * which an abstract setViewModel is declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

public abstract class SearchResultBinding2 extends ViewDataBinding {

    public final MaterialCardView topCard;

    public final MaterialCardView bottomCard;

    public final AppCompatImageView leftImage;

    public final AppCompatImageView rightImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView reviewCountText;

    public final AppCompatTextView distanceText;

    public final AppCompatTextView badgeText;

    public SearchResultViewModel viewModel;

    public SearchResultBinding2(Object _bindingComponent, View _root, MaterialCardView topCard, MaterialCardView bottomCard, AppCompatImageView leftImage, AppCompatImageView rightImage, AppCompatTextView nameText, AppCompatTextView addressText, AppCompatTextView priceText, AppCompatTextView ratingText, AppCompatTextView reviewCountText, AppCompatTextView distanceText, AppCompatTextView badgeText) {
        // The 1 gives ViewDataBinding room for one observed local field, whereas the other
        // abstract bases in these files pass 0. The eleven views arrive already located; the
        // constructor only stores them.
        super(_bindingComponent, _root, 1);
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.nameText = nameText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.distanceText = distanceText;
        this.badgeText = badgeText;
    }

    public abstract void setViewModel(SearchResultViewModel viewModel);
}
