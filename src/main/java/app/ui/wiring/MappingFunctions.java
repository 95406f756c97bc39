/*
 * Another bundle of RxJava callbacks, with kind choosing the body and each constant naming one
 * kind. As a Consumer, every kind but 21 prints the error's stack trace, and kind 21 logs a fixed
 * fetch-failure message. As a Function, it reads pair fields, maps filters and wraps recent-search
 * lists. As a Predicate, it accepts non-empty strings whatever the kind. InquiryObserver2 calls
 * PRINT_ERROR_3 inside its upload error handler.
 */
package app.ui.wiring;

import kotlin.jvm.internal.Intrinsics;
import app.model.Filter;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.List;
import kotlin.Pair;
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData;
import timber.log.Timber;

public final class MappingFunctions implements Function, Consumer, Predicate {
    public static final MappingFunctions IS_NOT_EMPTY = new MappingFunctions(22);
    public static final MappingFunctions LOG_USER_ATTRIBUTE_ERROR = new MappingFunctions(21);
    public static final MappingFunctions PRINT_ERROR_20 = new MappingFunctions(20);
    public static final MappingFunctions PRINT_ERROR_19 = new MappingFunctions(19);
    public static final MappingFunctions MAP_FILTER_18 = new MappingFunctions(18);
    public static final MappingFunctions MAP_FILTER_17 = new MappingFunctions(17);
    public static final MappingFunctions PRINT_ERROR_16 = new MappingFunctions(16);
    public static final MappingFunctions PRINT_ERROR_15 = new MappingFunctions(15);
    public static final MappingFunctions PRINT_ERROR_14 = new MappingFunctions(14);
    public static final MappingFunctions PRINT_ERROR_13 = new MappingFunctions(13);
    public static final MappingFunctions PRINT_ERROR_12 = new MappingFunctions(12);
    public static final MappingFunctions PRINT_ERROR_11 = new MappingFunctions(11);
    public static final MappingFunctions PRINT_ERROR_10 = new MappingFunctions(10);
    public static final MappingFunctions PRINT_ERROR_9 = new MappingFunctions(9);
    public static final MappingFunctions TO_RECENT_SEARCHES = new MappingFunctions(8);
    public static final MappingFunctions ALWAYS_TRUE = new MappingFunctions(7);
    public static final MappingFunctions PRINT_ERROR_6 = new MappingFunctions(6);
    public static final MappingFunctions PRINT_ERROR_5 = new MappingFunctions(5);
    public static final MappingFunctions PRINT_ERROR_4 = new MappingFunctions(4);
    public static final MappingFunctions PRINT_ERROR_3 = new MappingFunctions(3);
    public static final MappingFunctions PRINT_ERROR_2 = new MappingFunctions(2);
    public static final MappingFunctions PRINT_ERROR_1 = new MappingFunctions(1);
    public static final MappingFunctions PAIR_FIRST = new MappingFunctions(0);

    // Selects which of the bundled function bodies this instance runs.
    public final int kind;

    public MappingFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            case 3:
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                return;
            case 4:
                ((Throwable) obj).printStackTrace();
                return;
            case 5:
                ((Throwable) obj).printStackTrace();
                return;
            case 6:
                ((Throwable) obj).printStackTrace();
                return;
            case 9:
                ((Throwable) obj).printStackTrace();
                return;
            case 11:
                ((Throwable) obj).printStackTrace();
                return;
            case 12:
                ((Throwable) obj).printStackTrace();
                return;
            case 13:
                ((Throwable) obj).printStackTrace();
                return;
            case 14:
                ((Throwable) obj).printStackTrace();
                return;
            case 15:
                ((Throwable) obj).printStackTrace();
                return;
            case 16:
                ((Throwable) obj).printStackTrace();
                return;
            case 19:
                ((Throwable) obj).printStackTrace();
                return;
            case 20:
                ((Throwable) obj).printStackTrace();
                return;
            case 21:
                // Logs a fixed message through Timber and drops the argument, so no stack trace is
                // recorded.
                Timber.e("Fail to fetchUserAttribute");
                return;
            // Reached by IS_NOT_EMPTY and any other kind not listed, all of which also print the
            // stack trace.
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                List<Integer> list = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Returns pair.first cast to String. A non-String value there throws
                // ClassCastException.
                return (String) pair.getFirst();
            case 7:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // The pair is checked for null and then discarded, so every input maps to TRUE.
                return Boolean.TRUE;
            case 8:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                // Wraps the list as the recent-searches item that FormFunctions kind 14 later
                // checks for emptiness.
                return new SearchData.RecentSearches(list2);
            case 17:
                Filter filter = (Filter) obj;
                Intrinsics.checkNotNullParameter(filter, "it");
                return FilterViewModel.Companion.mapFilter(filter);
            // MAP_FILTER_18 and unlisted kinds land here and do the same mapping as kind 17.
            default:
                Filter filter2 = (Filter) obj;
                Intrinsics.checkNotNullParameter(filter2, "it");
                return FilterViewModel.Companion.mapFilter(filter2);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores kind: every instance used as a filter passes only non-empty strings, so "" fails
        // and " " passes.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return str.length() > 0;
    }
}
