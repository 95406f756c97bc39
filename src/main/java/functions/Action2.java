package functions;

/**
 * An RxJava Action whose run() throws nothing, so the app's deferred actions (view model updates,
 * log lines, view changes) can be handed to doFinally/doOnComplete and also be run directly.
 */
public interface Action2 extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
