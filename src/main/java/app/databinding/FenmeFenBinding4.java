/*
 * Declares the view references a concrete finder binding fills in, including a nested
 * FenmeFenTutorialBinding for an included layout. The constructor copies each argument into the
 * field at the same position, so what a field holds depends on argument order, not on parameter
 * names. A subclass must implement both setters and decides how they trigger rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.finder.FenmeFenViewModel;
import com.valrevo.staypia.ui.view.AutoSizeTextView;

/**
 * Abstract holder for the Garsator finder screen. The activity and the view model are separate
 * variables, each set through its own abstract setter.
 */
public abstract class FenmeFenBinding4 extends ViewDataBinding {
    public final ConstraintLayout clBucketListTitleContainer;
    public final AppCompatImageView ivBucketImg;
    public final AppCompatImageView closeButton;
    public final ImageView delete;
    public final LinearLayoutCompat bottomBar;
    /**
     * An included layout's binding is itself a ViewDataBinding, so its views are reached through
     * this object rather than through fields here.
     */
    public final FenmeFenTutorialBinding tutorialBinding;
    /**
     * A ConstraintLayout Group changes the visibility of every view it references at once.
     */
    public final Group tutorialGroup;
    public final RecyclerView rvGarsatorModule;
    public final RecyclerView selectedGarsatorList;
    public final TabLayout tlGarsatorModule;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView tvBucketCity;
    public final AppCompatTextView tvBucketTitle;
    public final AutoSizeTextView tvBucketDescription;
    public final TextView showResult;
    public FenmeFenActivity activity;
    public FenmeFenViewModel viewModel;

    public FenmeFenBinding4(final Object bindingComponent, final View view, final ConstraintLayout rootLayout, final AppCompatImageView backButton, final AppCompatImageView closeButton, final ImageView tutorialImage, final LinearLayoutCompat bottomBar, final FenmeFenTutorialBinding tutorialBinding, final Group tutorialGroup, final RecyclerView resultList, final RecyclerView tagList, final TabLayout tabLayout, final MaterialToolbar toolbar, final AppCompatTextView titleText, final AppCompatTextView emptyText, final AutoSizeTextView autoSizeText, final TextView subtitleText) {
        // Five local observable slots are reserved for the subclass to register LiveData or
        // observable fields.
        super(bindingComponent, view, 5);
        this.clBucketListTitleContainer = rootLayout;
        // Arguments map by position: backButton lands in ivBucketImg, tutorialImage in delete,
        // resultList and tagList in the two lists, and titleText, emptyText and subtitleText in
        // tvBucketCity, tvBucketTitle and showResult.
        this.ivBucketImg = backButton;
        this.closeButton = closeButton;
        this.delete = tutorialImage;
        this.bottomBar = bottomBar;
        this.tutorialBinding = tutorialBinding;
        this.tutorialGroup = tutorialGroup;
        this.rvGarsatorModule = resultList;
        this.selectedGarsatorList = tagList;
        this.tlGarsatorModule = tabLayout;
        this.toolbar = toolbar;
        this.tvBucketCity = titleText;
        this.tvBucketTitle = emptyText;
        this.tvBucketDescription = autoSizeText;
        this.showResult = subtitleText;
    }

    public abstract void setActivity(final FenmeFenActivity p0);

    public abstract void setViewModel(final FenmeFenViewModel p0);
}
