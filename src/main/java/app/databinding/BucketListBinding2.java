package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;

/**
 * Base binding holding two image views, a pager and the viewModel variable. Subclasses implement
 * setViewModel.
 */
public abstract class BucketListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final ViewPager2 pager;
    // variables
    @Nullable
    public BucketListViewModel viewModel;

    public BucketListBinding2(@Nullable Object _bindingComponent, @NonNull View _root
        , AppCompatImageView firstImage
        , AppCompatImageView secondImage
        , ViewPager2 pager
        ) {
        // Reserves one observable field slot for subclass registrations.
        super(_bindingComponent, _root, 1);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable BucketListViewModel ViewModel);

}
