/*
 * Sets up a SpannableBuilder to colour the worldwide hotels target text in the primary colour. The
 * fragment must be attached, because getString and requireContext fail otherwise.
 */
package app.home.tutorial

import androidx.core.content.ContextCompat
import app.misc.SpannableBuilder
import com.valrevo.staypia.R

internal class WorldwideSpannableSetter(private val fragment: HomeFragment) : (SpannableBuilder) -> Unit {
    override fun invoke(spannableBuilder: SpannableBuilder) {
        spannableBuilder.setText(fragment.getString(R.string.home_3_16_m_hotels_worldwide_spannable_target))
        spannableBuilder.setColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_primary))
    }
}
