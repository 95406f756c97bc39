package bucketlisttutorial

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.ImageOnlyBinding2
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeLeftTutorialView

/**
 * Inflates the swipe-left hint into the tutorial view, which becomes its parent.
 */
fun SwipeLeftBindingFactory(context: Context, view: BucketListSwipeLeftTutorialView): () -> ImageOnlyBinding2 = {
    DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_bucket_list_swipe_left_tutorial,
        view,
        true,
    )
}
