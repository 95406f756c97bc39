package app.ui.loading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import t2.f_2

/**
 * Sets imageView's scale type from the Drawable callback a and the GlideException callback c.
 */
class ScaleTypeRequestListener(val imageView: ImageView) : f_2<Drawable> {

    val placeholder: Drawable? = null
    val cropToFill: Boolean? = null

    override fun a(resource: Drawable?) {
        // Only an explicit true crops; null or false leaves the scale type untouched.
        if (cropToFill == true) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun c(e: GlideException?) {
        if (placeholder != null) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

}
