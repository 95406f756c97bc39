package app.webview;

import io.reactivex.rxjava3.functions.Consumer;
import subjects.ResultSubject;

/**
 * Publishes every accepted value to the subject unchanged. type plays no part in accept.
 */
public final class ResultDispatcher implements Consumer {
    public final ResultSubject subject;
    public final int type;

    @Override
    public final void accept(Object obj) {
        subject.publish(obj);
    }

    public ResultDispatcher(ResultSubject resultSubject, int i) {
        this.type = i;
        this.subject = resultSubject;
    }
}
