package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Abstract holder for three image views and a GarsatorView. It passes 0 observed fields to super
 * and declares no variable setters.
 */
abstract public class GarsatorImagesBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;

    public final GarsatorView garsatorView;

    public GarsatorImagesBinding(Object _bindingComponent, View _root, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, GarsatorView garsatorView) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.garsatorView = garsatorView;
    }

    public static final int DEFAULT_STATE = 0;
}
