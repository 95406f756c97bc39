/*
 * Declares a home-tab binding that holds a container layout, a header image, title and description
 * text, and a ViewPager2. Implementing subclasses bind a view model and a presenter fragment
 * through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.home.tutorial.HomeFragment;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

abstract public class HomeTabBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView header;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descText;
    public final ViewPager2 pager;

    public HomeTabBinding(Object _bindingComponent, View _root, ConstraintLayout containerLayout, AppCompatImageView header, AppCompatTextView titleText, AppCompatTextView descText, ViewPager2 pager) {
        // Passing 0 means the base binding tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.header = header;
        this.titleText = titleText;
        this.descText = descText;
        this.pager = pager;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
    public abstract void setPresenter(HomeFragment presenter);
}
