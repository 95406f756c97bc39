/*
 * Abstract binding base for an image-with-two-texts layout. It stores a ShapeableImageView and
 * title and subtitle text views supplied by a subclass, exposes a public FinderResult model field,
 * and declares setModel for subclasses; the 0 passed up means no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.FinderResult;

public abstract class ShapeImageTextBinding extends ViewDataBinding {

    public final ShapeableImageView imageView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public FinderResult model;

    public ShapeImageTextBinding(Object _bindingComponent, View _root, ShapeableImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(FinderResult model);
}
