/*
 * Inflates the discover-your-taste tutorial layout through data binding, with tutorialView as the
 * parent, and returns the binding, using an inflater taken from the given context.
 */
package caldafen

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView
import app.databinding.ChipImagesBinding

internal class DiscoverTasteTutorialInflater(private val context:Context, private val tutorialView:GarsatorDiscoverYourTasteTutorialView) : () -> ChipImagesBinding {
    override fun invoke(): ChipImagesBinding {
        // Passing attachToRoot true adds the inflated views to tutorialView at once, so each
        // invoke appends another copy of the layout.
        val binding = DataBindingUtil.inflate<ChipImagesBinding>(
            LayoutInflater.from(context),
            R.layout.view_garsator_main_discover_your_taste_tutorial,
            tutorialView,
            true
        )
        return binding
    }
}
