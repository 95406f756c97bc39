package me

import androidx.viewpager2.widget.ViewPager2
import com.valrevo.staypia.ui.common.image_viewer.ImageViewerActivity

class ImagePageChangeListener(private val activity: ImageViewerActivity) : ViewPager2.OnPageChangeCallback() {
    /**
     * Mirrors the selected pager position into the view model's currentPosition.
     */
    override fun onPageSelected(position: Int) {
        activity.viewModel.currentPosition.value = position
    }
}
