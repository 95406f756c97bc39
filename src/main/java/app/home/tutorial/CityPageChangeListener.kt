/*
 * Each time a page is selected in the city pager, rewrites the description text so that it names
 * the selected city, with a coloured span and the city name in bold. It also restarts the robot
 * animation once the home tutorial has been shown. The city is read from the pager's adapter, so
 * the pager must use a CityOfCountryAdapter.
 */
package app.home.tutorial

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.analytics.setSpannable
import com.valrevo.staypia.R
import citycountry.CityOfCountryAdapter

internal class CityPageChangeListener(
    private val fragment: HomeFragment,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
        val sectionA = fragment.binding.sectionA
        // Throws if the adapter is another type or if position is outside cities.
        val cityName = (pager.adapter as CityOfCountryAdapter).cities[position].cityName
        val text = fragment.getString(R.string.home_best_hotel_deals_in_s, cityName)
        // Bold range example: with the name "Rome" at offset 20, start is 20 and end is 24. If the
        // name is absent, start is -1 and the check below skips styling.
        val nameStartIndex = text.indexOf(cityName)
        val nameEndIndex = text.indexOf(cityName) + cityName.length

        // End > 0 also rejects an empty city name, which indexOf finds at 0.
        if (nameStartIndex >= 0 && nameEndIndex > 0) {
            val descText = sectionA.descText
            val descString = fragment.getString(R.string.home_best_hotel_deals_in_s, cityName)
            // The cast to SpannableString below needs setSpannable to return that type.
            val spannedDescText = descString.setSpannable {
                setText(fragment.getString(R.string.home_best_hotel_deals_in_spannable))
                setColor(ContextCompat.getColor(pager.context, R.color.color_E67C36))
            }

            (spannedDescText as SpannableString).setSpan(
                StyleSpan(Typeface.BOLD),
                nameStartIndex,
                nameEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            descText.text = spannedDescText
        }

        // The robot restarts only after the tutorial has been shown.
        if (fragment.tutorialViewModel.homeTutorialShown) {
            fragment.startRobotAnimation()
        }
    }
}
