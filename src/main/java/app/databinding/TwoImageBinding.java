/*
 * Abstract binding base that exposes a layout's two AppCompatImageViews as final fields and tracks
 * no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    public TwoImageBinding(Object _bindingComponent, View _root, AppCompatImageView firstImage, AppCompatImageView secondImage) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
