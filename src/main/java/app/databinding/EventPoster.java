package app.databinding;

import events.EventSink;

public final class EventPoster {

    public static void postEvent(EventSink viewModel) {
        // A new Object is posted on every call, so no two posts share an instance. A null
        // viewModel throws.
        viewModel.onNext(new Object());
    }
}
