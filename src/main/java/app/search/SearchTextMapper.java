/*
 * RxJava predicate and function over a counter, bound to one text. test passes once the count has
 * reached the text length, and apply returns the first count characters of the text.
 */
package app.search;

import com.valrevo.staypia.ui.search_result.SearchResultActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class SearchTextMapper implements Predicate, Function {
    public final String text;

    public SearchTextMapper(String str) {
        this.text = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.text;
        Long it = (Long) obj;
        SearchResultActivity.Companion companion = SearchResultActivity.Companion;
        Intrinsics.checkNotNullParameter(str, "$text");
        Intrinsics.checkNotNullParameter(it, "it");
        // For text "hotel" and a count of 3 this gives "hot". A count that is negative or above
        // the length throws StringIndexOutOfBoundsException.
        return str.subSequence(0, (int) it.longValue());
    }

    @Override
    public final boolean test(Object obj) {
        String str = this.text;
        Long it = (Long) obj;
        BelvoVexFragment.Companion companion = BelvoVexFragment.Companion;
        Intrinsics.checkNotNullParameter(str, "$text");
        Intrinsics.checkNotNullParameter(it, "it");
        // True from a count equal to the length onward, for example from 5 for "hotel"; an empty
        // text already passes at 0.
        return it.longValue() >= ((long) str.length());
    }
}
