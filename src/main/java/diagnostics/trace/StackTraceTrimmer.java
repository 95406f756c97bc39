package diagnostics.trace;

/** Shortens a stack trace before it is logged or reported. */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
