/*
 * LiveData observer bound to a HomeFragment. Kind 0 treats each value as a ConsumableValue and
 * consumes it with a HomeViewStateObserver; any other kind treats it as a Boolean that drives the
 * tutorial view model.
 */
package app.home.tutorial;

import app.misc.ConsumableValue;

import com.valrevo.staypia.ui.main.home.HomeTutorialViewModel;
import androidx.lifecycle.Observer;

final public class HomeStateObserver implements Observer {
    public final int kind;
    public final HomeFragment owner;
    public HomeStateObserver(final HomeFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object t) {
        switch (this.kind) {
            case 0: {
                ConsumableValue event = (ConsumableValue) t;
                event.consumeWith(new HomeViewStateObserver(owner));
                return;
            }
            default: {
                Boolean showAnim = (Boolean) t;
                // Unboxing throws NullPointerException on a null value.
                if (showAnim) {
                    HomeTutorialViewModel model = owner.getTutorialViewModel();
                    // A tutorial that has already started resumes instead of starting over.
                    if (model.isTutorialStarted) {
                        model.changeState(TutorialState.Resume.INSTANCE);
                    } else {
                        model.startState(TutorialState.Start.INSTANCE);
                    }
                } else {
                    // Hiding pushes Hidden straight into the state subject rather than going
                    // through changeState.
                    owner.getTutorialViewModel().tutorialState.onNext(TutorialState.Hidden.INSTANCE);
                }
                return;
            }
        }
    }
}
