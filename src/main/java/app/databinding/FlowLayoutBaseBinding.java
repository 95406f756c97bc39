/*
 * Abstract binding base for a FinderResult row with a flow layout, a thumbnail and two texts. A
 * subclass stores the row's result in item through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.FinderResult;
import com.nex3z.flowlayout.FlowLayout;

public abstract class FlowLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final AppCompatImageView ivThumb;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public FinderResult item;

    public FlowLayoutBaseBinding(Object _bindingComponent, View _root,
                                        FlowLayout flowLayout, AppCompatImageView icon,
                                        AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // This layout has no observed fields.
        super(_bindingComponent, _root, 0);
        this.flowLayout = flowLayout;
        // The icon parameter is stored as ivThumb.
        this.ivThumb = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable FinderResult item);
}
