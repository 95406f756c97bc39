/*
 * Abstract view holder for one search result title row: it keeps the title text view and leaves
 * storing the SearchResultItem.Title to a subclass, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.content.SearchResultItem;

public abstract class ItemTextBinding extends ViewDataBinding {
    public SearchResultItem.Title mItem;
    public final AppCompatTextView titleText;

    public abstract void setItem(SearchResultItem.Title title);

    public ItemTextBinding(Object obj, View view, AppCompatTextView textView) {
        super(obj, view, 0);
        this.titleText = textView;
    }
}
