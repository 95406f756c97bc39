/*
 * Maps wish hotel data for the repository. Id 0 pulls the code list out of a server response.
 * Other ids wrap a list in a Completable that, through OwnerItemsAction, passes it to the
 * repository's cache.
 */
package app.data.mapping;

import com.valrevo.staypia.data.network.model.WishHotelCodeListResponse;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0 extracts the code list from a response. Every other id turns a list into a CompletableFromAction wrapping an
 * action that stores it later.
 */
public final class WishHotelFunction implements Function<Object, Object> {
    public final int id;
    public final WishHotelRepository repository;

    public WishHotelFunction(WishHotelRepository wishHotelRepository, int i) {
        this.id = i;
        this.repository = wishHotelRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                WishHotelCodeListResponse wishHotelCodeListResponse = (WishHotelCodeListResponse) obj;
                Intrinsics.checkNotNullParameter(wishHotelCodeListResponse, "it");
                // Throws NullPointerException if the repository returns no wish hotel mapper,
                // before the list is returned.
                Objects.requireNonNull(this.repository.getWishHotelMapper());
                return wishHotelCodeListResponse.getWishHotelCodeList();
            default:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // Each subscription to the returned Completable runs the action again, so the
                // cache is rewritten on every subscribe and not at all if nothing subscribes.
                return new CompletableFromAction(new OwnerItemsAction(this.repository, list));
        }
    }
}
