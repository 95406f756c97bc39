/*
 * Captures a throwable as its localized message, class name, trimmed stack trace and a nested
 * report of its cause, recursively. The second constructor stores the given values as they are,
 * with no trimming or recursion.
 */
package diagnostics.trace;

import kotlin.jvm.internal.Intrinsics;

import message.ErrorMessage;

import stack.StackTraceInfo;

import app.coroutines.CoroutineDefaults;

public final class ErrorReport {

    public final Object message;

    public final Object type;

    public final Object stackTrace;

    public final Object cause;

    public ErrorReport(Throwable error, StackTraceTrimmer trimmer) {
        this.message = error.getLocalizedMessage();
        this.type = error.getClass().getName();
        this.stackTrace = trimmer.trim(error.getStackTrace());
        final Throwable cause = error.getCause();
        // Recurses down the cause chain with the same trimmer, so every level's trace has the same
        // bound; the chain ends where getCause returns null.
        this.cause = cause != null ? new ErrorReport(cause, trimmer) : null;
    }

    public ErrorReport(final ErrorMessage message, final CoroutineDefaults type, final StackTraceInfo stackTrace, final Intrinsics cause) {
        this.message = message;
        this.type = type;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

}
