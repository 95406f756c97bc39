package app.error;

import timber.log.Timber;

/**
 * Reports an error of a background stream to the app's Timber log instead of letting it crash.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Timber.e(throwable);
    }
}
