/*
 * Abstract binding whose only bound view is one AppCompatImageView held in imageView; it registers
 * zero observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding
extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final AppCompatImageView imageView;

    public ImageViewBinding(Object object, View view, AppCompatImageView appCompatImageView) {
        super(object, view, 0);
        this.imageView = appCompatImageView;
    }
}
