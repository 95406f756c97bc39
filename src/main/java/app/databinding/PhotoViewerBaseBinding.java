/*
 * Abstract binding base for one zoomable photo, shown from the image URL a subclass stores through
 * setImageUrl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewerBaseBinding extends ViewDataBinding {
    public final PhotoView photoView;

    public String mImageUrl;

    public PhotoViewerBaseBinding(Object bindingComponent, View root, PhotoView photoView) {
        // This layout has no observed fields.
        super(bindingComponent, root, 0);
        this.photoView = photoView;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);
}
