package logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's log: errors and debug lines go to logcat; logException also records the exception
 * with Crashlytics.
 */
public final class Logger {
    public static final Logger instance = new Logger();

    private static final String TAG = "Staypia";

    private Logger() {
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public void logException(Throwable throwable) {
        error(throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
