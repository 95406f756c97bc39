package bucketlisttutorial

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.ImageViewBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeUpTutorialView

/**
 * Inflates the swipe-up hint into the tutorial view, which becomes its parent.
 */
fun SwipeUpBindingFactory(context: Context, view: BucketListSwipeUpTutorialView): () -> ImageViewBinding = {
    DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_bucket_list_swipe_up_tutorial,
        view,
        true,
    )
}
