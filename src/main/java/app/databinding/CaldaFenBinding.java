/*
 * Declares the view handles and the bound state for a layout holding four tutorial views, leaving
 * the binding logic to a concrete subclass. That subclass calls the constructor with its located
 * views and implements setViewModel. The constructor passes zero to ViewDataBinding as the count
 * of observed fields, so a binding built on this class registers no observable or LiveData sources
 * of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.garsator.main.RankingAnimationState;

import com.valrevo.staypia.ui.view.tutorial.TutorialLoadingDimView;
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView;
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorRealTimeRankingTutorialView;
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorScrollUpTutorialView;

/**
 * Base binding for the garsator tutorial overlays. It holds four tutorial views and the ranking
 * animation state the layout binds to. Subclasses implement setViewModel.
 */
public abstract class CaldaFenBinding
extends ViewDataBinding {
    /**
     * Not final and public: it stays null until a subclass's setViewModel stores a value here.
     */
    public RankingAnimationState viewModel;
    public final GarsatorDiscoverYourTasteTutorialView discoverYourTasteTutorialView;
    public final TutorialLoadingDimView loadingDimView;
    public final GarsatorRealTimeRankingTutorialView realTimeRankingTutorialView;
    public final GarsatorScrollUpTutorialView scrollUpTutorialView;

    /**
     * Each view is stored once in its matching final field; the parameter types all differ, so a
     * view passed in the wrong position fails to compile.
     */
    public CaldaFenBinding(Object object, View view, GarsatorDiscoverYourTasteTutorialView garsatorDiscoverYourTasteTutorialView, TutorialLoadingDimView tutorialLoadingDimView2, GarsatorRealTimeRankingTutorialView garsatorRealTimeRankingTutorialView, GarsatorScrollUpTutorialView garsatorScrollUpTutorialView) {
        super(object, view, 0);
        this.discoverYourTasteTutorialView = garsatorDiscoverYourTasteTutorialView;
        this.loadingDimView = tutorialLoadingDimView2;
        this.realTimeRankingTutorialView = garsatorRealTimeRankingTutorialView;
        this.scrollUpTutorialView = garsatorScrollUpTutorialView;
    }

    public abstract void setViewModel(RankingAnimationState viewModel);
}
