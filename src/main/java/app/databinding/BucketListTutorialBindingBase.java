/*
 * Declares an abstract binding for a tutorial overlay that holds a swipe-left view and a swipe-up
 * view. It carries one UiEvent variable, which is set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.main.bucketlist.UiEvent;

import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeLeftTutorialView;
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeUpTutorialView;

public abstract class BucketListTutorialBindingBase extends ViewDataBinding {
    public BucketListTutorialBindingBase(Object _bindingComponent, View _root, BucketListSwipeLeftTutorialView swipeLeftTutorial, BucketListSwipeUpTutorialView swipeUpTutorial) {
        // No observable-field slots are reserved, so the base keeps no listener slots that a
        // subclass could register data in.
        super(_bindingComponent, _root, 0);
        this.swipeLeftTutorial = swipeLeftTutorial;
        this.swipeUpTutorial = swipeUpTutorial;
    }

    public final BucketListSwipeLeftTutorialView swipeLeftTutorial;
    public final BucketListSwipeUpTutorialView swipeUpTutorial;
    public abstract void setViewModel(UiEvent vm);
    /**
     * The field is public and mutable with no getter, so callers read it directly.
     */
    public UiEvent viewModel;
}
