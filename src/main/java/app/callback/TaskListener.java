package app.callback;

import q4.r_2;

/**
 * Receives each request's outcome, either a failure code or a response code.
 */
public interface TaskListener {
    void onRequestFailed(r_2 request, int errorCode);

    void onRequestDone(r_2 request, int responseCode, boolean fromFifoQueue);
}
