package app.editprofile;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import io.reactivex.rxjava3.subjects.Subject;

public final class ListConsumer implements Consumer {
    public final int kind;
    public final Subject liveData;

    public ListConsumer(Subject liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            default:
                // Pushes the list into the view model's subject; a BehaviorSubject keeps the latest.
                this.liveData.onNext((List) value);
                return;
        }
    }
}
