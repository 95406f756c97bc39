/*
 * Holds thirty shared RxJava function and consumer instances, each of which picks its behaviour by
 * an integer kind fixed at construction. As a function, a few kinds do specific work: they
 * validate or measure strings, compare stored user attributes against a new value, upper-case
 * text, turn a Boolean into a fresh signal object, or flatten sectioned content into one list.
 * Every other kind tests whether a string is non-empty. As a consumer, every kind prints the
 * received Throwable's stack trace. Callers choose behaviour through the matching KIND constant,
 * so the type each kind casts its input to must match the stream it is attached to.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import app.content.SearchResultItem;
import app.model.Garsator;
import app.model.FenmeFenContent;
import app.model.GarsatorMain;
import app.model.UserAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class InquiryCheckFunctions implements Consumer, Function {
    public static final InquiryCheckFunctions KIND_0 = new InquiryCheckFunctions(0);
    public static final InquiryCheckFunctions KIND_1 = new InquiryCheckFunctions(1);
    public static final InquiryCheckFunctions KIND_2 = new InquiryCheckFunctions(2);
    public static final InquiryCheckFunctions KIND_3 = new InquiryCheckFunctions(3);
    public static final InquiryCheckFunctions KIND_4 = new InquiryCheckFunctions(4);
    public static final InquiryCheckFunctions KIND_5 = new InquiryCheckFunctions(5);
    public static final InquiryCheckFunctions KIND_6 = new InquiryCheckFunctions(6);
    public static final InquiryCheckFunctions KIND_7 = new InquiryCheckFunctions(7);
    public static final InquiryCheckFunctions KIND_8 = new InquiryCheckFunctions(8);
    public static final InquiryCheckFunctions KIND_9 = new InquiryCheckFunctions(9);
    public static final InquiryCheckFunctions KIND_10 = new InquiryCheckFunctions(10);
    public static final InquiryCheckFunctions KIND_11 = new InquiryCheckFunctions(11);
    public static final InquiryCheckFunctions KIND_12 = new InquiryCheckFunctions(12);
    public static final InquiryCheckFunctions KIND_13 = new InquiryCheckFunctions(13);
    public static final InquiryCheckFunctions KIND_14 = new InquiryCheckFunctions(14);
    public static final InquiryCheckFunctions KIND_15 = new InquiryCheckFunctions(15);
    public static final InquiryCheckFunctions KIND_16 = new InquiryCheckFunctions(16);
    public static final InquiryCheckFunctions KIND_17 = new InquiryCheckFunctions(17);
    public static final InquiryCheckFunctions KIND_18 = new InquiryCheckFunctions(18);
    public static final InquiryCheckFunctions KIND_19 = new InquiryCheckFunctions(19);
    public static final InquiryCheckFunctions KIND_20 = new InquiryCheckFunctions(20);
    public static final InquiryCheckFunctions KIND_21 = new InquiryCheckFunctions(21);
    public static final InquiryCheckFunctions KIND_22 = new InquiryCheckFunctions(22);
    public static final InquiryCheckFunctions KIND_23 = new InquiryCheckFunctions(23);
    public static final InquiryCheckFunctions KIND_24 = new InquiryCheckFunctions(24);
    public static final InquiryCheckFunctions KIND_25 = new InquiryCheckFunctions(25);
    public static final InquiryCheckFunctions KIND_26 = new InquiryCheckFunctions(26);
    public static final InquiryCheckFunctions KIND_27 = new InquiryCheckFunctions(27);
    public static final InquiryCheckFunctions KIND_28 = new InquiryCheckFunctions(28);
    public static final InquiryCheckFunctions KIND_29 = new InquiryCheckFunctions(29);
    /**
     * Selects the branch in apply; accept ignores it.
     */
    public final int kind;

    public InquiryCheckFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter((Boolean) obj, "it");
                // The Boolean's value is ignored after the null check, and each call returns a
                // new, distinct Object.
                return new Object();
            case 12: {
                GarsatorMain main = (GarsatorMain) obj;
                Intrinsics.checkNotNullParameter(main, "main");
                Iterable contents = main.getFenmeFenContents();
                ArrayList list = new ArrayList<>();
                // Each section becomes a header followed by its entries
                for (FenmeFenContent content : (Iterable<FenmeFenContent>) contents) {
                    List header = CollectionsKt.listOf(new SearchResultItem.Title(content.getTitle()));
                    Iterable keytalks = content.getKeytalks();
                    // The initial capacity is the keytalk count when keytalks is a Collection, and
                    // 10 otherwise.
                    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keytalks, 10));
                    for (Garsator garsator : (Iterable<Garsator>) keytalks) {
                        items.add(new SearchResultItem.Content(garsator, content.getTitle(), new ArrayList<>()));
                    }
                    // Example: section A with two keytalks and section B with none give Title(A),
                    // Content, Content, Title(B). Each Content carries its section's title and its
                    // own empty list.
                    CollectionsKt.addAll(list, CollectionsKt.plus(header, items));
                }
                return list;
            }
            case 14: {
                String text = (String) obj;
                // The length lookahead is anchored at ^, so the test passes only when the whole
                // string is 8 to 20 characters long. For example, abcd123! passes, abcdefgh1 fails
                // because it has no special character, and a 21-character string fails. A space is
                // not in the special set.
                Intrinsics.checkNotNullParameter(text, "it");
                // 8 to 20 characters with at least one digit, one letter and one special character
                return Boolean.valueOf(Pattern.compile("^.*(?=^.{8,20}$)(?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^&*()\\-_=+\\[\\]{};:'\",<.>/?\\\\|~`]).*$")
                        .matcher(text).matches());
            }
            case 15: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Same pattern and result as kind 14.
                return Boolean.valueOf(Pattern.compile("^.*(?=^.{8,20}$)(?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^&*()\\-_=+\\[\\]{};:'\",<.>/?\\\\|~`]).*$")
                        .matcher(text).matches());
            }
            case 18: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Counts UTF-16 chars; for example, hello gives 5.
                return Integer.valueOf(text.length());
            }
            case 19: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                return Integer.valueOf(text.length());
            }
            case 24: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // True only when the stored gender differs from the pair's second value. Equal
                // values, including two nulls, give false.
                return Boolean.valueOf(!Intrinsics.areEqual(((UserAttributes) pair.getFirst()).gender, pair.getSecond()));
            }
            case 25: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                String rideShare = ((UserAttributes) pair.getFirst()).email;
                // A null stored email counts as empty, so a null email compared with an empty
                // second value gives false.
                return Boolean.valueOf(!Intrinsics.areEqual(rideShare == null ? "" : rideShare, pair.getSecond()));
            }
            case 27: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Locale.ROOT gives the same result whatever the device locale, avoiding
                // locale-specific casing such as the Turkish dotless i.
                String upperCase = text.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                return upperCase;
            }
            default: {
                String text = (String) obj;
                List<Integer> ids = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(text, "it");
                // Every kind without its own case, such as 0 or 13, lands here and expects a
                // String. An empty string gives false; any character, even a space, gives true.
                return Boolean.valueOf(text.length() > 0);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
