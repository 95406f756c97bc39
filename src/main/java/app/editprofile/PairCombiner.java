/*
 * RxJava BiFunction with two shared instances chosen by kind: kind 0 pairs a country list with the
 * user attributes, and kind 1 discards its first input and passes the non-login boolean through.
 */
package app.editprofile;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.UserAttributes;

import kotlin.Pair;

public final class PairCombiner implements BiFunction {
    public static final PairCombiner PAIR_COMBINER = new PairCombiner(0);
    public static final PairCombiner FLAG_SELECTOR = new PairCombiner(1);
    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                List countryList = (List) first;
                UserAttributes userData = (UserAttributes) second;
                Intrinsics.checkNotNullParameter(countryList, "countryList");
                Intrinsics.checkNotNullParameter(userData, "userData");
                return new Pair<>(countryList, userData);
            }
            // Any kind other than 0 behaves like FLAG_SELECTOR; the first argument is only
            // null-checked and never otherwise used.
            default: {
                Boolean isNonLoginUser = (Boolean) second;
                Intrinsics.checkNotNullParameter(first, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(isNonLoginUser, "isNonLoginUser");
                return isNonLoginUser;
            }
        }
    }
}
