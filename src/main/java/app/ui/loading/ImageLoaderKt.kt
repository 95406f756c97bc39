/*
 * Glide helpers that load a URL into an ImageView with a placeholder and cache the decoded,
 * transformed resource on disk. loadWithScaleType also changes the view's scale type from the
 * request callbacks.
 */
@file:JvmName("ImageLoaderKt")

package app.ui.loading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Leaves the view's scale type untouched.
 */
fun ImageView.load(url: String?, placehoder: Drawable?) {
    Glide.with(this)
        .load(url)
        .placeholder(placehoder)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

/**
 * The placeholder is shown with CENTER_INSIDE. CENTER_CROP is applied only from onResourceReady and
 * only when cropToFill is true. Without a placeholder, the view keeps its current scale type
 * unless cropToFill is true.
 */
fun loadWithScaleType(view: ImageView, url: String?, placehoder: Drawable?, cropToFill: Boolean?) {
    if (placehoder != null) {
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    Glide.with(view)
        .load(url)
        .placeholder(placehoder)
        .listener(object : RequestListener<Drawable> {
            // Returning false leaves Glide to handle the failure on the target as usual.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                if (placehoder != null) {
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                return false
            }

            // Returning false lets Glide set the drawable on the view itself. A null or false
            // cropToFill keeps whatever scale type the view already had.
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                if (cropToFill == true) {
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return false
            }
        })
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(view)
}
