/*
 * Bundles RxJava callbacks for the inquiry form and nearby screens into one class, with kind
 * choosing the body and each named constant holding one kind. As a Consumer, most kinds print an
 * error's stack trace and the rest record a sign-out click. As a one-argument Function, it
 * negates, tests strings, validates email, reshapes hotel and search lists, wraps values as
 * one-shot events, or narrows longs. The four-argument apply builds the email, category, message
 * Triple that other callbacks read by position.
 */
package app.ui.wiring;

import kotlin.jvm.internal.Intrinsics;
import app.misc.ConsumableValue;
import app.model.HotelList;
import app.model.Hotel;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData;

public final class FormFunctions implements Function, Predicate, Function4, Consumer {
    /**
     * Each constant's name describes the body its kind number selects, but the switch in each
     * method decides what actually runs.
     */
    public static final FormFunctions LONG_TO_INT = new FormFunctions(24);
    public static final FormFunctions PRINT_ERROR_23 = new FormFunctions(23);
    public static final FormFunctions PRINT_ERROR_22 = new FormFunctions(22);
    public static final FormFunctions TRACK_SIGN_OUT = new FormFunctions(21);
    public static final FormFunctions PRINT_ERROR_20 = new FormFunctions(20);
    public static final FormFunctions PRINT_ERROR_19 = new FormFunctions(19);
    public static final FormFunctions PRINT_ERROR_18 = new FormFunctions(18);
    public static final FormFunctions PRINT_ERROR_17 = new FormFunctions(17);
    public static final FormFunctions TO_EVENT = new FormFunctions(16);
    public static final FormFunctions PRINT_ERROR_15 = new FormFunctions(15);
    public static final FormFunctions TO_SEARCH_ITEMS = new FormFunctions(14);
    public static final FormFunctions TAKE_FIVE = new FormFunctions(13);
    public static final FormFunctions PRINT_ERROR_12 = new FormFunctions(12);
    public static final FormFunctions HAS_CATEGORY = new FormFunctions(11);
    public static final FormFunctions RESET_HOTELS = new FormFunctions(10);
    public static final FormFunctions PRINT_ERROR_9 = new FormFunctions(9);
    public static final FormFunctions PRINT_ERROR_8 = new FormFunctions(8);
    public static final FormFunctions PRINT_ERROR_7 = new FormFunctions(7);
    public static final FormFunctions PRINT_ERROR_6 = new FormFunctions(6);
    public static final FormFunctions IS_INVALID_EMAIL = new FormFunctions(5);
    public static final FormFunctions TO_INQUIRY = new FormFunctions(4);
    public static final FormFunctions IS_MESSAGE_BLANK = new FormFunctions(3);
    public static final FormFunctions IS_TRUE = new FormFunctions(2);
    public static final FormFunctions IS_NOT_EMPTY = new FormFunctions(1);
    public static final FormFunctions NEGATE = new FormFunctions(0);

    // Selects which of the bundled function bodies this instance runs.
    public final int kind;

