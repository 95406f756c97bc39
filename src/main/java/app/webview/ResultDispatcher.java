/*
 * Pushes each item it receives into a Subject with onNext; RxJava Subjects require these calls to
 * be serialized, so they must not overlap across threads.
 */
package app.webview;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

public final class ResultDispatcher implements Consumer {
    public final Subject subject;
    public final int type;

    @Override
    public final void accept(Object obj) {
        subject.onNext(obj);
    }

    public ResultDispatcher(Subject resultSubject, int i) {
        this.type = i;
        this.subject = resultSubject;
    }
}
