package app.data.mapping;

import com.valrevo.staypia.data.network.model.WishHotelCodeListResponse;

import java.util.List;
import java.util.Objects;

import c2.b_2;
import vh.f_2;

/**
 * Id 0 extracts the code list from a response. Every other id turns a list into f_2 wrapping an
 * action that stores it later.
 */
public final class WishHotelFunction implements qh.h_2 {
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
                b_2.m(wishHotelCodeListResponse, "it");
                // This throws when the repository has no helper, before the list is read.
                Objects.requireNonNull(this.repository.helper);
                return wishHotelCodeListResponse.getWishHotelCodeList();
            default:
                List list = (List) obj;
                b_2.m(list, "it");
                // The list is not cached here; storing waits until the wrapped action runs.
                return new f_2(new OwnerItemsAction(this.repository, list));
        }
    }
}
