package bucketlisttutorial

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeLeftTutorialView
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeLeftTutorialView.Companion.binding
import extensions.dpToPx

/**
 * Slides the hand image 60dp to the left once a second, again and again until cancelled. It is
 * returned unstarted.
 */
fun SwipeLeftAnimatorFactory(view: BucketListSwipeLeftTutorialView): () -> ValueAnimator = {
    ObjectAnimator.ofFloat(view.binding.imageView, "translationX", 0f, -dpToPx(60).toFloat()).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }
}
