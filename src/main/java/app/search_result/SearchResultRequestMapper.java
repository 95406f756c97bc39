/*
 * Chooses which request yields the final HotelList after the two searches zipped in
 * SearchResultEventHandler. Given that Pair, it reuses the second list when it has hotels.
 * Otherwise it calls searchWithFilters again with the ids of the first list's hotels. In both
 * cases SearchResultObserver kind 2 runs on subscribe, and FinderDispatcher kind 14, built with
 * the first list, maps the outcome on the computation scheduler.
 */
package app.search_result;

import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import java.time.LocalDate;

import java.util.ArrayList;

import app.finder.FinderDispatcher;
import app.misc.AppSchedulers;
import app.model.Hotel;
import app.model.HotelList;
import app.sort.SortOption;
import app.usecase.SearchUseCase;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SearchResultRequestMapper implements Function {
    public final /* synthetic */ SearchResultViewModel viewModel;
    /**
     * page, sortOption and sortKey are fixed at construction from the search that created this
     * mapper, so a repeat request uses that search's settings.
     */
    public final /* synthetic */ int page;
    public final /* synthetic */ SortOption sortOption;
    /**
     * When built by SearchResultEventHandler, this is either "SP" or null.
     */
    public final /* synthetic */ String sortKey;

    public /* synthetic */ SearchResultRequestMapper(SearchResultViewModel viewModel, int page, SortOption sortOption, String sortKey) {
        this.viewModel = viewModel;
        this.page = page;
        this.sortOption = sortOption;
        this.sortKey = sortKey;
    }

    @Override
    public final Object apply(Object obj) {
        SearchResultViewModel viewModel = this.viewModel;
        int page = this.page;
        SortOption sortOption = this.sortOption;
        String sortKey = this.sortKey;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(sortOption, "$sortOptionData");
        Intrinsics.checkNotNullParameter(pair, "pair");
        Object first = pair.getFirst();
        Intrinsics.checkNotNullExpressionValue(first, "pair.first");
        HotelList hotelList = (HotelList) first;
        Object second = pair.getSecond();
        Intrinsics.checkNotNullExpressionValue(second, "pair.second");
        HotelList secondList = (HotelList) second;
        Single request;
        // A non-empty second list is used as it is, with no further search call. For example, two
        // hotels there means no request is made here.
        if (!secondList.hotels.isEmpty()) {
            request = Single.just(secondList);
        } else {
            // Search again with the ids of the first result's hotels
            Iterable hotels = hotelList.hotels;
            // The capacity is the list's size for collections and 10 for other iterables.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hotels, 10));
            for (Hotel hotel : (Iterable<Hotel>) hotels) {
                list.add(hotel.id);
            }
            SearchUseCase useCase = viewModel.lookedAtStore;
            String placeCode = viewModel.placeCode;
            Intrinsics.checkNotNull(placeCode);
            Object checkInValue = viewModel.checkInDate.getValue();
            Intrinsics.checkNotNull(checkInValue);
            LocalDate checkIn = (LocalDate) checkInValue;
            Object checkOutValue = viewModel.checkOutDate.getValue();
            Intrinsics.checkNotNull(checkOutValue);
            LocalDate checkOut = (LocalDate) checkOutValue;
            String rooms = viewModel.roomsConfig;
            Intrinsics.checkNotNull(rooms);
            // Ids are joined with commas and no limit, so hotels with ids a, b and c give "a,b,c".
            // Place code, dates and rooms are read again here, and checkNotNull throws, failing
            // this Single, if any of them was cleared after the search began.
            request = useCase.searchWithFilters(placeCode, checkIn, checkOut, rooms, CollectionsKt.joinToString(list, ",", "", "", -1, "...", null), page, sortOption.sortBy, sortOption.sortOrder, sortOption.sortField, sortKey, viewModel.selectedFilter);
        }
        SearchResultObserver observer = new SearchResultObserver(viewModel, 2);
        // Applies to both branches, including the Single.just one.
        Single observed = new SingleDoOnSubscribe<>(request, observer);
        AppSchedulers schedulers = AppSchedulers.INSTANCE;
        Single scheduled = observed.observeOn(AppSchedulers.INSTANCE.getComputationScheduler());
        // The first list is handed to the mapper whichever list was chosen above.
        FinderDispatcher mapper = new FinderDispatcher(hotelList, 14);
        return new SingleMap<>(scheduled, mapper);
    }
}
