/*
 * Glide listener that changes a view's scale type based on two optional settings. Both callbacks
 * return false, so Glide still applies the result to the target itself.
 */
package app.ui.loading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Sets imageView's scale type from onResourceReady and onLoadFailed.
 */
class ScaleTypeRequestListener(val imageView: ImageView) : RequestListener<Drawable> {

    /**
     * Only a non-null value makes onLoadFailed switch to CENTER_INSIDE.
     */
    val placeholder: Drawable? = null
    /**
     * Only true makes onResourceReady apply CENTER_CROP; null and false leave the scale type
     * alone.
     */
    val cropToFill: Boolean? = null

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (cropToFill == true) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (placeholder != null) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        return false
    }

}
