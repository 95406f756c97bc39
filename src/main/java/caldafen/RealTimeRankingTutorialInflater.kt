/*
 * Gives GarsatorRealTimeRankingTutorialView a no-argument factory for its ranking tutorial
 * binding. The inflater comes from the passed context rather than from tutorialView, and because
 * the result is attached, calling invoke more than once stacks duplicate layouts inside
 * tutorialView.
 */
package caldafen

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorRealTimeRankingTutorialView
import app.databinding.GarsatorViewBinding2

internal class RealTimeRankingTutorialInflater(private val context:Context,private val tutorialView:GarsatorRealTimeRankingTutorialView) : () -> GarsatorViewBinding2 {
    override fun invoke(): GarsatorViewBinding2 {
        // Inflates the ranking tutorial layout attached to tutorialView and returns the binding.
        val binding = DataBindingUtil.inflate<GarsatorViewBinding2>(
            LayoutInflater.from(context),
            R.layout.view_garsator_real_time_ranking_tutorial,
            tutorialView,
            true
        )
        return binding
    }
}
