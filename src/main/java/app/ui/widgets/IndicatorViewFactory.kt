/*
 * Supplies a function that inflates the indicator pager layout into the given pager.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import app.databinding.IndicatorPagerBinding
import com.valrevo.staypia.ui.view.IndicatorViewPager2

/**
 * Every call inflates and attaches another copy.
 */
fun IndicatorViewFactory(context: Context, pager: IndicatorViewPager2): () -> IndicatorPagerBinding = {
    IndicatorPagerBinding.inflate(
        LayoutInflater.from(context),
        pager,
        true,
    )
}
