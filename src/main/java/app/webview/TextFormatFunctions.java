/*
 * Holds thirty shared RxJava function, predicate and consumer instances, each choosing its
 * behaviour by an integer kind. As a function, a few kinds have their own work: prefixing a plus
 * sign, wrapping a pair in a ConsumableValue, comparing a stored phone country code, or turning a
 * length into text. The rest test a string for non-emptiness. As a predicate, kind 2 negates a
 * Boolean, kind 26 passes Triples whose trimmed second value has text, and every other kind passes
 * those whose trimmed second value is blank. As a consumer, every kind prints the Throwable's
 * stack trace. The same kind number means unrelated things in apply and test, so the chosen
 * constant must suit the operator it is passed to.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import app.misc.ConsumableValue;
import app.model.UserAttributes;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.text.StringsKt;

public final class TextFormatFunctions implements Consumer, Predicate, Function {
    public static final TextFormatFunctions KIND_0 = new TextFormatFunctions(0);
    public static final TextFormatFunctions KIND_1 = new TextFormatFunctions(1);
    public static final TextFormatFunctions KIND_2 = new TextFormatFunctions(2);
    public static final TextFormatFunctions KIND_3 = new TextFormatFunctions(3);
    public static final TextFormatFunctions KIND_4 = new TextFormatFunctions(4);
    public static final TextFormatFunctions KIND_5 = new TextFormatFunctions(5);
    public static final TextFormatFunctions KIND_6 = new TextFormatFunctions(6);
    public static final TextFormatFunctions KIND_7 = new TextFormatFunctions(7);
    public static final TextFormatFunctions KIND_8 = new TextFormatFunctions(8);
    public static final TextFormatFunctions KIND_9 = new TextFormatFunctions(9);
    public static final TextFormatFunctions KIND_10 = new TextFormatFunctions(10);
    public static final TextFormatFunctions KIND_11 = new TextFormatFunctions(11);
    public static final TextFormatFunctions KIND_12 = new TextFormatFunctions(12);
    public static final TextFormatFunctions KIND_13 = new TextFormatFunctions(13);
    public static final TextFormatFunctions KIND_14 = new TextFormatFunctions(14);
    public static final TextFormatFunctions KIND_15 = new TextFormatFunctions(15);
    public static final TextFormatFunctions KIND_16 = new TextFormatFunctions(16);
    public static final TextFormatFunctions KIND_17 = new TextFormatFunctions(17);
    public static final TextFormatFunctions KIND_18 = new TextFormatFunctions(18);
    public static final TextFormatFunctions KIND_19 = new TextFormatFunctions(19);
    public static final TextFormatFunctions KIND_20 = new TextFormatFunctions(20);
    public static final TextFormatFunctions KIND_21 = new TextFormatFunctions(21);
    public static final TextFormatFunctions KIND_22 = new TextFormatFunctions(22);
    public static final TextFormatFunctions KIND_23 = new TextFormatFunctions(23);
    public static final TextFormatFunctions KIND_24 = new TextFormatFunctions(24);
    public static final TextFormatFunctions KIND_25 = new TextFormatFunctions(25);
    public static final TextFormatFunctions KIND_26 = new TextFormatFunctions(26);
    public static final TextFormatFunctions KIND_27 = new TextFormatFunctions(27);
    public static final TextFormatFunctions KIND_28 = new TextFormatFunctions(28);
    public static final TextFormatFunctions KIND_29 = new TextFormatFunctions(29);
    /**
     * Fixed at construction and read by apply and test; accept ignores it.
     */
    public final int kind;

    public TextFormatFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 12: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Example: 1 becomes +1, and an empty string becomes a lone plus sign.
                return "+" + text;
            }
            case 14: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Wraps the pair without looking inside it.
                return new ConsumableValue<>(pair);
            }
            case 15: {
                Pair pair = (Pair) obj;
                // True only when the stored code differs from the second value; two nulls count as
                // equal.
                Intrinsics.checkNotNullParameter(pair, "it");
                // This reads phoneNumberCountryCode, not gender, which InquiryCheckFunctions
                // kind 24 reads.
                return Boolean.valueOf(!Intrinsics.areEqual(((UserAttributes) pair.getFirst()).phoneNumberCountryCode, pair.getSecond()));
            }
            case 19: {
                String text = (String) obj;
                List<Integer> ids = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(text, "it");
                // Returns the length as text, so abc gives 3, unlike the Integer that
                // InquiryCheckFunctions kinds 18 and 19 return.
                return String.valueOf(text.length());
            }
            default: {
                String text = (String) obj;
                List<Integer> ids = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(text, "it");
                // Non-String input throws on the cast. An empty string gives false and any other
                // string gives true.
                return Boolean.valueOf(text.length() > 0);
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 2: {
                Boolean isFirstSign = (Boolean) obj;
                Intrinsics.checkNotNullParameter(isFirstSign, "isFirstSign");
                // Passes only when the flag is false.
                return !isFirstSign;
            }
            case 26: {
                Triple tuple = (Triple) obj;
                List<Integer> ids = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(tuple, "it");
                Object second = tuple.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                // Leading and trailing whitespace is trimmed first, so a second value of three
                // spaces fails while x passes.
                return StringsKt.trim((String) second).toString().length() > 0;
            }
            default: {
                Triple tuple = (Triple) obj;
                List<Integer> ids = UserInquiryViewModel.inquiryTypes;
                // The opposite test to kind 26: an empty second value or one of three spaces
                // passes here.
                Intrinsics.checkNotNullParameter(tuple, "it");
                Object second = tuple.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                // The value must be a Triple whose second holds a String, or the cast throws.
                return StringsKt.trim((String) second).toString().length() == 0;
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
