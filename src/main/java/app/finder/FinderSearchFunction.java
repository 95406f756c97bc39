/*
 * Acts in three roles for one FenmeFenViewModel. The one-argument accept edits the
 * selectedKeytalks subject when a garsator is selected or deselected. apply turns a garsator list
 * into a chained request, and the two-argument accept clears the loading flag. apply wires a new
 * FinderSearchFunction for the same view model in as the FlatMapRequest's next step.
 */
package app.finder;

import com.valrevo.staypia.ui.finder.FenmeFenViewModel;

import java.util.Collection$_EL;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.check.Checks;
import app.collections.MutableLists;
import app.data.mapping.FinderQuerySource;
import app.lambda.IndexedCallback;
import app.misc.AppSchedulers;
import app.model.Garsator;
import app.request.FlatMapRequest;
import app.request.SuccessHookRequest;
import app.rx.Consumer2;
import app.rx.Mapper;
import app.rx.PairConsumer;
import app.stream.RequestSingle;
import app.subject.ValueSubject;

public final class FinderSearchFunction implements Consumer2, Mapper, PairConsumer {
    public final FenmeFenViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        FenmeFenViewModel viewModel = this.viewModel;
        Garsator garsator = (Garsator) obj;
        Checks.checkNotNullParameter(viewModel, "this$0");
        // A selected garsator is appended, with no duplicate check. A deselected one removes every
        // entry with the same resolved name. Either way the list is copied, so the subject emits a
        // new instance. The check throws if the subject has no current value.
        if (garsator.select) {
            ValueSubject<List<Garsator>> selectedKeytalks = viewModel.selectedKeytalks;
            Object current = selectedKeytalks.getValue();
            Checks.checkNotNull(current);
            List list = MutableLists.toMutableList((Collection) current);
            ((ArrayList) list).add(garsator);
            selectedKeytalks.onNext(list);
        } else {
            ValueSubject<List<Garsator>> selectedKeytalks = viewModel.selectedKeytalks;
            Object current = selectedKeytalks.getValue();
            Checks.checkNotNull(current);
            List list = MutableLists.toMutableList((Collection) current);
            // SameKeyPredicate compares resolveName() results, so deselection removes matching
            // entries even when they are different objects.
            Collection$_EL.removeIf(list, new SameKeyPredicate(garsator));
            selectedKeytalks.onNext(list);
        }
    }


    @Override
    public final Object apply(Object obj) {
        FenmeFenViewModel viewModel = this.viewModel;
        List it = (List) obj;
        Checks.checkNotNullParameter(viewModel, "this$0");
        Checks.checkNotNullParameter(it, "it");
        // Builds the request from the view model's repository and the given list; the results are
        // observed on the main scheduler below.
        RequestSingle requestSingle = FinderQuerySource.Companion.query(viewModel.repository, 0, 5, it, null, 8, null);
        AppSchedulers schedulers = AppSchedulers.INSTANCE;
        RequestSingle observedRequest = requestSingle.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
        // The callback is attached through SuccessHookRequest, and the hooked request is then
        // chained with a new FinderSearchFunction for the same view model.
        IndexedCallback callback = new IndexedCallback(viewModel, 23);
        SuccessHookRequest hookedRequest = new SuccessHookRequest<>(observedRequest, callback);
        FinderSearchFunction next = new FinderSearchFunction(viewModel);
        return new FlatMapRequest<>(hookedRequest, next);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        FenmeFenViewModel viewModel = this.viewModel;
        Checks.checkNotNullParameter(viewModel, "this$0");
        // Both arguments are ignored. loading is set to false through setValue, so this must run
        // on the main thread.
        viewModel.loading.setValue(Boolean.FALSE);
    }

    public FinderSearchFunction(FenmeFenViewModel fenmeFenViewModel) {
        this.viewModel = fenmeFenViewModel;
    }
}
