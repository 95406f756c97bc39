/*
 * Abstract binding for a bucket-list screen. It keeps the screen's view references and an included
 * loading-view binding, all fixed at construction, together with a nullable view model. A concrete
 * subclass stores that view model through setViewModel, and getViewModel returns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;

public abstract class BucketListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final MaterialButton needsButton;
    @NonNull
    public final MaterialButton wantsButton;
    /**
     * This is the binding of an included layout, not a plain View, so its own views are reached
     * through it.
     */
    @NonNull
    public final LoadingViewBinding progressBar;
    // variables
    @Nullable
    protected BucketListViewModel viewModel;
    public BucketListViewModel getViewModel() {
        return viewModel;
    }

    public BucketListBinding2(@Nullable Object _bindingComponent, @NonNull View _root
        , AppCompatImageView firstImage
        , AppCompatImageView secondImage
        , ViewPager2 pager
        , ConstraintLayout constraintLayout
        , MaterialButton needsButton
        , MaterialButton wantsButton
        , LoadingViewBinding progressBar
        ) {
        // The 1 tells ViewDataBinding how many observable-field slots to allocate for change
        // listeners that a subclass registers.
        super(_bindingComponent, _root, 1);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.pager = pager;
        this.constraintLayout = constraintLayout;
        this.needsButton = needsButton;
        this.wantsButton = wantsButton;
        this.progressBar = progressBar;
    }

    /**
     * Left to the concrete subclass, which decides how the new view model is stored and which
     * views are rebound.
     */
    public abstract void setViewModel(@Nullable BucketListViewModel ViewModel);

}
