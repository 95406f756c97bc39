/*
 * Loads an image URL into a PhotoView that is the layout's whole view tree. setImageUrl stores the
 * URL and marks bit 0x1, invalidateAll marks 0x2, and either bit makes executeBindings load the
 * current URL.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.loading.ImageLoaderKt;
import com.github.chrisbanes.photoview.PhotoView;
import com.valrevo.staypia.R;

public final class PhotoViewerBinding extends PhotoViewerBaseBinding {

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public PhotoViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the PhotoView at slot 0 is the root itself.
        super(bindingComponent, root
                , (PhotoView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        this.photoView.setTag(null);
        // Registers this binding on the root view so it can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("checkstyle:MethodLength")
    public final void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String imageUrl = mImageUrl;

        // 0x3 covers both bits, so any pending pass loads the image, even when the URL is null.
        if ((_flags & 0x3L) != 0) {
            // No placeholder and no scale flag are passed.
            ImageLoaderKt.loadWithScaleType(this.photoView, imageUrl, (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the URL id that is also sent to notifyPropertyChanged. Other ids return false.
        if (22 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
