package findertutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GarsatorImagesBinding
import com.valrevo.staypia.R

/**
 * Inflates the pick-your-taste tutorial (a merge layout) into its tutorial view, once, on the
 * view's first use of the binding.
 */
class PickYourTasteBindingFactory(
    private val context: Context,
    private val parent: ViewGroup
) : () -> GarsatorImagesBinding {

    override fun invoke(): GarsatorImagesBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_finder_pick_your_taste_tutorial, parent, true)
}
