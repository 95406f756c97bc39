/*
 * Pushes each newly selected page index into the pager's indicator view.
 */
package app.ui.widgets

import androidx.viewpager2.widget.ViewPager2
import com.valrevo.staypia.ui.view.IndicatorViewPager2

class IndicatorPageListener(
    private val pager: IndicatorViewPager2,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        pager.peekBinding.indicator.also {
            it.currentIndex = position
            // Requests a redraw so the new index shows.
            it.invalidate()
        }
    }
}
