package bucketlisttutorial

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeUpTutorialView
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeUpTutorialView.Companion.binding
import extensions.dpToPx

/**
 * Slides the hand image 60dp upwards once a second, again and again until cancelled. It is
 * returned unstarted.
 */
fun SwipeUpAnimatorFactory(view: BucketListSwipeUpTutorialView): () -> ValueAnimator = {
    ObjectAnimator.ofFloat(view.binding.imageView, "translationY", 0f, -dpToPx(60).toFloat()).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }
}
