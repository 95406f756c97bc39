/*
 * Base binding for a layout whose single held view is an image, exposed as icon, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public ImageOnlyBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.icon = appCompatImageView;
    }
}
