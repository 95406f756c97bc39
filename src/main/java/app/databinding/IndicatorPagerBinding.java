/*
 * Abstract base for a binding over a page indicator and a ViewPager2, both exposed as final
 * fields. A static helper inflates the matching layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.valrevo.staypia.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevo.staypia.ui.view.IndicatorView;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
    public final IndicatorView indicator;
    public final ViewPager2 pager;

    public IndicatorPagerBinding(Object obj, View view, IndicatorView indicatorView, ViewPager2 viewPager2) {
        super(obj, view, 0);
        indicator = indicatorView;
        pager = viewPager2;
    }

    public static final int DEFAULT_POSITION = 0;

    /**
     * Inflates the indicator pager layout through the data binding library with its default
     * component; with attachToRoot true, the inflated view is added to root.
     */
    public static IndicatorPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_indicator_viewpager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
