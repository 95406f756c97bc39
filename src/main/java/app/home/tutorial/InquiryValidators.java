/*
 * Packs many RxJava operators into one class, with the int kind of each shared instance choosing
 * the branch. The four-argument apply and accept ignore kind. The one-argument apply and test
 * switch on it, and every kind not named in a switch falls to that switch's default. The
 * one-argument branches cover regex checks on strings, upper-casing, negation, comparing
 * nationality, and rebuilding hotel lists with wish flags or cleared rates; test filters Triples
 * and Pairs. Inputs are cast without checks, so a value of the wrong type throws
 * ClassCastException.
 */
package app.home.tutorial;

import content.SearchResultContent;
import app.model.Hotel;
import app.model.HotelList;
import app.model.HotelOfCountry;
import app.model.MainContents;
import app.model.MainHotel;
import app.model.UserAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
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

public final class InquiryValidators implements Consumer, Function, Function4, Predicate {

    /**
     * Each constant differs only in kind, which apply(Object) and test read; the same instance
     * answers all four interfaces.
     */
    public static final InquiryValidators INQUIRY_VALIDATOR = new InquiryValidators(0);
    public static final InquiryValidators COUNTRY_MERGER = new InquiryValidators(1);
    public static final InquiryValidators NAME_VALIDATOR = new InquiryValidators(2);
    public static final InquiryValidators NAME_PATTERN_VALIDATOR = new InquiryValidators(3);
    public static final InquiryValidators ENGLISH_NAME_VALIDATOR = new InquiryValidators(4);
    public static final InquiryValidators PHONE_VALIDATOR = new InquiryValidators(5);
    public static final InquiryValidators PHONE_PATTERN_VALIDATOR = new InquiryValidators(6);
    public static final InquiryValidators BLANK_CHECK = new InquiryValidators(7);
    public static final InquiryValidators OPTIONAL_CHECK = new InquiryValidators(8);
    public static final InquiryValidators NOT_SAME_CHECK = new InquiryValidators(9);
    public static final InquiryValidators UPPERCASE_MAPPER = new InquiryValidators(10);
    public static final InquiryValidators WHITESPACE_CHECK = new InquiryValidators(11);
    public static final InquiryValidators NEGATION = new InquiryValidators(12);
    public static final InquiryValidators NON_EMPTY_CHECK = new InquiryValidators(13);
    public static final InquiryValidators PAIR_CHECK = new InquiryValidators(14);
    public static final InquiryValidators EMAIL_VALIDATOR = new InquiryValidators(15);
    public static final InquiryValidators DIGITS_CHECK = new InquiryValidators(16);
    public static final InquiryValidators LENGTH_CHECK = new InquiryValidators(17);
    public static final InquiryValidators SELECTION_CHECK = new InquiryValidators(18);
    public static final InquiryValidators HOTEL_FILTER = new InquiryValidators(19);
    public static final InquiryValidators NOT_FLAGGED_FILTER = new InquiryValidators(20);
    public static final InquiryValidators HOTEL_LIST_RESET = new InquiryValidators(21);
    public static final InquiryValidators HOTEL_ITEM_MAPPER = new InquiryValidators(22);
    public static final InquiryValidators FEED_FILTER = new InquiryValidators(23);
    public static final InquiryValidators FEED_MERGER = new InquiryValidators(24);
    public static final InquiryValidators LIST_FILTER = new InquiryValidators(25);
    public static final InquiryValidators LIST_MERGER = new InquiryValidators(26);
    public static final InquiryValidators ERROR_LOGGER = new InquiryValidators(27);
    public static final InquiryValidators EMPTY_LIST_GUARD = new InquiryValidators(28);
    public static final InquiryValidators SIZE_CHECK = new InquiryValidators(29);

    /**
     * Read by apply(Object) and test; fixed at construction.
     */
    public final int kind;

