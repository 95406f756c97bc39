/*
 * Acts as two RxJava callbacks for the garsator result view model. As a Function, it filters a
 * Pair of keytalk and area lists and builds a Paging Pager over them. The pager's flow is
 * conflated, exposed as a Flowable and subscribed on the IO scheduler. As a Consumer, it wraps an
 * error in a failure state and posts it through the view model.
 */
package zaldelor;

import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel;

import app.misc.AppSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx3.RxConvertKt;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.model.Area;
import app.model.Garsator;

import repository.FinderRepository;
import app.data.mapping.FinderRepositoryImpl;
import app.data.mapping.FinderResultPagingSourceFactory;

import app.wishlist.WishListState;

/**
 * Turns the latest garsator and area lists into a paged result stream, and reports stream errors as
 * a failure event.
 */
public final class ZaldeLorPairMapper implements Function, Consumer {

    public final ZaldeLorViewModel viewModel;

    public ZaldeLorPairMapper(ZaldeLorViewModel zaldeLorViewModel) {
        this.viewModel = zaldeLorViewModel;
    }

    /**
     * Maps the pair of keytalks and areas to a paged stream of results built from the selected keytalks
     * and the selected areas other than the current one.
     */
    @Override
    public final Object apply(Object o1) {
        ZaldeLorViewModel viewModel = this.viewModel;
        Pair pair = (Pair) o1;
        FinderRepository repository = viewModel.repository;
        int pageSize = viewModel.pageSize;
        // Integer division: a pageSize of 20 gives a prefetch distance of 10, and 15 gives 7.
        int halfPageSize = pageSize / 2;
        Iterable keytalks = (Iterable) pair.getFirst();
        ArrayList selectedKeytalks = new ArrayList<>();
        for (Object item : keytalks) {
            if (((Garsator) item).select) {
                selectedKeytalks.add(item);
            }
        }
        Iterable areas = (Iterable) pair.getSecond();
        ArrayList otherAreas = new ArrayList<>();
        Iterator iterator = areas.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Area area = (Area) item;
            // Ids are compared with areEqual, which accepts nulls; a selected area with the
            // current area's id is left out.
            if (area.select && !Intrinsics.areEqual(area.id, viewModel.currentArea.id)) {
                otherAreas.add(item);
            }
        }
        // The subscriber is passed to the paging source factory together with the filtered lists.
        ResultListSubscriber subscriber = new ResultListSubscriber(viewModel);
        // The cast requires the repository to be FinderRepositoryImpl; any other implementation
        // throws ClassCastException.
        FinderRepositoryImpl repositoryImpl = (FinderRepositoryImpl) repository;
        Objects.requireNonNull(repositoryImpl);
        // Arguments are page size, prefetch distance, placeholders enabled and an initial load of
        // one page, instead of the larger default initial load.
        PagingConfig config = new PagingConfig(pageSize, halfPageSize, true, pageSize);
        // Paging starts from key 0.
        Integer initialKey = 0;
        FinderResultPagingSourceFactory factory = new FinderResultPagingSourceFactory(repositoryImpl, selectedKeytalks, otherAreas, subscriber);
        // conflate keeps only the latest PagingData when the collector is slower, dropping
        // intermediate ones.
        Flowable results = RxConvertKt.asFlowable(FlowKt.conflate(new Pager<>(config, initialKey, factory).getFlow()));
        // Building and collecting the paged flow runs on the IO scheduler.
        return results.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()).b(z2.q.T);
    }

    @Override
    public final void accept(Object o1) {
        Throwable throwable = (Throwable) o1;
        // The throwable is not rethrown; it reaches the view model only as a WishListState.Failure
        // event.
        viewModel.postEvent(new WishListState.Failure(throwable));
    }
}
