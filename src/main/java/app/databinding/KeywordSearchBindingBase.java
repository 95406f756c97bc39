/*
 * Holds an image and three text views for one keyword search result row, with abstract setters for
 * a SearchResultData item and a KeywordSearchViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.SearchResultData;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;

public abstract class KeywordSearchBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    /**
     * Only the item has a field here; the view model passed to setViewModel has no matching field
     * in this class.
     */
    public SearchResultData mItem;

    public KeywordSearchBindingBase(Object _bindingComponent, View _root,
            AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView detailText) {
        // No local observable field ids are reserved for this row.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(KeywordSearchViewModel viewModel);

    public abstract void setItem(SearchResultData item);
}
