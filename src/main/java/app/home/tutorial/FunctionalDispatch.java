/*
 * Supplies shared RxJava callbacks from one class: each static constant carries a fixed variant
 * number, and the interface method a stream invokes switches on that number to pick its behaviour.
 * As a Consumer every variant prints a throwable's stack trace. As a Function it checks an email's
 * format, tests whether a phone differs, tests for non-empty text, or flags hotels whose id is in
 * an id list. As a Predicate it checks for a missing country code, negates a Boolean, or tests for
 * empty text, while the four-argument apply ignores the variant and packs inquiry fields into a
 * Triple.
 */
package app.home.tutorial;

import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.model.Hotel;
import app.model.Reservation;
import app.model.UserAttributes;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Shared stateless callbacks; each instance picks its behaviour through its variant.
public final class FunctionalDispatch implements Consumer, Function, Predicate, Function4 {
    /**
     * Each constant's variant is its position in this list counted from zero, so ERROR_LOGGER_n
     * holds n-1, e.g. ERROR_LOGGER_18 holds 17 and ERROR_LOGGER_30 holds 29.
     */
    public static final FunctionalDispatch ERROR_LOGGER_1 = new FunctionalDispatch(0);
    public static final FunctionalDispatch ERROR_LOGGER_2 = new FunctionalDispatch(1);
    public static final FunctionalDispatch ERROR_LOGGER_3 = new FunctionalDispatch(2);
    public static final FunctionalDispatch ERROR_LOGGER_4 = new FunctionalDispatch(3);
    public static final FunctionalDispatch ERROR_LOGGER_5 = new FunctionalDispatch(4);
    public static final FunctionalDispatch ERROR_LOGGER_6 = new FunctionalDispatch(5);
    public static final FunctionalDispatch ERROR_LOGGER_7 = new FunctionalDispatch(6);
    /**
     * Variant 7 is read only by apply(Object), which returns a boxed Boolean for it.
     */
    public static final FunctionalDispatch EMAIL_FORMAT_CHECK = new FunctionalDispatch(7);
    public static final FunctionalDispatch MISSING_COUNTRY_CODE_CHECK = new FunctionalDispatch(8);
    /**
     * Variant 9 is read by apply(Object), which expects a Pair whose first element is a
     * UserAttributes.
     */
    public static final FunctionalDispatch PHONE_CHANGED_CHECK = new FunctionalDispatch(9);
    public static final FunctionalDispatch ERROR_LOGGER_11 = new FunctionalDispatch(10);
    public static final FunctionalDispatch ERROR_LOGGER_12 = new FunctionalDispatch(11);
    public static final FunctionalDispatch ERROR_LOGGER_13 = new FunctionalDispatch(12);
    public static final FunctionalDispatch ERROR_LOGGER_14 = new FunctionalDispatch(13);
    public static final FunctionalDispatch NON_EMPTY_CHECK = new FunctionalDispatch(14);
    /**
     * No switch reads variant 15; the work of this constant is the four-argument apply, which
     * every constant performs the same way.
     */
    public static final FunctionalDispatch INQUIRY_COMBINER = new FunctionalDispatch(15);
    /**
     * Variant 16 is read by test, and the input must be a non-null Boolean.
     */
    public static final FunctionalDispatch NEGATE_BOOLEAN = new FunctionalDispatch(16);
    public static final FunctionalDispatch ERROR_LOGGER_18 = new FunctionalDispatch(17);
    public static final FunctionalDispatch HOTEL_SELECTION_MAP = new FunctionalDispatch(18);
    public static final FunctionalDispatch IDS_HOTEL_SELECTION_MAP = new FunctionalDispatch(19);
    public static final FunctionalDispatch ERROR_LOGGER_21 = new FunctionalDispatch(20);
    public static final FunctionalDispatch ERROR_LOGGER_22 = new FunctionalDispatch(21);
    public static final FunctionalDispatch ERROR_LOGGER_23 = new FunctionalDispatch(22);
    public static final FunctionalDispatch EMPTY_FIRST_CHECK = new FunctionalDispatch(23);
    public static final FunctionalDispatch ERROR_LOGGER_25 = new FunctionalDispatch(24);
    public static final FunctionalDispatch ERROR_LOGGER_26 = new FunctionalDispatch(25);
    public static final FunctionalDispatch ERROR_LOGGER_27 = new FunctionalDispatch(26);
    public static final FunctionalDispatch ERROR_LOGGER_28 = new FunctionalDispatch(27);
    public static final FunctionalDispatch ERROR_LOGGER_29 = new FunctionalDispatch(28);
    public static final FunctionalDispatch ERROR_LOGGER_30 = new FunctionalDispatch(29);
    /**
     * Set once by the constructor and read by the switches in accept, apply(Object) and test; it
     * is the only field, so an instance carries no other state between calls.
     */
    public final int variant;

