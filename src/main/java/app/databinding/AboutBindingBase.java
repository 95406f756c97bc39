package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for viewholder_about: the about and close images.
 */
public abstract class AboutBindingBase extends ViewDataBinding {
    public final AppCompatImageView ivAbout;

    public final AppCompatImageView ivClose;

    protected AboutBindingBase(Object bindingComponent, View root, AppCompatImageView ivAbout, AppCompatImageView ivClose) {
        super(bindingComponent, root, 0);
        this.ivAbout = ivAbout;
        this.ivClose = ivClose;
    }
}
