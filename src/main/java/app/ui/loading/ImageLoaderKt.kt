package app.ui.loading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util2.AppUtils
import com.bumptech.glide.load.engine.GlideException
import d2.l_2
import t2.f_2

fun load(view: ImageView?, url: String?, placehoder: Drawable?) {
    AppUtils.retrieveRequestManager(view)
        .v(url)
        .t(placehoder)
        .g(l_2.d)
        .L(view)
}

/**
 * The placeholder is shown with CENTER_INSIDE. CENTER_CROP is applied only from callback a and
 * only when cropToFill is true. Without a placeholder, the view keeps its current scale type
 * unless cropToFill is true.
 */
fun loadWithScaleType(view: ImageView, url: String?, placehoder: Drawable?, cropToFill: Boolean?) {
    if (placehoder != null) {
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    AppUtils.retrieveRequestManager(view)
        .v(url)
        .t(placehoder)
        .M(object : f_2<Drawable> {
            override fun c(e: GlideException?) {
                if (placehoder != null) {
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }

            override fun a(resource: Drawable?) {
                // A null cropToFill counts as false.
                if (cropToFill == true) {
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        })
        .g(l_2.d)
        .L(view)
}