    /**
     * Turns four stream values into a Triple of category, message and the reservations' booking
     * codes in list order; the first Boolean is only null-checked and then dropped. For two
     * reservations with booking codes X1 and Y2 the third element is [X1, Y2]. A null argument
     * throws from its Intrinsics check before the list is built, and an element that is not a
     * Reservation fails its cast inside the loop.
     */
    @Override // Function4
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        Boolean ignored = (Boolean) obj;
        String category = (String) obj2;
        String message = (String) obj3;
        List reservations = (List) obj4;
        List<Integer> list = UserInquiryViewModel.inquiryTypes;
        Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(reservations, "reservations");
        // collectionSizeOrDefault presizes the list to the input's size when it is a Collection,
        // otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(reservations, 10));
        for (Reservation reservation : (Iterable<Reservation>) reservations) {
            arrayList.add(reservation.getBookingCode());
        }
        return new Triple<>(category, message, arrayList);
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // Every variant, listed or not, prints the stack trace, so all constants act alike as
        // Consumers; an argument that is not a Throwable fails the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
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
            case 10:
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
            case 17:
                ((Throwable) obj).printStackTrace();
                return;
            case 20:
                ((Throwable) obj).printStackTrace();
                return;
            case 21:
                ((Throwable) obj).printStackTrace();
                return;
            case 22:
                ((Throwable) obj).printStackTrace();
                return;
            case 24:
                ((Throwable) obj).printStackTrace();
                return;
            case 25:
                ((Throwable) obj).printStackTrace();
                return;
            case 26:
                ((Throwable) obj).printStackTrace();
                return;
            case 27:
                ((Throwable) obj).printStackTrace();
                return;
            case 28:
                ((Throwable) obj).printStackTrace();
                return;
            // Reached by variant 29 and by constants built for other interfaces, such as
            // EMAIL_FORMAT_CHECK passed where a Consumer is expected.
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }

    @Override // Function
    public final Object apply(Object obj) {
        // The return type depends on the variant: a boxed Boolean for 7, 9 and 14, and a new
        // ArrayList of hotel copies for 18 and the default.
        switch (this.variant) {
            case 7:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matcher(it).matches();
            case 9:
                Pair it2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Example: phone 0901 against second 0901 gives false, and against 0902 gives
                // true. A second that is not a String never equals the phone, so it gives true.
                UserAttributes userAttributes = (UserAttributes) it2.getFirst();
                String str = userAttributes.phone;
                // A null phone is passed as an empty string, so a missing phone and an empty second
                // give the same outcome. The result is negated.
                return Boolean.valueOf(!Intrinsics.areEqual(str != null ? str : "", it2.getSecond()));
            case 14:
                String it3 = (String) obj;
                List<Integer> list = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Text of only spaces still has a length above zero, so it gives true.
                return Boolean.valueOf(it3.length() > 0);
            // Variants 18 and 19 differ only in which field holds which list. Here hotels come
            // from first and ids from second.
            case 18:
                Pair it4 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                Object firstValue = it4.getFirst();
                Intrinsics.checkNotNullExpressionValue(firstValue, "it.first");
                List<Hotel> hotels = (List) firstValue;
                Object secondValue = it4.getSecond();
                Intrinsics.checkNotNullExpressionValue(secondValue, "it.second");
                List list2 = (List) secondValue;
                // Each hotel is rebuilt through copy with every field passed back unchanged except
                // the last, which becomes whether the id list contains this hotel's id. Output
                // order and length follow the hotel list, and ids that match no hotel are ignored.
                // Hotels with ids 1, 2, 3 and ids [2] give flags false, true, false.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hotels, 10));
                for (Hotel hotel : hotels) {
                    arrayList.add(hotel.copy(hotel.id, hotel.getKey(), hotel.getName(), hotel.getPlace(), hotel.getAddress(), hotel.getImages(), hotel.getReviewQuotes(), hotel.getRates(), hotel.getStarRating(), hotel.getGuestRating(), hotel.getLatitude(), hotel.getLongitude(), hotel.getProfileUrl(), hotel.getPlaceFullName(), hotel.getCurrency(), list2.contains(hotel.id)));
                }
                return arrayList;
            // Reached by variant 19, where ids come from first and hotels from second. Any other variant
            // lands here too and needs the same shape of input.
            default:
                Pair it5 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                Object idsValue = it5.getFirst();
                Intrinsics.checkNotNullExpressionValue(idsValue, "it.first");
                List list3 = (List) idsValue;
                Object hotelsValue = it5.getSecond();
                Intrinsics.checkNotNullExpressionValue(hotelsValue, "it.second");
                List<Hotel> hotels2 = (List) hotelsValue;
                // Same rebuild as variant 18 with first and second swapped; given a pair in the
                // other order, the loop casts ids to Hotel, which throws ClassCastException when
                // that list is non-empty.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(hotels2, 10));
                for (Hotel hotel2 : hotels2) {
                    arrayList2.add(hotel2.copy(hotel2.id, hotel2.getKey(), hotel2.getName(), hotel2.getPlace(), hotel2.getAddress(), hotel2.getImages(), hotel2.getReviewQuotes(), hotel2.getRates(), hotel2.getStarRating(), hotel2.getGuestRating(), hotel2.getLatitude(), hotel2.getLongitude(), hotel2.getProfileUrl(), hotel2.getPlaceFullName(), hotel2.getCurrency(), list3.contains(hotel2.id)));
                }
                return arrayList2;
        }
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 8:
                Pair it = (Pair) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // First is neither read nor cast, so it may hold any value; second must be a
                // non-null UserAttributes or the field read throws.
                UserAttributes userAttributes = (UserAttributes) it.getSecond();
                // Reads second, not first. This is true only when the country code is missing and a
                // nationality is known.
                return userAttributes.phoneNumberCountryCode == null && userAttributes.nationality != null;
            case 16:
                Boolean value = (Boolean) obj;
                List<Integer> list = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(value, "it");
                // Used as a filter, this passes false values and drops true ones.
                return !value.booleanValue();
            // Reached by variant 23 and any other unlisted variant. True only when first is a
            // zero-length text. Whitespace does not count as empty.
            default:
                Pair it3 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                Object first = it3.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                // Any CharSequence in first works and anything else fails the cast; second is
                // never read.
                return ((CharSequence) first).length() == 0;
        }
    }

    public FunctionalDispatch(int variant) {
        this.variant = variant;
    }
}
