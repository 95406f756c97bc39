/*
 * Base binding that exposes one ViewPager2 as pager and observes nothing, with 0 observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final ViewPager2 pager;

    public ViewPagerBinding(Object bindingComponent, View root, ViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.pager = pager;
    }
}
