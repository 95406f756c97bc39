/*
 * Base binding for a layout whose single bound view is a ViewPager2; it declares no variables and
 * passes 0 observable slots.
 */
package app.databinding;

import android.view.View;

public abstract class ViewPagerBinding2 extends androidx.databinding.ViewDataBinding {


    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ViewPagerBinding2(Object _bindingComponent, View root, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, root, 0);
        this.viewPager = viewPager;
    }
}
