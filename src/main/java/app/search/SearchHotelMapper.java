/*
 * Shared RxJava callbacks selected by an integer kind, with one singleton for each kind from 0 to
 * 14. As a Function, kind 2 maps a Pair to true only when both parts are non-null. Every other
 * kind copies a HotelList in which each Hotel's eighth copy argument is replaced by an empty list.
 * As a Consumer, every kind prints the received Throwable's stack trace. The instances hold no
 * mutable state.
 */
package app.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.Hotel;
import app.model.HotelList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class SearchHotelMapper implements Consumer, Function {
    public static final SearchHotelMapper HOTEL_STEP_0 = new SearchHotelMapper(0);
    public static final SearchHotelMapper HOTEL_STEP_1 = new SearchHotelMapper(1);
    public static final SearchHotelMapper HOTEL_STEP_10 = new SearchHotelMapper(10);
    public static final SearchHotelMapper HOTEL_STEP_11 = new SearchHotelMapper(11);
    public static final SearchHotelMapper HOTEL_STEP_12 = new SearchHotelMapper(12);
    public static final SearchHotelMapper HOTEL_STEP_13 = new SearchHotelMapper(13);
    public static final SearchHotelMapper HOTEL_STEP_14 = new SearchHotelMapper(14);
    public static final SearchHotelMapper HOTEL_STEP_2 = new SearchHotelMapper(2);
    public static final SearchHotelMapper HOTEL_STEP_3 = new SearchHotelMapper(3);
    public static final SearchHotelMapper HOTEL_STEP_4 = new SearchHotelMapper(4);
    public static final SearchHotelMapper HOTEL_STEP_5 = new SearchHotelMapper(5);
    public static final SearchHotelMapper HOTEL_STEP_6 = new SearchHotelMapper(6);
    public static final SearchHotelMapper HOTEL_STEP_7 = new SearchHotelMapper(7);
    public static final SearchHotelMapper HOTEL_STEP_8 = new SearchHotelMapper(8);
    public static final SearchHotelMapper HOTEL_STEP_9 = new SearchHotelMapper(9);
    /**
     * Selects the branch in apply; accept does not depend on it.
     */
    public final int kind;

    public SearchHotelMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        boolean bothPresent = false;
        switch (this.kind) {
            case 0:
            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            default:
                HotelList hotelList = (HotelList) obj;
                Intrinsics.checkNotNullParameter(hotelList, "hotelList");
                List<Hotel> list = ((HotelList) obj).hotels;
                // Pre-sizes the result to the source list's size, or 10 if the source is not a
                // Collection.
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = ((Iterable) list).iterator();
                while (iterator.hasNext()) {
                    Hotel h = (Hotel) iterator.next();
                    // Every other field, including id and isWishHotel, passes through unchanged,
                    // and only the eighth argument becomes EmptyList.INSTANCE. A list of 3 hotels
                    // gives 3 copies in the same order.
                    destination.add(h.copy(h.id, h.getKey(), h.getName(), h.getPlace(), h.getAddress(), h.getImages(), h.getReviewQuotes(), EmptyList.INSTANCE, h.getStarRating(), h.getGuestRating(), h.getLatitude(), h.getLongitude(), h.getProfileUrl(), h.getPlaceFullName(), h.getCurrency(), h.isWishHotel));
                }
                // Destination and both totals are carried over, so the counts still match the
                // incoming list even though the hotels are copies.
                return hotelList.copy(hotelList.getDestination(), hotelList.getTotalFilteredResults(), hotelList.getTotalAvailableResults(), destination);
            case 2:
                Pair it = (Pair) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Example: Pair(a, null) gives false and Pair(a, b) gives true; the values
                // themselves are not used.
                if (it.getFirst() != null && it.getSecond() != null) {
                    bothPresent = true;
                }
                return Boolean.valueOf(bothPresent);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:

            default:
                ((Throwable) obj).printStackTrace();
                return;


        }
    }
}
