/*
 * Declares a binding that holds three tutorial views: a discover-result view, a pick-your-taste
 * view and a loading dim view. It also holds state and activity fields. Implementing subclasses
 * supply the two abstract setters that take these variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.finder.FenmeFenState;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.view.tutorial.TutorialLoadingDimView;
import com.valrevo.staypia.ui.view.tutorial.finder.FinderDiscoverResultTutorialView;
import com.valrevo.staypia.ui.view.tutorial.finder.FinderPickYourTasteTutorialView;

abstract public class FenmeFenTutorialBinding extends ViewDataBinding {
    public final FinderDiscoverResultTutorialView discoverResultTutorial;
    public final TutorialLoadingDimView loadingDimView;
    public final FinderPickYourTasteTutorialView pickYourTasteTutorial;

    /**
     * These fields stay null until they are assigned.
     */
    public FenmeFenState viewModel;
    public FenmeFenActivity activity;

    public FenmeFenTutorialBinding(Object _bindingComponent, View _root, FinderDiscoverResultTutorialView discoverResultTutorial, TutorialLoadingDimView loadingDimView, FinderPickYourTasteTutorialView pickYourTasteTutorial) {
        // The 0 tells the base binding that this layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.discoverResultTutorial = discoverResultTutorial;
        this.loadingDimView = loadingDimView;
        this.pickYourTasteTutorial = pickYourTasteTutorial;
    }

    public abstract void setViewModel(FenmeFenState viewModel);
    public abstract void setActivity(FenmeFenActivity activity);
}
