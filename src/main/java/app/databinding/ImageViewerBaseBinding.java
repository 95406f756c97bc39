/*
 * Abstract binding base for an image viewer screen: a toolbar with back and share buttons, a paged
 * image area, a page counter and a bottom bar. It is driven by an ImageViewerViewModel given
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.common.image_viewer.ImageViewerViewModel;

public abstract class ImageViewerBaseBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final LinearLayoutCompat bottomBar;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView pageCounter;
    public final ViewPager2 pager;

    public ImageViewerViewModel mViewModel;

    public ImageViewerBaseBinding(Object bindingComponent, View root, AppCompatImageView backButton, AppCompatImageView shareButton, LinearLayoutCompat bottomBar, MaterialToolbar toolbar, AppCompatTextView pageCounter, ViewPager2 pager) {
        // Reserves two observed-field slots, ids 0 and 1, for values a subclass watches through
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.pageCounter = pageCounter;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable ImageViewerViewModel viewModel);
}
