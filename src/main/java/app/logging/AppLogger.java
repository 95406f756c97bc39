package app.logging;

import timber.log.Timber;

/**
 * The app's shared error log line writer, backed by Timber.
 */
public final class AppLogger {
    public static final AppLogger log = new AppLogger();

    private AppLogger() {
    }

    public void error(String message) {
        Timber.e(message);
    }
}
