/*
 * Trims a stack trace to at most 1024 elements by running the supplied trimmers in order. A trace
 * already at or under 1024 elements is returned unchanged, and the loop stops as soon as one
 * trimmer brings the length within the bound.
 */
package diagnostics.trace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final MaxDepthStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(final StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallbackTrimmer = new MaxDepthStackTraceTrimmer();
    }

    /**
     * @param stackTrace a stack trace.
     * @return a stack trace of at most 1024 elements.
     */
    @Override
    public StackTraceElement[] trim(final StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) return stackTrace;

        StackTraceElement[] stackTraceFiltered = stackTrace;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (stackTraceFiltered.length > 1024) {
                stackTraceFiltered = trimmer.trim(stackTraceFiltered);
            } else {
                break;
            }
        }

        // The max-depth trimmer keeps the 1024 bound even when the list is empty or no trimmer
        // shrinks the trace enough.
        if (stackTraceFiltered.length > 1024) {
            stackTraceFiltered = fallbackTrimmer.trim(stackTraceFiltered);
        }

        return stackTraceFiltered;
    }
}
