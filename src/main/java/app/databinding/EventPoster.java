/*
 * Emits a new plain Object through the given Subject so that its subscribers get a bare event
 * signal.
 */
package app.databinding;

import io.reactivex.rxjava3.subjects.Subject;

public final class EventPoster {

    public static void postEvent(Subject viewModel) {
        viewModel.onNext(new Object());
    }
}
