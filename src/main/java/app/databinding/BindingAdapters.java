package app.databinding;

import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * Click handlers of the binding classes: a click is forwarded to the view model as one event on
 * its PublishSubject; the value carries nothing.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void trigger(PublishSubject<Object> subject) {
        subject.onNext(Unit.INSTANCE);
    }

    /** The password field's done action: the same one-shot event as a click. */
    public static void setInputText(PublishSubject<Object> subject) {
        trigger(subject);
    }
}