    public InquiryValidators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth) {
        Boolean isNonLoginUser = (Boolean) first;
        Boolean emailValidation = (Boolean) second;
        Boolean categoryValidation = (Boolean) third;
        Boolean inquiryValidation = (Boolean) fourth;
        return isNonLoginUser && categoryValidation && inquiryValidation && emailValidation;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            // Kind 1 rebuilds the contents with each country hotel's wish flag set by whether its
            // id is in the list; every other field and section is copied. With wish ids [5] and
            // hotels 5 and 7, the flags become true and false.
            case 1: {
                Pair pair = (Pair) value;
                MainContents contents = (MainContents) pair.getFirst();
                List wishHotelCodes = (List) pair.getSecond();
                HotelOfCountry hotelOfCountry = contents.getHotelOfCountry();
                Iterable hotels = hotelOfCountry.getData();
                // collectionSizeOrDefault gives the size of a Collection, or 10 for other
                // Iterables, as the starting capacity.
                ArrayList<MainHotel> updatedHotels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hotels, 10));
                for (MainHotel hotel : (Iterable<MainHotel>) hotels) {
                    updatedHotels.add(hotel.copy(hotel.getId(), hotel.getKey(), hotel.getName(), hotel.getAddress(), hotel.getPlace(), hotel.getImages(), hotel.getStarRating(), hotel.getGuestRating(), hotel.getNumberOfReviews(), hotel.getProfileUrl(), wishHotelCodes.contains(hotel.getId()), hotel.getPlaceFullName(), hotel.getCurrency()));
                }
                HotelOfCountry updatedCountry = new HotelOfCountry(hotelOfCountry.getCountryName(), hotelOfCountry.getCountryCode(), updatedHotels);
                return new MainContents(contents.getCityOfCountry(), contents.getRecommendCity(), updatedCountry, contents.getInfluencerFeeds());
            }
            case 3:
            case 4: {
                String text = (String) value;
                // Whole-string match of zero or more letters, spaces and hyphens. The empty string
                // passes, "ab-cd" passes, and any accented letter or digit fails.
                return Pattern.compile("[A-Za-z -]{0,}").matcher(text).matches();
            }
            case 6: {
                String text = (String) value;
                // At least 8 characters, all digits, dots or hyphens: "010-1234" has 8 and passes,
                // "0101234" has 7 and fails.
                return Pattern.compile("[0-9.-]{8,}").matcher(text).matches();
            }
            case 9: {
                Pair pair = (Pair) value;
                // True when nationality and the second value differ; Objects.equals treats two
                // nulls as equal, which gives false.
                return !Objects.equals(((UserAttributes) pair.getFirst()).nationality, pair.getSecond());
            }
            case 10: {
                String text = (String) value;
                // Locale.ROOT keeps the result independent of the device locale.
                return text.toUpperCase(Locale.ROOT);
            }
            case 12: {
                Boolean flag = (Boolean) value;
                return !flag;
            }
            case 15: {
                String text = (String) value;
                return Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matcher(text).matches();
            }
            // Kind 21 copies every hotel with its rates replaced by an empty list, keeping the
            // wish flag and the list's destination and counts.
            case 21: {
                HotelList hotelList = (HotelList) value;
                Iterable hotels = hotelList.hotels;
                ArrayList resetHotels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hotels, 10));
                for (Hotel hotel : (Iterable<Hotel>) hotels) {
                    resetHotels.add(hotel.copy(hotel.id, hotel.getKey(), hotel.getName(), hotel.getPlace(), hotel.getAddress(), hotel.getImages(), hotel.getReviewQuotes(), EmptyList.INSTANCE, hotel.getStarRating(), hotel.getGuestRating(), hotel.getLatitude(), hotel.getLongitude(), hotel.getProfileUrl(), hotel.getPlaceFullName(), hotel.getCurrency(), hotel.isWishHotel));
                }
                return hotelList.copy(hotelList.getDestination(), hotelList.getTotalFilteredResults(), hotelList.getTotalAvailableResults(), resetHotels);
            }
            // Every other kind takes a HotelList and a list of wish ids, then wraps each hotel in
            // a SearchResultContent.Data, with its wish flag set by id membership.
            default: {
                Pair pair = (Pair) value;
                Iterable hotels = ((HotelList) pair.getFirst()).hotels;
                List wishHotelIdList = (List) pair.getSecond();
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hotels, 10));
                for (Hotel hotel : (Iterable<Hotel>) hotels) {
                    items.add(new SearchResultContent.Data(hotel.copy(hotel.id, hotel.getKey(), hotel.getName(), hotel.getPlace(), hotel.getAddress(), hotel.getImages(), hotel.getReviewQuotes(), hotel.getRates(), hotel.getStarRating(), hotel.getGuestRating(), hotel.getLatitude(), hotel.getLongitude(), hotel.getProfileUrl(), hotel.getPlaceFullName(), hotel.getCurrency(), wishHotelIdList.contains(hotel.id))));
                }
                // toMutableList copies items into a new list, so items itself never gets the
                // empty-state entry.
                List result = CollectionsKt.toMutableList(items);
                // The cast assumes toMutableList returns an ArrayList. The empty-state entry is added to that
                // same object, so result includes it.
                ArrayList mutableResult = (ArrayList) result;
                // An empty list shows a single empty-state entry.
                if (mutableResult.isEmpty()) {
                    mutableResult.add(SearchResultContent.Empty.INSTANCE);
                }
                return result;
            }
        }
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 19: {
                // Passes when the third element, after trim and toString, is not empty.
                Triple triple = (Triple) value;
                return StringsKt.trim((String) triple.getThird()).toString().length() > 0;
            }
            case 20: {
                Pair pair = (Pair) value;
                // Kind 20 passes when the second value is false; a null second value throws
                // NullPointerException on unboxing.
                return !(Boolean) pair.getSecond();
            }
            default: {
                Pair pair = (Pair) value;
                // Every other kind passes only when both parts of the Pair are non-null.
                return pair.getFirst() != null && pair.getSecond() != null;
            }
        }
    }

    /**
     * Ignores kind; casts the value to Throwable and only prints its stack trace.
     */
    @Override
    public void accept(Object value) {
        ((Throwable) value).printStackTrace();
    }
}
