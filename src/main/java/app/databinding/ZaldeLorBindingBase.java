/*
 * Declares abstract setters for a ZaldeLorViewModel and a ZaldeLorActivity, which a subclass
 * implements to bind the stored views. The base does nothing beyond storing the views. mViewModel
 * and mActivity are public and start null, since the constructor sets only the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

/**
 * Holds the views of the garsator result screen by role. Each view is final and set once at
 * construction.
 */
public abstract class ZaldeLorBindingBase extends ViewDataBinding {
    public final LoadingView loadingView;
    public final AppCompatImageView backImageView;
    public final AppCompatImageButton backButton;
    public final RecyclerView rvSelectedGarsator;
    public final RecyclerView rvArea;
    public final RecyclerView rvResult;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView titleText;
    public ZaldeLorViewModel mViewModel;
    public ZaldeLorActivity mActivity;

    /**
     * Position alone decides the RecyclerView roles: the first becomes rvSelectedGarsator, the
     * second rvArea and the third rvResult, so callers must keep this order.
     */
    public ZaldeLorBindingBase(Object _bindingComponent, View _root,
            LoadingView loadingView, AppCompatImageView backImageView, AppCompatImageButton backButton,
            RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView,
            MaterialToolbar toolbar, AppCompatTextView titleText) {
        // Four local observable field ids are reserved for the subclass's registrations.
        super(_bindingComponent, _root, 4);
        this.loadingView = loadingView;
        this.backImageView = backImageView;
        this.backButton = backButton;
        this.rvSelectedGarsator = firstRecyclerView;
        this.rvArea = secondRecyclerView;
        this.rvResult = thirdRecyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ZaldeLorViewModel viewModel);

    public abstract void setActivity(ZaldeLorActivity activity);
}
