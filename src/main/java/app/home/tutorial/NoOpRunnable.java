/*
 * RxJava Action that does nothing when run; the constructor ignores its argument, so both shared
 * instances behave the same.
 */
package app.home.tutorial;

import io.reactivex.rxjava3.functions.Action;

public final class NoOpRunnable implements Action {
    public static final NoOpRunnable EMPTY_ACTION = new NoOpRunnable(0);
    public static final NoOpRunnable EMPTY_ACTION_ALT = new NoOpRunnable(1);

    public NoOpRunnable(int kind) {
    }

    @Override
    public final void run() {
    }
}
