/*
 * Reacts to LiveData changes for a FenmeFenActivity in one of two ways chosen by kind. Kind 0
 * ignores the value and replays the bucket description as a typing animation, then stores the
 * subscription on the activity. Any other kind expects a Boolean, and when it is true and the
 * tutorial is not yet complete, it posts the Empty tutorial state.
 */
package app.finder;

import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.finder.FenmeFenTutorialViewModel;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.misc.AppSchedulers;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Observable;

public final class FinderActionConsumer implements Observer {
    public final int kind;
    public final FenmeFenActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                FenmeFenActivity activity = this.activity;
                FenmeFenActivity.Companion launcher = FenmeFenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CharSequence text = activity.getBinding().tvBucketDescription.getText();
                // Called before the new animation is built and stored with setDisposable below.
                activity.disposeSubscription();
                // Emits a growing prefix of the text every 50 ms.
                Observable<Long> ticks = Observable.interval(50L, TimeUnit.MILLISECONDS);
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                Observable<Long> scheduledTicks = ticks.subscribeOn(AppSchedulers.INSTANCE.getComputationScheduler());
                // Ticks count 0, 1, 2 and so on, and the stream stops at the first tick above the
                // text length. For the text "Hi", ticks 0, 1 and 2 map to "", "H" and "Hi", and
                // tick 3 ends the stream, so subSequence never reads past the end.
                Predicate<Long> predicate = n -> n <= text.length();
                Observable<Long> limitedTicks = scheduledTicks.takeWhile(predicate);
                FinderDispatcher prefix = new FinderDispatcher(text, 0);
                // Ticks are generated on the computation scheduler but delivered on the main
                // scheduler, because each one sets the TextView text.
                Observable<CharSequence> source = limitedTicks.map(prefix).observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                // Dispose hook: if the subscription is disposed before the last tick, the whole
                // text is shown at once.
                Action action = () -> activity.getBinding().tvBucketDescription.setText(text);
                Consumer<Object> noOp = Functions.emptyConsumer();
                Consumer<CharSequence> onNext = activity.getBinding().tvBucketDescription::setText;
                Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                LambdaObserver<CharSequence> observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                Objects.requireNonNull(observer, "observer is null");
                try {
                    // A NullPointerException is rethrown as is; any other Throwable is wrapped in
                    // a NullPointerException with the original as its cause.
                    source.doOnLifecycle(noOp, action).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(e);
                }
                // Stored so the activity holds the running animation's disposable.
                activity.setDisposable(observer);
                return;
            }
            default: {
                FenmeFenActivity activity = this.activity;
                Boolean it = (Boolean) obj;
                FenmeFenActivity.Companion launcher = FenmeFenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // A false value leaves the tutorial state unchanged.
                if (it.booleanValue()) {
                    FenmeFenTutorialViewModel mViewModel = activity.getTutorialViewModel();
                    FenmeFenState.Empty empty = FenmeFenState.Empty.INSTANCE;
                    if (!mViewModel.tutorialComplete) {
                        mViewModel.postState(empty);
                    }
                }
                return;
            }
        }
    }

    public FinderActionConsumer(FenmeFenActivity fenmeFenActivity, int i) {
        this.kind = i;
        this.activity = fenmeFenActivity;
    }
}
