package findertutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityFenmeFenBinding
import com.valrevo.staypia.R

/**
 * Inflates the discover-result tutorial (a merge layout) into its tutorial view, once, on the
 * view's first use of the binding.
 */
class DiscoverResultBindingFactory(
    private val context: Context,
    private val parent: ViewGroup
) : () -> ActivityFenmeFenBinding {

    override fun invoke(): ActivityFenmeFenBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_finder_discover_result_tutorial, parent, true)
}
