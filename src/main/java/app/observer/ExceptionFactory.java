/*
 * Builds a NullPointerException with a message and a cause, after passing one throwable to a
 * fatal-error rethrow check and reporting another.
 */
package app.observer;

import plugins.ErrorReporter;
import util.CoreUtils;

public final class ExceptionFactory {
    public static NullPointerException newNullPointerException(Throwable safeMapError, Throwable unsafe, String errorReport, Throwable cause) {
        CoreUtils.rethrowFatal(safeMapError);
        ErrorReporter.report(unsafe);
        NullPointerException nullPointerException = new NullPointerException(errorReport);
        // initCause works here because the message-only constructor leaves the cause unset.
        nullPointerException.initCause(cause);
        return nullPointerException;
    }
}
