/*
 * Base binding that keeps an IndicatorViewPager2 as pager and, with 0 observable slots, watches no
 * LiveData or observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.view.IndicatorViewPager2;

public abstract class IndicatorPagerBinding3 extends ViewDataBinding {

    public final IndicatorViewPager2 pager;

    public IndicatorPagerBinding3(Object bindingComponent, View root, IndicatorViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.pager = pager;
    }
}
