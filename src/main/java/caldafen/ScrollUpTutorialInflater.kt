/*
 * Gives GarsatorScrollUpTutorialView a callable that creates the binding for its scroll-up
 * tutorial layout. Inflation uses the supplied context's LayoutInflater and attaches the views to
 * tutorialView, so the work repeats on each call and nothing is cached between calls.
 */
package caldafen

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorScrollUpTutorialView
import app.databinding.ThreeImageBinding

internal class ScrollUpTutorialInflater(private val context:Context,private val tutorialView:GarsatorScrollUpTutorialView) : () -> ThreeImageBinding {
    override fun invoke(): ThreeImageBinding {
        // Inflates the scroll-up layout attached to tutorialView and returns the binding.
        val binding = DataBindingUtil.inflate<ThreeImageBinding>(
            LayoutInflater.from(context),
            R.layout.view_garsator_main_scroll_up_tutorial,
            tutorialView,
            true
        )
        return binding
    }
}
