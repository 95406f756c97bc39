package app.finder;

import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.finder.FenmeFenTutorialViewModel;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.callback.IndexedConsumer;
import app.callback.IndexedPredicate;
import app.check.Checks;
import app.databinding.FenmeFenBinding;
import app.observer.ExceptionFactory;
import app.functions.FunctionUtils;
import app.misc.AppSchedulers;
import app.observer.CallbackObserver;
import app.observer.HookedObserver;
import app.stream.EventSource;
import app.stream.EventStream;
import app.stream.ops.MapStream;
import app.stream.ops.TakeWhileStream;
import app.webview.DeferredViewAction;
import app.webview.InquiryCheckFunctions;

/**
 * Observer with two roles chosen by kind. Kind 0 replays the current text with a typing effect.
 * Any other kind handles a Boolean that can reset the tutorial.
 */
public final class FinderActionConsumer implements Observer {
    public final int kind;
    public final FenmeFenActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                FenmeFenActivity activity = this.activity;
                FenmeFenActivity.Launcher launcher = FenmeFenActivity.launcher;
                Checks.checkNotNullParameter(activity, "this$0");
                CharSequence text = ((FenmeFenBinding) activity.getBinding()).textView.getText();
                // The previous typing run is cancelled before a new one starts on the same view.
                activity.cancelTyping();
                // Emits a growing prefix of the text every 50 ms.
                EventStream<Long> ticks = EventStream.interval(50L, TimeUnit.MILLISECONDS);
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                // Ticks are produced on the computation scheduler, and results are observed on the
                // main scheduler so the view is written on the main thread.
                EventStream scheduledTicks = ticks.subscribeOn(AppSchedulers.INSTANCE.getComputationScheduler());
                IndexedPredicate predicate = new IndexedPredicate(text, 18);
                TakeWhileStream limitedTicks = new TakeWhileStream<>(scheduledTicks, predicate);
                // Tick n maps to the first n characters: for "abc", ticks 0, 1, 2, 3 give "", "a",
                // "ab", "abc". The take-while predicate must stop before n exceeds the text
                // length, or subSequence throws.
                FinderDispatcher prefix = new FinderDispatcher(text, 0);
                EventSource source = new MapStream<>(limitedTicks, prefix).observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                DeferredViewAction action = new DeferredViewAction(activity, text, 1);
                FunctionUtils.NoOp noOp = FunctionUtils.NO_OP;
                IndexedConsumer onNext = new IndexedConsumer(activity, 26);
                InquiryCheckFunctions onError = InquiryCheckFunctions.INSTANCE;
                CallbackObserver observer = new CallbackObserver<>(onNext, onError);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    source.subscribe(new HookedObserver<>(observer, noOp, action));
                } catch (NullPointerException e) {
                    // NullPointerException is rethrown as is; any other throwable is wrapped
                    // before it propagates.
                    throw e;
                } catch (Throwable e) {
                    throw ExceptionFactory.create(e, e, "Actually not, but can't throw other exceptions due to RS", e);
                }
                // Kept so the next run can cancel this one.
                activity.typingDisposable = observer;
                return;
            }
            default: {
                FenmeFenActivity activity = this.activity;
                Boolean it = (Boolean) obj;
                FenmeFenActivity.Launcher launcher = FenmeFenActivity.launcher;
                Checks.checkNotNullParameter(activity, "this$0");
                Checks.checkNotNullValue(it, "it");
                // Only a true value while the tutorial is not yet complete moves the tutorial back
                // to Empty. False and a completed tutorial are ignored.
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