    public FormFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 6:
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                return;
            case 7:
                ((Throwable) obj).printStackTrace();
                return;
            case 8:
                ((Throwable) obj).printStackTrace();
                return;
            case 9:
                ((Throwable) obj).printStackTrace();
                return;
            case 12:
                ((Throwable) obj).printStackTrace();
                return;
            case 15:
                ((Throwable) obj).printStackTrace();
                return;
            case 17:
                ((Throwable) obj).printStackTrace();
                return;
            case 18:
                ((Throwable) obj).printStackTrace();
                return;
            case 19:
                ((Throwable) obj).printStackTrace();
                return;
            case 20:
                ((Throwable) obj).printStackTrace();
                return;
            case 22:
                ((Throwable) obj).printStackTrace();
                return;
            case 23:
                ((Throwable) obj).printStackTrace();
                return;
            // Reached by TRACK_SIGN_OUT (21) and by any kind not listed above; all of these record
            // a sign-out click and ignore the argument.
            default:
                MyTracker.MyPage.Setting.INSTANCE.click_sign_out();
                return;
        }
    }

    /**
     * Ignores kind. The first Boolean is checked and then dropped, and the strings are packed as
     * first email, second category, third message.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        Boolean bool = (Boolean) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        List<Integer> list = UserInquiryViewModel.DEFAULT_LIST;
        // Each check throws on a null argument, so a null form field ends the stream with an error
        // instead of building a Triple.
        Intrinsics.checkNotNullParameter(bool, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(str, "email");
        Intrinsics.checkNotNullParameter(str2, "category");
        Intrinsics.checkNotNullParameter(str3, "message");
        return new Triple<>(str, str2, str3);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                List<Integer> list = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(bool, "it");
                return Boolean.valueOf(!bool.booleanValue());
            case 1:
                String str = (String) obj;
                List<Integer> list2 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(str, "it");
                return Boolean.valueOf(str.length() > 0);
            case 5:
                String str2 = (String) obj;
                List<Integer> list3 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(str2, "it");
                Pattern compile = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");
                return Boolean.valueOf(!compile.matcher(str2).matches() && str2.length() > 0);
            case 10:
                HotelList hotelList = (HotelList) obj;
                Intrinsics.checkNotNullParameter(hotelList, "hotelList");
                Iterable hotels = hotelList.hotels;
                // Presizes the list to the hotel count, or to 10 when the source is not a
                // Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hotels, 10));
                for (Hotel hotel : (Iterable<Hotel>) hotels) {
                    // Each hotel is replaced by a copy without rates, and the new list is wrapped
                    // back into a copy of the HotelList.
                    arrayList.add(HotelCopies.withoutRates(hotel));
                }
                return HotelCopies.withHotels(hotelList, arrayList);
            case 11:
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(triple, "it");
                // This is true when the triple's category (second) is non-empty.
                return Boolean.valueOf(((CharSequence) triple.getSecond()).length() > 0);
            case 13:
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(list4, "it");
                // Keeps at most the first five items; a shorter list comes back whole.
                return CollectionsKt.take(list4, 5);
            case 14:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // With no recent searches, the result holds only FindHotel. Otherwise
                // FindHotel comes first, followed by the recent-searches item.
                if (((SearchData.RecentSearches) pair.getSecond()).items.isEmpty()) {
                    return CollectionsKt.listOf(new SearchData[]{SearchData.FindHotel.INSTANCE});
                }
                return CollectionsKt.listOf(new SearchData[]{SearchData.FindHotel.INSTANCE, (SearchData) pair.getSecond()});
            case 16:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Wraps the value so that observers can handle it as a one-shot event.
                return new ConsumableValue(obj);
            // Reached by LONG_TO_INT and by every kind not listed, including the kinds whose
            // instances serve as Predicates or as the four-argument Function.
            default:
                Long l = (Long) obj;
                SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                Intrinsics.checkNotNullParameter(l, "it");
                // Narrowing keeps only the low 32 bits, so 4294967297L becomes 1 and values beyond
                // the int range wrap around.
                return Integer.valueOf((int) l.longValue());
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 2:
                Boolean bool = (Boolean) obj;
                List<Integer> list = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(bool, "it");
                // Used as a filter, this lets only true values through.
                return bool.booleanValue();
            default:
                // Every kind but 2 lands here and tests the message field (third) of the form triple,
                // not the email or category.
                Triple triple = (Triple) obj;
                List<Integer> list2 = UserInquiryViewModel.DEFAULT_LIST;
                Intrinsics.checkNotNullParameter(triple, "it");
                // Trimming first makes whitespace-only text count as blank: "  " gives true, while
                // " hi " gives false.
                return StringsKt.trim((String) triple.getThird()).toString().length() == 0;
        }
    }
}
