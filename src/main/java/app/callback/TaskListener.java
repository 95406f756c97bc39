/*
 * Receives a transport request's outcome: failure with an error code, or completion.
 */
package app.callback;

import com.google.android.datatransport.runtime.TransportContext;

public interface TaskListener {
    void onRequestFailed(TransportContext request, int errorCode);

    void onRequestDone(TransportContext request, int responseCode, boolean fromFifoQueue);
}
