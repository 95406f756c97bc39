/*
 * BiFunction that pairs two stream values into a kotlin Pair in argument order. kind only picks
 * the cast on the first value: 0 MainContents, 1 List, any other HotelList; the second is always
 * cast to List. These shapes match the Pairs that InquiryValidators unpacks in its kind 1 and
 * default apply branches.
 */
package app.home.tutorial;

import app.model.HotelList;
import app.model.MainContents;

import java.util.List;
import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.Pair;

public final class PairCombiner implements BiFunction {
    public static final PairCombiner MAIN_WISH_PAIR = new PairCombiner(0);
    public static final PairCombiner HOTEL_WISH_PAIR = new PairCombiner(1);
    public static final PairCombiner HOTEL_LIST_WISH_PAIR = new PairCombiner(2);
    public final int kind;

    @Override
    public final Object apply(Object first, Object second) {
        switch (kind) {
            case 0: {
                return new Pair<>((MainContents) first, (List) second);
            }
            case 1: {
                return new Pair<>((List) first, (List) second);
            }
            default: {
                return new Pair<>((HotelList) first, (List) second);
            }
        }
    }

    public PairCombiner(int kind) {
        this.kind = kind;
    }
}
