/*
 * Shortens a stack trace longer than 1024 elements to exactly 1024 by keeping its start and end
 * and dropping the middle; shorter traces are returned as is.
 */
package diagnostics.trace;

public final class MaxDepthStackTraceTrimmer implements StackTraceTrimmer {

    public final int maxDepth;

    public MaxDepthStackTraceTrimmer() {
        this.maxDepth = 1024;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxDepth) return stackTrace;

        // Example with 3000 elements: 512 are preserved from the end and elementCountToCut is 512
        // taken from the start, so indexes 0..511 and 2488..2999 are copied.
        final int elementCountToPreserve = maxDepth / 2;
        final int elementCountToCut = maxDepth - elementCountToPreserve;
        final StackTraceElement[] truncatedStackTrace = new StackTraceElement[maxDepth];

        System.arraycopy(stackTrace, 0, truncatedStackTrace, 0, elementCountToCut);
        System.arraycopy(
                stackTrace,
                stackTrace.length - elementCountToPreserve,
                truncatedStackTrace,
                elementCountToCut,
                elementCountToPreserve
        );

        return truncatedStackTrace;
    }
}
