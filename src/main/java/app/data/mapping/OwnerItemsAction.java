/*
 * Deferred RxJava action that hands the captured list to the repository's wish hotel code list
 * cache each time it runs. Constructing it writes nothing.
 */
package app.data.mapping;

import java.util.List;

import io.reactivex.rxjava3.functions.Action;

public final class OwnerItemsAction implements Action {
    public final List items;
    public final WishHotelRepository repository;

    public OwnerItemsAction(WishHotelRepository wishHotelRepository, List list) {
        this.repository = wishHotelRepository;
        this.items = list;
    }

    @Override
    public final void run() {
        this.repository.getWishHotelCodeListCache().setWishHotelCodes(this.items);
    }
}
