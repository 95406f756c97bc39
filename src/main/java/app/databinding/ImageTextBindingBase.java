/*
 * Holds an image and three text views for one row that shows a Reservation. The subclass fills
 * them through setItem, and the item field stays null until then.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Reservation;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ShapeableImageView shapeImageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public Reservation item;

    public ImageTextBindingBase(Object _bindingComponent, View _root,
            ShapeableImageView shapeImageView, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView detailText) {
        // No local observable field ids are reserved for this row.
        super(_bindingComponent, _root, 0);
        this.shapeImageView = shapeImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setItem(Reservation item);
}
