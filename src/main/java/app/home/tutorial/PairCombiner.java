package app.home.tutorial;

import app.model.HotelList;
import app.model.MainContents;

import java.util.List;

public final class PairCombiner implements qh.c_2 {
    public static final PairCombiner MAIN_WISH_PAIR = new PairCombiner(0);
    public static final PairCombiner HOTEL_WISH_PAIR = new PairCombiner(1);
    public static final PairCombiner HOTEL_LIST_WISH_PAIR = new PairCombiner(2);
    public final int kind;

    @Override
    public final Object e(Object first, Object second) {
        switch (kind) {
            case 0: {
                return new mi.e_2<>((MainContents) first, (List) second);
            }
            case 1: {
                return new mi.e_2<>((List) first, (List) second);
            }
            default: {
                return new mi.e_2<>((HotelList) first, (List) second);
            }
        }
    }

    public PairCombiner(int kind) {
        this.kind = kind;
    }
}
