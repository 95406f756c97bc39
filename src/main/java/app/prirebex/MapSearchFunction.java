/*
 * Maps a pair of hotel lists to a Single of the final map result. If the second list already has
 * hotels, it is used as is. Otherwise the first list's hotels are searched again by id at the
 * stored coordinates, with the stored dates and rooms and, for filtered parameters, the sort and
 * filter options. In both cases the result is mapped through HotelListCallback together with the
 * first list.
 */
package app.prirebex;

import app.callback.HotelListCallback;
import app.misc.AppSchedulers;
import app.model.Destination;
import app.model.Hotel;
import app.model.HotelList;
import app.sort.SortOption;
import app.usecase.SearchUseCase;
import com.valrevo.staypia.ui.map.PrireBexViewModel;
import java.time.LocalDate;
import java.util.ArrayList;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class MapSearchFunction implements Function {
    public final PrireBexViewModel viewModel;
    public final double latitude;
    public final double longitude;
    /**
     * Plain parameters give no sort or filter values; only the Filtered subtype supplies them.
     */
    public final SearchParams searchParams;

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        HotelList first = (HotelList) pair.getFirst();
        HotelList second = (HotelList) pair.getSecond();
        Single single;
        if (!second.hotels.isEmpty()) {
            single = Single.just(second);
        } else {
            // Search again by the ids of the first result, falling back to an empty list on error
            Iterable<Hotel> hotels = first.hotels;
            // The initial capacity is the collection's size, or 10 when the hotels are an iterable
            // that is not a collection.
            ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hotels, 10));
            for (Hotel hotel : hotels) {
                ids.add(hotel.id);
            }
            SearchUseCase searchUseCase = this.viewModel.searchUseCase;
            LocalDate checkIn = this.searchParams.getCheckIn();
            LocalDate checkOut = this.searchParams.getCheckOut();
            String rooms = this.searchParams.getRooms();
            // A limit of -1 means no truncation, so ids a, b and c become "a,b,c", with no prefix,
            // suffix or ellipsis.
            String hotelIds = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
            boolean filtered = this.searchParams instanceof SearchParams.Filtered;
            SortOption sortOption;
            String sortBy;
            // Each sort value is null unless the parameters are Filtered and carry a sort option;
            // sortType is taken from the option's sortField.
            if (filtered && (sortOption = ((SearchParams.Filtered) this.searchParams).sortOption) != null) {
                sortBy = sortOption.sortBy;
            } else {
                sortBy = null;
            }
            String sortOrder;
            if (filtered && (sortOption = ((SearchParams.Filtered) this.searchParams).sortOption) != null) {
                sortOrder = sortOption.sortOrder;
            } else {
                sortOrder = null;
            }
            String sortType;
            if (filtered && (sortOption = ((SearchParams.Filtered) this.searchParams).sortOption) != null) {
                sortType = sortOption.sortField;
            } else {
                sortType = null;
            }
            Single search = searchUseCase.searchHotels(this.latitude, this.longitude, checkIn, checkOut, rooms,
                    hotelIds, sortBy, sortOrder, sortType,
                    filtered ? ((SearchParams.Filtered) this.searchParams).filterType : null,
                    filtered ? ((SearchParams.Filtered) this.searchParams).filterValue : null);
            // The search is subscribed on the IO scheduler, so the request runs off the calling
            // thread.
            Single scheduled = search.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler());
            // Fallback for a failed search: blank destination strings, zero coordinates, zero
            // counts and no hotels.
            HotelList emptyList = new HotelList(new Destination("", "", "", "", 0.0, 0.0), 0, 0, EmptyList.INSTANCE);
            // Passing null as the mapping function makes any error emit the fallback instead of
            // failing the stream.
            single = new SingleOnErrorReturn<>(scheduled, null, emptyList);
        }
        HotelListCallback callback = new HotelListCallback(first, 26);
        return new SingleMap<>(single, callback);
    }

    public MapSearchFunction(PrireBexViewModel prireBexViewModel, double latitude, double longitude, SearchParams searchParams) {
        this.viewModel = prireBexViewModel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.searchParams = searchParams;
    }
}
