/*
 * Abstract binding for the search result screen. It holds the header, result list, empty state,
 * loading views and action buttons, plus the activity and view model that the layout reads. A
 * subclass constructor passes in every view once, and the view fields are final. activity and
 * viewModel are protected and read through getters; subclasses implement the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

public abstract class SearchResultActivityBinding extends ViewDataBinding {
    public final MaterialButton applyButton;
    public final AppCompatImageButton btnTop;
    public final AppCompatTextView countText;
    public final ConstraintLayout emptyLayout;
    public final AppCompatTextView hintText;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView logoView;
    public final MaterialButton mapButton;
    public final MotionLayout motionLayout;
    public final MaterialButton resetButton;
    public final RecyclerView resultList;
    public final MaterialButton saveButton;
    /**
     * Nothing in this class assigns activity or viewModel, so both getters return null until
     * subclass code sets them.
     */
    protected SearchResultActivity activity;
    public SearchResultActivity getActivity() {
        return activity;
    }
    protected SearchResultViewModel viewModel;
    public SearchResultViewModel getViewModel() {
        return viewModel;
    }

    public SearchResultActivityBinding(final Object o, final View view, final AppCompatImageView loadingImage, final MaterialButton applyButton, final MaterialButton resetButton, final MaterialButton saveButton, final MaterialButton mapButton, final AppCompatImageButton backButton, final ConstraintLayout headerLayout, final MaterialCardView filterCard, final MaterialCardView sortCard, final AppCompatImageView logoView, final AppCompatImageView closeView, final AppCompatImageView firstIcon, final AppCompatImageView secondIcon, final ConstraintLayout contentLayout, final ConstraintLayout emptyLayout, final MotionLayout motionLayout, final RecyclerView resultList, final SwipeRefreshLayout refreshLayout, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView countText, final AppCompatTextView hintText) {
        // 9 is the number of observable local fields that subclass code may register.
        super(o, view, 9);
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.mapButton = mapButton;
        // The backButton argument is stored in btnTop, so code looking for that view must use
        // btnTop.
        this.btnTop = backButton;
        this.headerLayout = headerLayout;
        this.filterCard = filterCard;
        this.sortCard = sortCard;
        this.logoView = logoView;
        this.closeView = closeView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.motionLayout = motionLayout;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        // The subtitleText argument is stored in loadingMessage; no subtitle field exists under
        // that name.
        this.loadingMessage = subtitleText;
        this.countText = countText;
        this.hintText = hintText;
        // loadingImage is the first view argument but is assigned last. The order does not matter,
        // since every final field must be set before the constructor returns.
        this.loadingImage = loadingImage;
    }
    
    public abstract void setActivity(final SearchResultActivity p0);
    
    public abstract void setViewModel(final SearchResultViewModel p0);
    /**
     * These final view fields are declared after the abstract setters. Each one is still assigned
     * exactly once in the constructor above.
     */
    public final MaterialCardView filterCard;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView closeView;
    public final AppCompatImageView secondIcon;
    public final ConstraintLayout contentLayout;
    public final MaterialCardView sortCard;
    public final AppCompatTextView loadingMessage;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView loadingImage;

}
